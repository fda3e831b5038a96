package vpn;

import converter.DefaultConverterFactory;

import http.AppInterceptor;
import http.AppNetworkInterceptor;

import httpclient.HttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import logging.LoggingInterceptor;

import rest.RestClient;

public final class HttpClientFactory {
   /**
    * Each mask bit restores one default. Bit 1 sets logBody false, bit 2 sets retry true, and bit
    * 4 sets a 30 second timeout. For example, mask 5 keeps the passed retry value.
    */
   public static HttpClient createClientDefaults$default(HttpClientFactory factory, boolean logBody, boolean retry, long timeoutSeconds, int mask, Object marker) {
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

   public final HttpClient createClient(boolean logBody, boolean retry, long timeoutSeconds) {
      HttpClient.Builder builder = this.newClientBuilder(retry, timeoutSeconds);
      // AppInterceptor runs before any logging interceptor in the application chain.
      // AppNetworkInterceptor sits in the network chain.
      builder.addInterceptor(new AppInterceptor()).addNetworkInterceptor(new AppNetworkInterceptor());
      if (logBody) {
         LoggingInterceptor logging = new LoggingInterceptor(null, 1, null);
         logging.setLevel(LoggingInterceptor.Level.BODY);
         builder.addInterceptor(logging);
      }

      return builder.build();
   }

   /**
    * One timeout value covers connect, read and write. Proxy.NO_PROXY ignores any system proxy.
    */
   public final HttpClient.Builder newClientBuilder(boolean retry, long timeoutSeconds) {
      TimeUnit unit = TimeUnit.SECONDS;
      return (new HttpClient.Builder()).connectTimeout(timeoutSeconds, unit).readTimeout(timeoutSeconds, unit).writeTimeout(timeoutSeconds, unit).proxy(Proxy.NO_PROXY).retryOnConnectionFailure(retry);
   }

   public final RestClient.Builder createRetrofit(boolean retry, long timeoutSeconds) {
      RestClient.Builder builder = new RestClient.Builder();
      builder.addConverterFactory(DefaultConverterFactory.create());
      // Mask 1 forces body logging off, while retry and timeout are passed through unchanged.
      builder.client(createClientDefaults$default(this, false, retry, timeoutSeconds, 1, null));
      return builder;
   }
}
