package com.shop.welcome.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.Networks.Remote.AnotherRetroService;
import com.shop.welcome.store.ConstantValues;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The system property "welcome.server" (such as http://127.0.0.1:8080), when set,
 * points every base URL at that server, keeping the URL's path; ImageServerModule does the same for images.
 */
public class ApiUtils {

    public static final String SERVER_PROPERTY = "welcome.server";

    public static APIService getApiService(String baseUrl) {
        return retrofit(baseUrl).create(APIService.class);
    }

    public static AnotherRetroService getAboutUsService() {
        return retrofit(ConstantValues.URL).create(AnotherRetroService.class);
    }

    /** The URL on the server the setting names, or the URL itself when it names none. */
    public static HttpUrl onServer(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return parsed;
        }
        HttpUrl local = HttpUrl.get(server);
        return parsed.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }

    private static Retrofit retrofit(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(onServer(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
