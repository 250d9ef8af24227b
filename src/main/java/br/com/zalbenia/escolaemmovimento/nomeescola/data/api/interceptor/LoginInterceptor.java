/*
 * An OkHttp interceptor that rewrites the request URL while no token is stored and otherwise
 * leaves the request alone.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor;

import java.io.IOException;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.RetrofitFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While no token is kept, sends requests for the API base to the pre-login base, same path.
 */
public class LoginInterceptor implements Interceptor {

    private final ApiClient apiClient;
    private final String preLoginUrl;

    /**
     * preLoginUrl is joined by plain concatenation, so its own trailing slash decides the
     * separator before the path.
     */
    public LoginInterceptor(ApiClient apiClient, String preLoginUrl) {
        this.apiClient = apiClient;
        this.preLoginUrl = preLoginUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // The token is read on every request, so storing one switches traffic back to the API base
        // without rebuilding the client. A URL outside the API base is never rewritten. An empty
        // token counts as none.
        if (StringUtils.isNullOrEmpty(apiClient.getToken()) && url.startsWith(RetrofitFactory.API_BASE_URL)) {
            // Example: with no token, the API base plus "agenda/BuscarDetalhesEvento" becomes
            // preLoginUrl + "agenda/BuscarDetalhesEvento". Any query string rides along because
            // the whole remainder is kept.
            request = request.newBuilder()
                    .url(preLoginUrl + url.substring(RetrofitFactory.API_BASE_URL.length()))
                    .build();
        }
        return chain.proceed(request);
    }
}
