package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDatabaseImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

/**
 * Reads and writes the app's SharedPreferences.
 */
public class ApiClient {

    private final Context context;
    private final LocalDatabase localDatabase;

    public ApiClient(Context context, LocalDatabase localDatabase) {
        this.context = context;
        this.localDatabase = localDatabase;
    }

    /**
     * Holds no state but the context, so a new client over the application context serves.
     */
    public static ApiClient getInstance(Context context) {
        return new ApiClient(context.getApplicationContext(), new LocalDatabaseImpl());
    }

    /**
     * A preferences name of the user's own, such as "user_preferences_7".
     */
    public String getUserKey(String prefix, User user) {
        return prefix + "_" + user.getId();
    }

    public String getString(String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public void putString(String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The signed-in user's token, or null before sign-in.
     */
    public String getToken() {
        return getString(AppConstants.USER_PREFERENCES, AppConstants.TOKEN_KEY);
    }

    /**
     * Keeps the entry's answer in the user's preferences, under "feed_<id>" or "evento_<id>".
     */
    public void saveEntry(User user, NewsEntry entry) {
        String kind = entry instanceof FeedEntry ? "feed_" : "evento_";
        putString(getUserKey(AppConstants.USER_PREFERENCES, user), kind + entry.getId(), entry.getAnswer());
    }
}
