/*
 * Builds the OkHttpClient that carries the session, pre-login routing and device interceptors.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.DeviceInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.LoginInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.SessionInterceptor;

import okhttp3.OkHttpClient;

public final class ApiFactory {

    public static OkHttpClient createClient(SessionInterceptor sessionInterceptor, LoginInterceptor loginInterceptor, DeviceInfo deviceInfo) {
        // OkHttp runs application interceptors in the order they are added. SessionInterceptor
        // sets Authorization first. LoginInterceptor's newBuilder keeps that header while it may
        // swap the URL. DeviceInfo then adds its headers last.
        return new OkHttpClient.Builder()
                .addInterceptor(sessionInterceptor)
                .addInterceptor(loginInterceptor)
                .addInterceptor(deviceInfo)
                .build();
    }
}
