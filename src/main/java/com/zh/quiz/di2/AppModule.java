/*
 * Supplies two dependencies: a SoundPool set up for short game sound effects, and the IO coroutine
 * dispatcher for background work. SoundPoolFactory and DispatcherFactory call these methods when
 * Dagger asks for them.
 */
package com.zh.quiz.di2;

import android.media.AudioAttributes;
import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppModule {

    public final SoundPool createSoundPool() {
        AudioAttributes audioAttributes = (new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // setMaxStreams(1) limits this pool to one playing stream at a time, so a new sound cuts
        // off the one already playing.
        SoundPool soundPool = (new SoundPool.Builder()).setAudioAttributes(audioAttributes).setMaxStreams(1).build();
        Intrinsics.checkExpressionValueIsNotNull(soundPool, "SoundPool.Builder()\n    \u2026\n                .build()");
        return soundPool;
    }


    public final CoroutineDispatcher createDispatcher() {
        return Dispatchers.getIO();
    }

}
