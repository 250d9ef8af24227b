/*
 * Turns status and answer changes into broadcast Intents. Both notifications take the same path:
 * the action string picks the receivers, and the extras carry the entry's id and current answer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.content.Intent;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.StatusNotifier;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public class StatusNotifierImpl implements StatusNotifier {

    /**
     * Used only to send the broadcasts.
     */
    private final Context context;

    public StatusNotifierImpl(Context context) {
        this.context = context;
    }

    @Override
    public void notifyStatusChanged(User user, NewsEntry entry, String action) {
        broadcast(entry, action);
    }

    @Override
    public void notifyAnswerChanged(User user, NewsEntry entry, String action) {
        broadcast(entry, action);
    }

    /**
     * Receivers match on the action passed in, normally STATUS_CHANGED_ACTION or
     * ANSWER_CHANGED_ACTION. EXTRA_ID holds an int, and EXTRA_ANSWER may be null if no answer has
     * been set.
     */
    private void broadcast(NewsEntry entry, String action) {
        context.sendBroadcast(new Intent(action)
                .putExtra(AppConstants.EXTRA_ID, entry.getId())
                .putExtra(AppConstants.EXTRA_ANSWER, entry.getAnswer()));
    }
}
