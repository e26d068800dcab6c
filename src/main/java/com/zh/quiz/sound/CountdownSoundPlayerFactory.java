/*
 * Dagger factory for CountdownSoundPlayer. Each get() resolves a QuizTimer and a SoundPool and
 * builds a new player around them. The player comes back without a loaded sound and unregistered,
 * so the caller must still call loadSound and register before the countdown sound can play.
 */
package com.zh.quiz.sound;

import android.media.SoundPool;

import com.zh.quiz.core.QuizTimer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountdownSoundPlayerFactory implements Factory<CountdownSoundPlayer> {
    private final Provider<QuizTimer> countdownManagerProvider;
    private final Provider<SoundPool> soundPoolProvider;

    public CountdownSoundPlayerFactory(Provider<QuizTimer> countdownManagerProvider, Provider<SoundPool> soundPoolProvider) {
        this.countdownManagerProvider = countdownManagerProvider;
        this.soundPoolProvider = soundPoolProvider;
    }

    public static CountdownSoundPlayerFactory create(Provider<QuizTimer> countdownManagerProvider, Provider<SoundPool> soundPoolProvider) {
        return new CountdownSoundPlayerFactory(countdownManagerProvider, soundPoolProvider);
    }

    public static CountdownSoundPlayer newInstance(Provider<QuizTimer> countdownManagerProvider, Provider<SoundPool> soundPoolProvider) {
        // The timer is fetched before the sound pool; a new player is built on every call, with no
        // caching here.
        return new CountdownSoundPlayer(countdownManagerProvider.get(), soundPoolProvider.get());
    }

    @Override
    public CountdownSoundPlayer get() {
        return newInstance(this.countdownManagerProvider, this.soundPoolProvider);
    }
}
