/*
 * The contract for event work. Local methods take a Context and User and read or store Event
 * objects directly. Remote methods return nothing and report through a Volley Response.Listener on
 * success or an ExceptionListener on failure.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import android.content.Context;

import com.android.volley.Response;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public interface EventService {

    List<Event> fetchEvents(Context context, User user);

    void saveEvent(Context context, User user, Event event);

    /**
     * Declared to throw, unlike saveEvent, so callers must handle failure of this store step.
     */
    void persistEvent(Context context, User user, Event event) throws Exception;

    void deleteEvent(Context context, User user, Event event);

    /**
     * The remote calls take the token explicitly instead of reading it, and an EventRequestModel
     * whose id is null for an event the server has not stored yet.
     */
    void addEventRemote(String token, EventRequestModel model, Response.Listener<Event> listener, ExceptionListener exceptionListener);

    void editEventRemote(String token, EventRequestModel model, Response.Listener<Event> listener, ExceptionListener exceptionListener);

    void deleteEventRemote(String token, EventRequestModel model, Response.Listener<Event> listener, ExceptionListener exceptionListener);

    /**
     * The id is a string here, matching EventRequestFactory's bodies.
     */
    void fetchEventDetails(String token, String id, Response.Listener<Event> listener, ExceptionListener exceptionListener);

    /**
     * Takes no tag, so it cancels whatever requests the implementation groups as event requests.
     */
    void cancelEventRequest();
}
