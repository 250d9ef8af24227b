/*
 * Keeps a per-user cache of events as one JSON string stored through ApiClient, and sends event
 * add, edit, delete and detail requests to the server with Volley. The local methods loadEvents,
 * persistEvent and removeEvent read the cached string, parse it into a list, change the list and
 * write the whole list back under the same user key. fetchEvents, saveEvent and deleteEvent wrap
 * those three and print exceptions instead of throwing them. The remote methods build a JSON body
 * with EventRequestFactory and queue a POST on the ConnectivityChecker singleton under a tag. Each
 * reports its result to the given listener, or reports the failure to exceptionListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventJsonMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventDetailParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ConnectivityChecker;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventServiceImpl extends ServiceBase implements EventService {

    private ApiClient preferences;

    /**
     * Context given at construction; only the remote methods and cancelEventRequest use it, to
     * reach ConnectivityChecker, while the local-cache methods use the Context passed to each
     * call.
     */
    private Context context;



    public EventServiceImpl(Context context) {
        this.context = context;
        preferences = ApiClient.getInstance(context);
    }

    /**
     * Returns the cached list, an empty list when nothing is stored, or null when parsing fails
     * with JSONException or BaseError, so callers must handle both empty and null.
     */
    @Override
    public List<Event> fetchEvents(Context context, User user) {
        try {
            return loadEvents(context, user);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (BaseError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception from persistEvent is printed and dropped, so the caller cannot tell whether
     * the event was stored.
     */
    @Override
    public void saveEvent(Context context, User user, Event event) {
        try {
            persistEvent(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the add endpoint under tag REQUEST_ADD_EVENT; the server reply is parsed as an
     * event list and only its first event is handed to listener.
     */
    @Override
    public void addEventRemote(String token, EventRequestModel model, final Response.Listener<Event> listener, final ExceptionListener exceptionListener) {
        JSONObject request = null;
        String url = null;

        try {
            request = EventRequestFactory.buildEventRequest(token, model);
            url = "https://api.school.example/api/Agenda/AdicionarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Parse failures go to the same exceptionListener as network errors, so one
                    // callback receives both kinds.
                    listener.onResponse(EventJsonParser.parseEventList(response).getEvents().get(0));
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

        ConnectivityChecker.getInstance(context).addToRequestQueue(jsonObjectRequest, "REQUEST_ADD_EVENT");
    }

    /**
     * Posts the event id to the detail endpoint under tag REQUEST_EVENT and hands the single
     * parsed event to listener.
     */
    @Override
    public void fetchEventDetails(String token, String id, final Response.Listener<Event> listener, final ExceptionListener exceptionListener) {
        JSONObject request = null;

        try {
            request = EventRequestFactory.buildEventIdRequest(token, id);
        } catch (JSONException e) {
            exceptionListener.onExceptionResponse(e);
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.school.example/api/agenda/BuscarDetalhesEvento", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    listener.onResponse(EventDetailParser.parseEvent(response));
                    // Runs only after listener returns and only when parsing succeeded, so failed
                    // parses are never logged here.
                    Log.d("Event Response", response.toString());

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

        // Cancels earlier detail requests before the new one joins the queue; done after queueing,
        // it would cancel this request too.
        cancelEventRequest();

        ConnectivityChecker.getInstance(context).addToRequestQueue(jsonObjectRequest, "REQUEST_EVENT");
    }

    /**
     * The storage key comes from USER_PREFERENCES and the user, so each user has a separate list.
     * A null or empty stored string yields a new empty list. Malformed JSON throws JSONException
     * to the caller.
     */
    public List<Event> loadEvents(Context context, User user) throws JSONException, BaseError {

        ApiClient apiClient = ApiClient.getInstance(context);

        String userKey = apiClient.getUserKey(AppConstants.USER_PREFERENCES, user);
        String eventListJson = apiClient.getString(userKey, AppConstants.EVENTS_KEY);

        List<Event> events = new ArrayList<>();

        if(!TextUtils.isEmpty(eventListJson)) {

            return EventJsonParser.parseEventList(new JSONObject(eventListJson)).getEvents();
        }

        return events;
    }

    /**
     * Like saveEvent, failures in removeEvent are printed and swallowed.
     */
    @Override
    public void deleteEvent(Context context, User user, Event event) {
        try {
            removeEvent(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as addEventRemote but on the edit endpoint and tag REQUEST_EDIT_EVENT, so
     * cancelEventRequest leaves it running.
     */
    @Override
    public void editEventRemote(String token, EventRequestModel model, final Response.Listener<Event> listener, final ExceptionListener exceptionListener) {
        JSONObject request = null;
        String url = null;

        try {
            request = EventRequestFactory.buildEventRequest(token, model);
            url = "https://api.school.example/api/Agenda/EditarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    listener.onResponse(EventJsonParser.parseEventList(response).getEvents().get(0));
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

        ConnectivityChecker.getInstance(context).addToRequestQueue(jsonObjectRequest, "REQUEST_EDIT_EVENT");
    }

    /**
     * Builds a new list with the given event first and the cached events after it. For example,
     * cached [A, B] plus C is stored as [C, A, B]. No id check is made, so saving an event whose
     * id is already cached stores both copies.
     */
    @Override
    public void persistEvent(Context context, User user, Event event) throws Exception {

        ApiClient apiClient = ApiClient.getInstance(context);
        List<Event> events = new ArrayList<>();

        events.add(event);

        // Each loadEvents call re-reads and re-parses the stored string; a parse error leaves this
        // method before anything is written.
        if (!(loadEvents(context, user) == null || loadEvents(context, user).isEmpty())) {
            events.addAll(loadEvents(context, user));
        }

        EventList eventList = new EventList();
        eventList.setEvents(events);

        JSONObject json = EventJsonMapper.toJson(eventList);

        // Replaces the whole stored list for this user with the serialized new list.
        apiClient.putString(apiClient.getUserKey(AppConstants.USER_PREFERENCES, user), AppConstants.EVENTS_KEY, json.toString());
    }

    /**
     * Same request shape as addEventRemote but on the delete endpoint and tag
     * REQUEST_DELETE_EVENT. Success still reports the first event in the reply.
     */
    @Override
    public void deleteEventRemote(String token, EventRequestModel model, final Response.Listener<Event> listener, final ExceptionListener exceptionListener) {
        JSONObject request = null;
        String url = null;

        try {
            request = EventRequestFactory.buildEventRequest(token, model);
            url = "https://api.school.example/api/Agenda/ExcluirEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    listener.onResponse(EventJsonParser.parseEventList(response).getEvents().get(0));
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

        ConnectivityChecker.getInstance(context).addToRequestQueue(jsonObjectRequest, "REQUEST_DELETE_EVENT");
    }

    /**
     * Affects only the REQUEST_EVENT tag used by fetchEventDetails; add, edit and delete requests
     * carry their own tags.
     */
    @Override
    public void cancelEventRequest() {
        ConnectivityChecker.getInstance(context).cancelPendingRequests("REQUEST_EVENT");

    }

    /**
     * Rewrites the cached list without every event whose id matches the given one. For example,
     * ids [1, 2, 3] minus 2 become [1, 3]. If no id matches, the same list is written back, and an
     * empty cache is stored as an empty list.
     */
    public void removeEvent(Context context, User user, Event event) throws Exception {
        ApiClient apiClient = ApiClient.getInstance(context);

        List<Event> newList = new ArrayList<>();
        List<Event> oldList = loadEvents(context, user);

        for (Event eventObj : oldList) {
            if (eventObj.getId() != event.getId()) {
                newList.add(eventObj);
            }
        }

        EventList eventList = new EventList();
        eventList.setEvents(newList);

        JSONObject json = EventJsonMapper.toJson(eventList);

        apiClient.putString(apiClient.getUserKey(AppConstants.USER_PREFERENCES, user), AppConstants.EVENTS_KEY, json.toString());
    }


}
