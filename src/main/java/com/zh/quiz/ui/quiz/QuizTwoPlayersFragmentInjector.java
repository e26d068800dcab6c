/*
 * Supplies a QuizTwoPlayersFragment with its four dependencies: a QuizTimer, an AudioPlayer for
 * previews, a CountdownSoundPlayer and a ViewModelProvider.Factory. Each static method assigns one
 * field directly, with no checks, so a later call overwrites the value.
 */
package com.zh.quiz.ui.quiz;

import androidx.lifecycle.ViewModelProvider;

import com.zh.quiz.core.AudioPlayer;
import com.zh.quiz.core.QuizTimer;
import com.zh.quiz.sound.CountdownSoundPlayer;

public final class QuizTwoPlayersFragmentInjector {

    public static void injectQuizTimer(QuizTwoPlayersFragment target, QuizTimer countdownManager) {
        target.countdownManager = countdownManager;
    }

    public static void injectAudioPlayer(QuizTwoPlayersFragment target, AudioPlayer previewPlayer) {
        target.previewPlayer = previewPlayer;
    }

    public static void injectCountdownSoundPlayer(QuizTwoPlayersFragment target, CountdownSoundPlayer soundEffectManager) {
        target.soundEffectManager = soundEffectManager;
    }

    public static void injectViewModelFactory(QuizTwoPlayersFragment target, ViewModelProvider.Factory viewModelFactory) {
        // The fragment's view model factory is stored here, as it is for the other fields.
        target.viewModelFactory = viewModelFactory;
    }
}
