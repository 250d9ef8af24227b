/*
 * Fetches and updates the answer status of a news entry on the server. FeedEntry instances go to
 * the message endpoints, and every other entry goes to the agenda endpoints with its id sent as a
 * string. On success the entry is saved through preferences, and when its answer is non-empty the
 * notifier is asked to broadcast status and answer changes before the caller's listener runs.
 * Every request goes through the injected ConnectivityChecker with a tag and a timeout, and
 * cancelStatusRequests cancels both tags.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.FeedRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.AnswerJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.StatusJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ConnectivityChecker;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.FeedStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.StatusNotifier;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedStatusServiceImpl extends ServiceBase implements FeedStatusService {

    private ApiClient preferences;
    private ConnectivityChecker requestManager;
    /**
     * Receives the broadcasts issued by refreshEntry after each successful fetch or update.
     */
    private StatusNotifier notifier;

    public FeedStatusServiceImpl(ApiClient preferences,
                                 ConnectivityChecker requestManager,
                                 StatusNotifier notifier) {
        this.preferences = preferences;
        this.requestManager = requestManager;
        this.notifier = notifier;
    }

    /**
     * Always saves the entry, then returns before notifying if StringUtils.isNullOrEmpty reports
     * the answer. The status broadcast goes out before the answer broadcast. An exception from
     * either is printed and dropped, so a failing first call also skips the second.
     */
    private void refreshEntry(User user, NewsEntry entry) {
        preferences.saveEntry(user, entry);

        if (StringUtils.isNullOrEmpty(entry.getAnswer())) return;

        try {
            notifier.notifyStatusChanged(user, entry, AppConstants.STATUS_CHANGED_ACTION);
            notifier.notifyAnswerChanged(user, entry, AppConstants.ANSWER_CHANGED_ACTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchStatus(final User user,
                            final NewsEntry entry,
                            final Response.Listener<String> listener,
                            final ExceptionListener exceptionListener) {

        JSONObject request = null;
        String url = null;

        try {
            // Message entries pass the numeric id directly, while other entries pass it as a
            // decimal string, e.g. 42 becomes "42".
            if (entry instanceof FeedEntry) {
                request = FeedRequestFactory.buildStatusRequest(user.getToken(), entry.getId());
                url = "https://api.school.example/api/comunicacao/BuscarStatusMensagem";
            } else {
                request = EventRequestFactory.buildEventIdRequest(user.getToken(), Integer.toString(entry.getId()));
                url = "https://api.school.example/api/agenda/BuscarStatusEvento";
            }
        } catch (JSONException e) {
            exceptionListener.onExceptionResponse(e);
        }

        JsonObjectRequest jsonObjectRequest
                = new JsonObjectRequest(Request.Method.POST, url, request,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The parsed status is written into the entry and saved before
                            // listener runs, so the listener sees the stored state.
                            String status = StatusJsonParser.parseStatus(response);

                            entry.setAnswer(status);

                            refreshEntry(user, entry);

                            listener.onResponse(status);

                        } catch (JSONException | BaseError e) {
                            exceptionListener.onExceptionResponse(e);
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                exceptionListener.onExceptionResponse(error);
            }
        });

        // Waits 20 seconds, which is 20000 ms; TimeUnit gives a long, and the cast fits the int
        // parameter.
        requestManager.addToRequestQueueWithTimeout(
                jsonObjectRequest,
                "REQUEST_ITEM_STATUS",
                (int) TimeUnit.SECONDS.toMillis(20));
    }

    /**
     * Sends the answer already held by entry, so callers must set it before calling.
     */
    @Override
    public void updateStatus(final User user,
                             final NewsEntry entry,
                             final Response.Listener<String> listener,
                             final ExceptionListener exceptionListener) {
        JSONObject request = null;
        String url = null;

        try {
            if (entry instanceof FeedEntry) {
                request = FeedRequestFactory.buildStatusUpdateRequest(user.getToken(), entry.getId(), entry.getAnswer());
                url = "https://api.school.example/api/comunicacao/AtualizarStatusMensagem";
            } else {
                request = EventRequestFactory.buildStatusUpdateRequest(
                        user.getToken(),
                        Integer.toString(entry.getId()),
                        entry.getAnswer());
                url = "https://api.school.example/api/agenda/AtualizarStatusEvento";
            }
        } catch (JSONException e) {
            exceptionListener.onExceptionResponse(e);
        }

        JsonObjectRequest jsonObjectRequest
                = new JsonObjectRequest(Request.Method.POST, url, request,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The parsed answer goes only to listener. The entry is saved and
                            // notified with the answer it was sent with, not with the server's
                            // reply.
                            String status = AnswerJsonParser.parseAnswer(response);
                            refreshEntry(user, entry);
                            listener.onResponse(status);
                        } catch (JSONException | BaseError e) {
                            exceptionListener.onExceptionResponse(e);
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                exceptionListener.onExceptionResponse(error);
            }
        });

        // Updates get a longer limit, 30000 ms, than fetches, under their own tag.
        requestManager.addToRequestQueueWithTimeout(jsonObjectRequest,
                "UPDATE_ITEM_STATUS",
                (int) TimeUnit.SECONDS.toMillis(30));
    }

    /**
     * Cancels pending fetches and updates of any entry, since both tags are shared by all entries.
     */
    @Override
    public void cancelStatusRequests() {
        requestManager.cancelPendingRequests("REQUEST_ITEM_STATUS");
        requestManager.cancelPendingRequests("UPDATE_ITEM_STATUS");
    }

}
