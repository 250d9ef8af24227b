/*
 * Holds one app-wide Volley RequestQueue, reached through a lazily created singleton. Requests are
 * tagged as they are queued, may be given a custom timeout first, and are cancelled by tag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Owns the app's Volley queue. Requests carry a tag, so that a kind of request can be cancelled.
 */
public class ConnectivityChecker {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ConnectivityChecker instance;

    private final RequestQueue requestQueue;

    public ConnectivityChecker(Context context) {
        // Using the application context keeps the queue from holding on to whatever Activity or
        // Service was passed in.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized makes concurrent first calls create a single instance. Once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized ConnectivityChecker getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityChecker(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * timeoutMs sets the first attempt's timeout. Volley's default retry count and backoff
     * multiplier govern any retries.
     */
    public <T> void addToRequestQueueWithTimeout(Request<T> request, String tag, int timeoutMs) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(request, tag);
    }

    public void cancelPendingRequests(String tag) {
        // Cancels every queued or in-flight request whose tag equals this one. Volley then
        // delivers no response to their listeners.
        requestQueue.cancelAll(tag);
    }
}
