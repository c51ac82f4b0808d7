package app.network;

import h.Interceptor;
import h.Request;
import h.Response;

import java.io.IOException;

/**
 * Every request sent through this interceptor carries the same fixed token header.
 */
public class ApiTokenInterceptor implements Interceptor {

    // Adds the API token header to every outgoing request
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original=chain.request();
        // The request is rebuilt because the original cannot be modified in place.
        Request.Builder interceptopt = original.newBuilder();
        interceptopt.c("apitoken", "YOUR_API_TOKEN");
        Request request = interceptopt.build();
        return chain.proceed(request);
    }
}
