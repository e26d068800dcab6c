/*
 * Builds the network layer: a Gson converter that turns JSON bodies into objects, and a Retrofit
 * MusicApi client that uses it. QuizServiceFactory passes in the converter, which it gets from
 * GsonConverterFactoryFactory, so the converter is a separate binding.
 */
package com.zh.quiz.di2;

import com.zh.quiz.api.MusicApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {


    public final GsonConverterFactory createGsonConverterFactory() {
        GsonConverterFactory factory = GsonConverterFactory.create();
        Intrinsics.checkExpressionValueIsNotNull(factory, "GsonConverterFactory.create()");
        return factory;
    }

    public final MusicApi provideQuizService(GsonConverterFactory gsonConverterFactory) {
        Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
        // Retrofit requires the base URL to end with "/", otherwise build() throws
        // IllegalArgumentException. The music.api.url setting points runs and tests elsewhere.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("music.api.url", "https://api.deezer.com/")).addConverterFactory(gsonConverterFactory).build();

        // retrofit.create returns a dynamic proxy that implements MusicApi. Each interface method
        // becomes an HTTP call whose path is resolved against the base URL above, and the given
        // converter decodes the response.
        MusicApi service = retrofit.create(MusicApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026(QuizService::class.java)");
        return service;
    }

}
