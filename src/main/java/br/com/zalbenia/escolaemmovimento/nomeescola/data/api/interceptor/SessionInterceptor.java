/*
 * An OkHttp interceptor that adds a bearer Authorization header built from the token stored in
 * ApiClient's preferences.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor;

import java.io.IOException;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token with every request, once there is one.
 */
public class SessionInterceptor implements Interceptor {

    private final ApiClient apiClient;

    public SessionInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read fresh for every request, so signing in or out takes effect on the next
        // call.
        String token = apiClient.getToken();
        // A null or empty token leaves the request unchanged, with no Authorization header at all.
        if (!StringUtils.isNullOrEmpty(token)) {
            // header() replaces any Authorization value the caller already set. Token "abc" gives
            // "Bearer abc".
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
