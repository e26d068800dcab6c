/*
 * Dagger factory for the MusicApi client. get() asks gsonConverterFactoryProvider for a converter,
 * passes it to NetworkModule.provideQuizService, and rejects a null result. Nothing is cached
 * here, so each get() builds a new Retrofit instance and proxy.
 */
package com.zh.quiz.di2;

import com.zh.quiz.api.MusicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class QuizServiceFactory implements Factory<MusicApi> {
    private final NetworkModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    public QuizServiceFactory(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    }

    public static QuizServiceFactory create(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
        return new QuizServiceFactory(module, gsonConverterFactoryProvider);
    }

    /**
     * Resolves the converter provider first and then hands off. proxyProvideQuizService takes a
     * converter that is already resolved, for callers that have one in hand.
     */
    public static MusicApi provideQuizService(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
        return proxyProvideQuizService(module, gsonConverterFactoryProvider.get());
    }

    public static MusicApi proxyProvideQuizService(NetworkModule module, GsonConverterFactory gsonConverterFactory) {
        MusicApi service = module.provideQuizService(gsonConverterFactory);
        // A null client throws NullPointerException with this message.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public MusicApi get() {
        return provideQuizService(this.module, this.gsonConverterFactoryProvider);
    }
}
