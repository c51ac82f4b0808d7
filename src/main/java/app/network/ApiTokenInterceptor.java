/*
 * Attaches a fixed apitoken header to each request going through an OkHttp client by rebuilding
 * the request and passing the copy on down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ApiTokenInterceptor implements Interceptor {

    // Adds the API token header to every outgoing request
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original=chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any apitoken value already on the request instead of adding a second
        // one, so the outgoing request carries exactly this value.
        requestBuilder.header("apitoken", "YOUR_API_TOKEN");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
