/*
 * The contract for telling the rest of the app that an entry's status or answer changed, with the
 * action string chosen by the caller.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public interface StatusNotifier {

    void notifyStatusChanged(User user, NewsEntry entry, String action);

    void notifyAnswerChanged(User user, NewsEntry entry, String action);
}
