package com.fenrilia.herpetologas.helpers;

import a.ab;
import a.t;
import a.w;
import a.z;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {

    private static ApiClient instance;
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://www.backend.example/applications/");
    private static w.a_2 httpClientBuilder = new w.a_2();
    private static SightingApi api;
    private static Context appContext;

    private ApiClient(Context context) {
        appContext = context;
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
            api = createService(SightingApi.class);
        }
        return instance;
    }

    private static <S> S createService(Class<S> serviceClass) {
        a.b.a_2 loggingInterceptor = new a.b.a_2();
        loggingInterceptor.a(a.b.a_2.a_3.BODY);
        httpClientBuilder.a(loggingInterceptor);

        httpClientBuilder.a(new RequestInterceptor());

        w client = httpClientBuilder.b(600, TimeUnit.SECONDS).a(600, TimeUnit.SECONDS).a();

        Retrofit retrofit = builder.client(client).build();

        return retrofit.create(serviceClass);
    }

    public SightingApi getApi() {
        return api;
    }

    private static class RequestInterceptor implements t {

        // Rebuilds the request with its own method and body and passes it on
        @Override
        public ab a(t.a_2 chain) throws IOException {
            z original = chain.a();

            z request = original.e()
                    .a(original.b(), original.d())
                    .a();
            return chain.a(request);
        }
    }
}
