/*
 * Dagger factory that supplies a SoundPool by calling AppModule.createSoundPool. get() goes
 * through provideSoundPool to proxyProvideSoundPool, which rejects a null result.
 */
package com.zh.quiz.di2;

import android.media.SoundPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundPoolFactory implements Factory<SoundPool> {
    private final AppModule module;

    public SoundPoolFactory(AppModule module) {
        this.module = module;
    }

    public static SoundPoolFactory create(AppModule module) {
        return new SoundPoolFactory(module);
    }

    public static SoundPool provideSoundPool(AppModule module) {
        return proxyProvideSoundPool(module);
    }

    public static SoundPool proxyProvideSoundPool(AppModule module) {
        // Each call builds a new SoundPool. Sound ids are valid only in the pool that loaded them,
        // so separate instances do not share loaded sounds.
        SoundPool soundPool = module.createSoundPool();
        Preconditions.checkNotNull(soundPool, "Cannot return null from a non-@Nullable @Provides method");
        return soundPool;
    }

    @Override
    public SoundPool get() {
        return provideSoundPool(this.module);
    }
}
