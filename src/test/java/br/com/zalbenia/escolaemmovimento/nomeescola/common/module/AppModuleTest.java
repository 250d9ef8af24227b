/*
 * Wires the HTTP stack from AppModule's providers the way the app does, then sends requests
 * through it with a capturing stub in place of the network. This shows how the stored token
 * changes routing and headers.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.eem.babytomschool.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    private static final String API_URL = "https://api.school.example/api/agenda/BuscarDetalhesEvento";

    @Test
    public void clientSendsToThePreLoginBaseUntilATokenIsKeptAndNamesTheDevice() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Builds each dependency by hand in graph order: the repository first, then the three
        // interceptors it feeds, then the client.
        AppModule module = new AppModule();
        ApiClient apiClient = module.provideRepository(context, module.provideDao());
        OkHttpClient client = module.provideHttpClient(module.provideSessionInterceptor(apiClient),
                module.provideLoginInterceptor(apiClient, context), module.provideDeviceInfo(context));

        // Robolectric starts each test with empty preferences, so no token is stored yet. The API
        // path is moved onto the pre-login base, and no Authorization header is sent.
        Request beforeSignIn = send(client);
        assertEquals(context.getString(R.string.base_api_pre_login) + "agenda/BuscarDetalhesEvento", beforeSignIn.url().toString());
        assertNull(beforeSignIn.header("Authorization"));
        // Joining the two headers with a space checks both device values in one assertion.
        assertEquals(Build.MODEL + " " + Build.VERSION.RELEASE,
                beforeSignIn.header("X-Dispositivo-Modelo") + " " + beforeSignIn.header("X-Versao-Android"));

        // The token is written straight into the same preferences file and key that getToken
        // reads. The same client then keeps the original URL and sends "Bearer token-ana".
        apiClient.putString(AppConstants.USER_PREFERENCES, AppConstants.TOKEN_KEY, "token-ana");
        Request signedIn = send(client);
        assertEquals(API_URL, signedIn.url().toString());
        assertEquals("Bearer token-ana", signedIn.header("Authorization"));
        assertEquals(Build.MODEL, signedIn.header("X-Dispositivo-Modelo"));

        Retrofit retrofit = module.provideRetrofit(module.provideGson(), client);
        assertEquals("https://api.school.example/api/", retrofit.baseUrl().toString());
        // The Retrofit instance must reuse this exact client, so its calls pass through the same
        // interceptors.
        assertSame(client, retrofit.callFactory());
    }

    /** Sends a request to API_URL through the client, captured by a last interceptor. */
    private static Request send(OkHttpClient client) throws IOException {
        // A one-element array lets the lambda hand back the request it sees, since a local
        // variable it captures cannot be reassigned.
        Request[] captured = new Request[1];
        // Added after the client's own interceptors, this one runs last and sees the request as
        // they finally shaped it. It answers with an empty 204, so nothing reaches the network.
        client.newBuilder().addInterceptor(chain -> {
            captured[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body(ResponseBody.create(null, "")).build();
        }).build().newCall(new Request.Builder().url(API_URL).build()).execute().close();
        return captured[0];
    }
}
