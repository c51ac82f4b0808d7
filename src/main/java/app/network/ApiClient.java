package app.network;

import com.google.gson.g_2;

import h.d0;

import j.u;

import java.util.concurrent.TimeUnit;

/**
 * Builds the service on first use and hands back the same instance afterwards.
 */
public class ApiClient {

    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            ApiTokenInterceptor authToken = new ApiTokenInterceptor();
            d0.b_2 okhttpClient = new d0.b_2();
            okhttpClient.a(authToken);
            // Three separate 60-second timeouts are set on the client builder.
            okhttpClient.h(60, TimeUnit.SECONDS);
            okhttpClient.k(60, TimeUnit.SECONDS);
            okhttpClient.c(60, TimeUnit.SECONDS);
            d0 client = okhttpClient.b();

            u.b_2 retrofit = new u.b_2();
            retrofit.f(client);
            retrofit.b("https://realestate.example/api/v1/");
            retrofit.a(j.z.a.a.f(new g_2().b()));
            // The service shares the interceptor-equipped client, so every call goes through
            // ApiTokenInterceptor.
            service = retrofit.d().b(ApiService.class);
        }
        return service;
    }

}
