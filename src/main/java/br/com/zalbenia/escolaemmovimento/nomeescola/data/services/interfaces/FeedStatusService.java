/*
 * The contract for reading and changing the status of a news entry on the server, with results
 * delivered through a String success listener or an ExceptionListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import com.android.volley.Response;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public interface FeedStatusService {

    void fetchStatus(User user, NewsEntry entry, Response.Listener<String> listener, ExceptionListener exceptionListener);

    void updateStatus(User user, NewsEntry entry, Response.Listener<String> listener, ExceptionListener exceptionListener);

    /**
     * Cancels outstanding status calls as a group.
     */
    void cancelStatusRequests();
}
