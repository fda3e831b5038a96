/*
 * Builds OkHttpClient and Retrofit builders with one timeout for connect, read and write, a direct
 * connection with no proxy, and the app's interceptors. createClient layers the interceptors on
 * newClientBuilder. createRetrofit uses the defaults helper with body logging off and adds a Moshi
 * converter.
 */
package vpn;

import retrofit2.converter.moshi.MoshiConverterFactory;

import http.AppInterceptor;
import http.AppNetworkInterceptor;

import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class HttpClientFactory {
   /**
    * Each set bit in mask selects a default: bit 1 makes logBody false, bit 2 makes retry true,
    * bit 4 makes timeoutSeconds 30; for mask 5, logBody is false, the timeout is 30 and the passed
    * retry is kept.
    */
   public static OkHttpClient createClientDefaults$default(HttpClientFactory factory, boolean logBody, boolean retry, long timeoutSeconds, int mask, Object marker) {
      if ((mask & 1) != 0) {
         logBody = false;
      }

      if ((mask & 2) != 0) {
         retry = true;
      }

      if ((mask & 4) != 0) {
         timeoutSeconds = 30L;
      }

      return factory.createClient(logBody, retry, timeoutSeconds);
   }

   public final OkHttpClient createClient(boolean logBody, boolean retry, long timeoutSeconds) {
      OkHttpClient.Builder builder = this.newClientBuilder(retry, timeoutSeconds);
      // AppInterceptor is an application interceptor, while AppNetworkInterceptor runs at the
      // network level, where OkHttp calls it for each network request, including redirects and
      // retries.
      builder.addInterceptor(new AppInterceptor()).addNetworkInterceptor(new AppNetworkInterceptor());
      if (logBody) {
         // Added after AppInterceptor, so it logs the request as that interceptor left it.
         HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
         logging.setLevel(HttpLoggingInterceptor.Level.BODY);
         builder.addInterceptor(logging);
      }

      return builder.build();
   }

   public final OkHttpClient.Builder newClientBuilder(boolean retry, long timeoutSeconds) {
      TimeUnit unit = TimeUnit.SECONDS;
      // Proxy.NO_PROXY makes the client connect directly even when a system proxy is configured.
      return (new OkHttpClient.Builder()).connectTimeout(timeoutSeconds, unit).readTimeout(timeoutSeconds, unit).writeTimeout(timeoutSeconds, unit).proxy(Proxy.NO_PROXY).retryOnConnectionFailure(retry);
   }

   public final Retrofit.Builder createRetrofit(boolean retry, long timeoutSeconds) {
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.addConverterFactory(MoshiConverterFactory.create());
      // Mask 1 only forces logBody false; retry and timeoutSeconds are used as passed.
      builder.client(createClientDefaults$default(this, false, retry, timeoutSeconds, 1, null));
      // No base URL is set, so callers must add one before building.
      return builder;
   }
}
