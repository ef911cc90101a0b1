/*
 * Builds one Retrofit client for the sighting endpoint and hands out its SightingApi. The first
 * getInstance call does all the setup: it stores the application context and adds a body-logging
 * interceptor and a request interceptor to the shared OkHttp builder. It then sets long timeouts
 * and creates the service. Later calls return the same instance and the same service.
 */
package com.fenrilia.herpetologas.helpers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {

    private static ApiClient instance;
    /**
     * The base URL comes from the system property herpetologas.api when it is set, and otherwise
     * from the built-in default.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("herpetologas.api", "http://www.backend.example/applications/"));
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    private static SightingApi api;
    private static Context appContext;

    private ApiClient(Context context) {
        appContext = context;
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
            // createService runs only in this first-call branch, so interceptors are added to the
            // static builder once.
            api = createService(SightingApi.class);
        }
        return instance;
    }

    private static <S> S createService(Class<S> serviceClass) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        httpClientBuilder.addInterceptor(new RequestInterceptor());

        // 600 seconds is ten minutes, for both the connect timeout and the read timeout.
        OkHttpClient client = httpClientBuilder.readTimeout(600, TimeUnit.SECONDS).connectTimeout(600, TimeUnit.SECONDS).build();

        Retrofit retrofit = builder.client(client).build();

        return retrofit.create(serviceClass);
    }

    public SightingApi getApi() {
        return api;
    }

    private static class RequestInterceptor implements Interceptor {

        // Rebuilds the request with its own method and body and passes it on
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request request = original.newBuilder()
                    .method(original.method(), original.body())
                    .build();
            return chain.proceed(request);
        }
    }
}
