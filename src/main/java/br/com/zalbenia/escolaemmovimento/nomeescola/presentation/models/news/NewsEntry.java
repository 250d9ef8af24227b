/*
 * The base of Event and FeedEntry. Until set, id is 0 and answer is null; both travel in the
 * broadcasts StatusNotifierImpl sends.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news;

public class NewsEntry {

    private int id;
    private String answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
