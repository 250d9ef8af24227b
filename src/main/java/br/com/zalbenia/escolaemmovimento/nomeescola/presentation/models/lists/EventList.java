/*
 * A mutable holder for an event list. events stays null until setEvents is called, and
 * EventJsonMapper.toJson fails on a list that was never set.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public class EventList {

    private List<Event> events;

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
