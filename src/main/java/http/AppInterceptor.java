/*
 * Rewrites each request on its way out: the origin may come from a system property, read anew per
 * request so a change applies to the next call, and Accept is always set.
 */
package http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application interceptor of every client that HttpClientFactory builds: requests ask for
 * JSON. When the system property {@value #SERVER_PROPERTY} holds a base URL (the local stand-in
 * backend), each request goes to that scheme, host and port instead of the one the code names;
 * the path and query stay.
 */
public final class AppInterceptor implements Interceptor {
   public static final String SERVER_PROPERTY = "securevpn.server";

   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      HttpUrl url = request.url();
      String server = System.getProperty(SERVER_PROPERTY);
      if (server != null) {
         HttpUrl local = HttpUrl.get(server);
         // The port is set explicitly, so an http base without a port goes to 80 even when the
         // original request was https on 443.
         url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
      }
      return chain.proceed(request.newBuilder().url(url).header("Accept", "application/json").build());
   }
}
