/*
 * Gives a GenresFragment its view model factory by writing the field directly; calling again
 * replaces it.
 */
package com.zh.quiz.ui.genre;

import androidx.lifecycle.ViewModelProvider;

public final class GenresFragmentInjector {

    public static void injectViewModelFactory(GenresFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
