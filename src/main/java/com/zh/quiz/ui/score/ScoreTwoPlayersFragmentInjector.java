package com.zh.quiz.ui.score;

import androidx.lifecycle.ViewModelProvider;

public final class ScoreTwoPlayersFragmentInjector {

    // Sets the view model factory on the fragment.
    public static void injectViewModelFactory(ScoreTwoPlayersFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The field is written directly, so it cannot be private.
        fragment.viewModelFactory = viewModelFactory;
    }

}
