/*
 * Dagger factory that supplies the Gson converter by calling
 * NetworkModule.createGsonConverterFactory. get() passes the stored module through
 * provideGsonConverterFactory to proxyProvideGsonConverterFactory. Nothing is cached here, so each
 * get() asks the module for a new converter.
 */
package com.zh.quiz.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    private final NetworkModule module;

    public GsonConverterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonConverterFactoryFactory create(NetworkModule module) {
        return new GsonConverterFactoryFactory(module);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule module) {
        return proxyProvideGsonConverterFactory(module);
    }

    public static GsonConverterFactory proxyProvideGsonConverterFactory(NetworkModule module) {
        GsonConverterFactory factory = module.createGsonConverterFactory();
        // A null from the module throws NullPointerException with this message, so the failure
        // shows at injection time and not inside Retrofit.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public GsonConverterFactory get() {
        return provideGsonConverterFactory(this.module);
    }
}
