/*
 * A NewsEntry that adds a title and a date, both kept as unparsed strings. EventJsonParser fills
 * them from "titulo" and "data", and EventJsonMapper writes them back under the same keys.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public class Event extends NewsEntry {

    private String title;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
