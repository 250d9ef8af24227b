/*
 * Builds the Retrofit instance over a given Gson and OkHttpClient.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    /**
     * LoginInterceptor also uses this constant as the prefix it swaps out. Retrofit rejects a base
     * URL that does not end in a slash.
     */
    public static final String API_BASE_URL = "https://api.school.example/api/";

    public static Retrofit create(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }
}
