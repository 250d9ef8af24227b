/*
 * Turns server replies into Event objects. A list reply is checked for failure, and each element
 * of its "eventos" array is then read by parseEvent in array order.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public final class EventJsonParser {

    public static EventList parseEventList(JSONObject reply) throws JSONException, BaseError {
        // A reply reporting failure throws BaseError before any parsing. A missing "eventos" array
        // throws JSONException.
        JSONArray items = BaseError.check(reply).getJSONArray("eventos");
        List<Event> events = new ArrayList<>();
        // An empty array yields an EventList holding an empty list, not null. One bad element
        // aborts the whole list.
        for (int i = 0; i < items.length(); i++) {
            events.add(parseEvent(items.getJSONObject(i)));
        }
        EventList eventList = new EventList();
        eventList.setEvents(events);
        return eventList;
    }

    /**
     * Package-private so that EventDetailParser can share the same field mapping.
     */
    static Event parseEvent(JSONObject item) throws JSONException {
        Event event = new Event();
        // The id is required and getInt throws if it is absent. The optional fields below fall
        // back to null when missing, matching what EventJsonMapper omits.
        event.setId(item.getInt("id"));
        event.setTitle(item.optString("titulo", null));
        event.setDate(item.optString("data", null));
        event.setAnswer(item.optString("resposta", null));
        return event;
    }
}
