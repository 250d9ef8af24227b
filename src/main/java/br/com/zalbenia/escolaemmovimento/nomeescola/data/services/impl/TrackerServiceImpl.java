/*
 * Holds the collaborators a tracker service is built from. TrackerService declares no methods, and
 * this class adds none.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ConnectivityChecker;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.definition.TrackerService;

import retrofit2.Retrofit;

public class TrackerServiceImpl extends ServiceBase implements TrackerService {

    /**
     * The shared Volley queue owner.
     */
    private final ConnectivityChecker connectivityChecker;
    /**
     * Gives access to the stored token.
     */
    private final ApiClient apiClient;
    private final Retrofit retrofit;
    /**
     * A separate address kept beside Retrofit's configured base.
     */
    private final String trackerUrl;

    public TrackerServiceImpl(ConnectivityChecker connectivityChecker, ApiClient apiClient, Retrofit retrofit, String trackerUrl) {
        this.connectivityChecker = connectivityChecker;
        this.apiClient = apiClient;
        this.retrofit = retrofit;
        this.trackerUrl = trackerUrl;
    }
}
