/*
 * Builds the HTTP stack as a chain of singletons. The logging interceptor feeds the OkHttpClient,
 * and that client plus the shared Gson feed Retrofit, which adds RxJava 2 call adapters and Gson
 * body conversion.
 */
package com.bralezo.nihongo.di.module;

import com.google.gson.Gson;
import com.bralezo.nihongo.BuildConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack. The server address is read from the system property nihongo.api.url.
 */
@Module
public class NetModule {

    public NetModule() {
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Debug builds log request and response lines, headers and full bodies; other builds log
        // nothing.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit's builder rejects a base URL whose path does not end in a slash, so a value
        // given through the property must keep the trailing slash. Under @Singleton the property
        // is read once per component, when Retrofit is first built, so it has to be set before
        // then.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("nihongo.api.url", "http://localhost:8080/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
