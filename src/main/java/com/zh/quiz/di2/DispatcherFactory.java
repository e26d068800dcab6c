/*
 * Dagger factory that supplies the CoroutineDispatcher by calling AppModule.createDispatcher.
 * get() goes through provideDispatcher to proxyProvideDispatcher, which calls the module and
 * rejects a null result.
 */
package com.zh.quiz.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherFactory implements Factory<CoroutineDispatcher> {
    private final AppModule module;

    public DispatcherFactory(AppModule module) {
        this.module = module;
    }

    public static DispatcherFactory create(AppModule module) {
        return new DispatcherFactory(module);
    }

    public static CoroutineDispatcher provideDispatcher(AppModule module) {
        return proxyProvideDispatcher(module);
    }

    public static CoroutineDispatcher proxyProvideDispatcher(AppModule module) {
        CoroutineDispatcher dispatcher = module.createDispatcher();
        // Throws NullPointerException with this message if the module returns null, so a broken
        // binding fails here at injection and not later where the dispatcher is used.
        Preconditions.checkNotNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return dispatcher;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher(this.module);
    }
}
