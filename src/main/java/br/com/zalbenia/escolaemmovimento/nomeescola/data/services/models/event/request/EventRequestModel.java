package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request;

/**
 * The event sent to the server. The id is null for an event that the server has not stored yet.
 */
public class EventRequestModel {

    private final String id;
    private final String title;
    private final String date;

    public EventRequestModel(String id, String title, String date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
