/*
 * Builds and caches one ApiService for the app. Requests go through OkHttp with an
 * ApiTokenInterceptor and 60-second connect, read and write limits, Gson turns response bodies
 * into model objects, and async callbacks are posted to the main looper. LongTimeoutApiClient
 * reuses baseUrl and MAIN_THREAD to build its own separate service.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static ApiService service;

    /** Server address: system property zanjab.api.url, else the production default. */
    static String baseUrl() {
        // The property is read only when a service is built, so it must be set before the first
        // getService call; later changes do not reach the cached service.
        return System.getProperty("zanjab.api.url", "https://realestate.example/api/v1/");
    }

    /** Every callback of both clients runs on the main looper, where views may be touched. */
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public static ApiService getService() {
        if (service == null) {
            ApiTokenInterceptor authToken = new ApiTokenInterceptor();
            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.addInterceptor(authToken);
            okhttpClient.connectTimeout(60, TimeUnit.SECONDS);
            okhttpClient.readTimeout(60, TimeUnit.SECONDS);
            okhttpClient.writeTimeout(60, TimeUnit.SECONDS);
            OkHttpClient client = okhttpClient.build();

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(client);
            retrofit.baseUrl(baseUrl());
            retrofit.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
            retrofit.callbackExecutor(MAIN_THREAD);
            // Retrofit's create returns a proxy that builds each request from the annotations on
            // the ApiService methods.
            service = retrofit.build().create(ApiService.class);
        }
        return service;
    }

}
