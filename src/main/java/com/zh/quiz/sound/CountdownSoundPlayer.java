/*
 * Plays a one-shot sound when the quiz countdown finishes. Callers load the sound with loadSound
 * and call register to receive QuizTimer callbacks, and they call unregister to stop. Only
 * onFinish plays anything; onStart and onTick forward to TimerListenerDefaults.
 */
package com.zh.quiz.sound;

import android.content.Context;
import android.media.SoundPool;

import com.zh.quiz.R;
import com.zh.quiz.core.QuizTimer;
import com.zh.quiz.core.TimerListener;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownSoundPlayer implements TimerListener {
    private final QuizTimer countdownManager;
    private final SoundPool soundPool;
    private int soundId;

    public CountdownSoundPlayer(QuizTimer countdownManager, SoundPool soundPool) {
        Intrinsics.checkParameterIsNotNull(countdownManager, "countdownManager");
        Intrinsics.checkParameterIsNotNull(soundPool, "soundPool");
        this.countdownManager = countdownManager;
        this.soundPool = soundPool;
        // -1 means that no sound is loaded yet. Calling play with this id before loadSound fails,
        // so nothing is heard.
        this.soundId = -1;
    }

    public final void loadSound(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // load works asynchronously, so the returned id is valid at once but the sample may still
        // be decoding. A countdown that finishes right after loading can be silent.
        this.soundId = this.soundPool.load(context, R.raw.countdown_ended_sound, 1);
    }

    public final void register() {
        this.countdownManager.addListener(this);
    }

    public final void unregister() {
        this.countdownManager.removeListener(this);
    }

    @Override
    public void onStart(long millisUntilFinished) {
        TimerListener.TimerListenerDefaults.notifyStart(this, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Plays at full volume on both channels with priority 1, no loop (0) and normal rate
        // (1.0).
        this.soundPool.play(this.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }

    @Override
    public void onTick(long millisRemaining) {
        TimerListener.TimerListenerDefaults.notifyTick(this, millisRemaining);
    }
}
