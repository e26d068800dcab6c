package com.zh.quiz.ui.search;

import androidx.lifecycle.ViewModelProvider;

public final class SearchFragmentInjector {

    // Sets the view model factory on the fragment.
    public static void injectViewModelFactory(SearchFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The field is written directly, so it cannot be private.
        fragment.viewModelFactory = viewModelFactory;
    }

}
