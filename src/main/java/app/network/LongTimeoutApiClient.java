package app.network;

import com.google.gson.g_2;

import h.d0;

import j.u;

import java.util.concurrent.TimeUnit;

/**
 * Same setup as ApiClient but with 1200-second timeouts, kept as its own separately cached
 * instance.
 */
public class LongTimeoutApiClient {

    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            ApiTokenInterceptor authToken = new ApiTokenInterceptor();
            d0.b_2 okhttpClient = new d0.b_2();
            okhttpClient.a(authToken);
            // 1200 s = 20 min, for each of the three timeouts.
            okhttpClient.h(1200, TimeUnit.SECONDS); //20 dakika
            okhttpClient.k(1200, TimeUnit.SECONDS); //20 dakika
            okhttpClient.c(1200, TimeUnit.SECONDS); //20 dakika
            d0 client = okhttpClient.b();

            u.b_2 retrofit = new u.b_2();
            retrofit.f(client);
            retrofit.b("https://realestate.example/api/v1/");
            retrofit.a(j.z.a.a.f(new g_2().b()));
            service = retrofit.d().b(ApiService.class);
        }
        return service;
    }

}
