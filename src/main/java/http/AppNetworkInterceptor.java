/*
 * Times each network exchange and writes one info line to the Android log under the tag http. The
 * clock stops when the response headers arrive, not after the body is read, and a call that throws
 * from proceed logs nothing.
 */
package http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network interceptor of every client that HttpClientFactory builds: it logs each exchange
 * that reaches the network (method, URL, status code and time taken).
 */
public final class AppNetworkInterceptor implements Interceptor {
   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      long start = System.nanoTime();
      Response response = chain.proceed(request);
      // Integer division truncates, so 1.9 ms logs as 1 ms.
      Log.i("http", request.method() + " " + request.url() + " -> " + response.code() + " in " + (System.nanoTime() - start) / 1_000_000 + " ms");
      return response;
   }
}
