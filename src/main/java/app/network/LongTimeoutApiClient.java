/*
 * Builds a second cached ApiService the same way as ApiClient, with the same base address,
 * interceptor type, Gson converter and main-thread callbacks, but with 1200-second connect, read
 * and write limits, twenty times those of ApiClient. Its service and OkHttpClient are separate
 * from ApiClient's, so code needing the longer limits must call this class explicitly.
 */
package app.network;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class LongTimeoutApiClient {

    private static ApiService service;

    public static ApiService getService() {
        // Built on the first call and reused by every later call.
        if (service == null) {
            ApiTokenInterceptor authToken = new ApiTokenInterceptor();
            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.addInterceptor(authToken);
            okhttpClient.connectTimeout(1200, TimeUnit.SECONDS); //20 dakika
            okhttpClient.readTimeout(1200, TimeUnit.SECONDS); //20 dakika
            okhttpClient.writeTimeout(1200, TimeUnit.SECONDS); //20 dakika
            OkHttpClient client = okhttpClient.build();

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(client);
            retrofit.baseUrl(ApiClient.baseUrl());
            retrofit.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
            retrofit.callbackExecutor(ApiClient.MAIN_THREAD);
            service = retrofit.build().create(ApiService.class);
        }
        return service;
    }

}
