/*
 * Serialises an EventList into an object holding an "eventos" array, one object per event, using
 * the same keys that EventJsonParser reads.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

/**
 * Writes events in the shape that EventJsonParser reads.
 */
public final class EventJsonMapper {

    public static JSONObject toJson(EventList eventList) throws JSONException {
        JSONArray events = new JSONArray();
        // getEvents() is only set by setEvents, so a list that was never filled throws
        // NullPointerException here.
        for (Event event : eventList.getEvents()) {
            // org.json's put drops a key whose value is null. An event without a title, date or
            // answer therefore omits that key, and the parser's optString reads it back as null.
            events.put(new JSONObject()
                    .put("id", event.getId())
                    .put("titulo", event.getTitle())
                    .put("data", event.getDate())
                    .put("resposta", event.getAnswer()));
        }
        return new JSONObject().put("eventos", events);
    }
}
