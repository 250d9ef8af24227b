/*
 * An OkHttp interceptor that copies each request, adds two headers taken from android.os.Build,
 * and passes the copy on. The response comes back untouched.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the device model and Android version on every request.
 */
public class DeviceInfo implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under either name, so these two values always
        // win.
        return chain.proceed(chain.request().newBuilder()
                .header("X-Dispositivo-Modelo", Build.MODEL)
                .header("X-Versao-Android", Build.VERSION.RELEASE)
                .build());
    }
}
