package com.zh.quiz.ui.score;

import androidx.lifecycle.ViewModelProvider;

public final class ScoreFragmentInjector {

    // Sets the view model factory on the fragment.
    public static void injectViewModelFactory(ScoreFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The field is written directly, so it cannot be private.
        fragment.viewModelFactory = viewModelFactory;
    }

}
