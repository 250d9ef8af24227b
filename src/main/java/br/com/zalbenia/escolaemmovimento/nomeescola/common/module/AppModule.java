/*
 * Dagger module that wires networking and storage for the app. Gson and an OkHttpClient are
 * combined into Retrofit. The client is built from session, login and device-info interceptors,
 * and both interceptors wrap an ApiClient made from a Context and the local database. No method
 * carries a scope annotation, so each request for a type constructs a new object. The tracker
 * service combines the connectivity checker, Retrofit, ApiClient and a GPS tracker endpoint read
 * from resources.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import br.com.eem.babytomschool.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.ApiFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ConnectivityChecker;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.RetrofitFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.DeviceInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.LoginInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.api.interceptor.SessionInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDatabaseImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.definition.TrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.TrackerServiceImpl;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class AppModule {

    @Provides
    LocalDatabase provideDao() {
        return new LocalDatabaseImpl();
    }

    @Provides
    SessionInterceptor provideSessionInterceptor(ApiClient apiClient) {
        return new SessionInterceptor(apiClient);
    }

    @Provides
    LoginInterceptor provideLoginInterceptor(ApiClient apiClient, Context context) {
        // The pre-login base URL is read from string resources each time this is provided and is
        // handed to the interceptor.
        String url = context.getResources().getString(R.string.base_api_pre_login);

        return new LoginInterceptor(apiClient, url);
    }

    @Provides
    ApiClient provideRepository(Context context, LocalDatabase dao) {
        return new ApiClient(context, dao);
    }

    @Provides
    TrackerService provideTrackerService(ConnectivityChecker connectivityChecker, Retrofit retrofit, ApiClient apiClient, Resources res) {
        // The constructor takes apiClient before retrofit, the reverse of this method's parameter
        // order.
        return new TrackerServiceImpl(connectivityChecker, apiClient, retrofit, res.getString( R.string.api_gps_tracker) );
    }

    @Provides
    ConnectivityChecker provideConnectivity(Context context) {
        return new ConnectivityChecker(context);
    }

    @Provides
    OkHttpClient provideHttpClient(SessionInterceptor sessionInterceptor, LoginInterceptor loginInterceptor, DeviceInfo deviceInfo) {
        // Interceptor wiring on the client happens inside ApiFactory.createClient; this method
        // only supplies the pieces.
        return ApiFactory.createClient(sessionInterceptor, loginInterceptor, deviceInfo);
    }

    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient  ) {
        return RetrofitFactory.create(gson, httpClient  );
    }

    @Provides
    DeviceInfo provideDeviceInfo(Context context){
        return new DeviceInfo();
    }

    @Provides
    Gson provideGson(){
        return GsonFactory.create();
    }

}
