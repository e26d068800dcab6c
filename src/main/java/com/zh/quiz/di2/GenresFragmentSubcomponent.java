/*
 * Dagger Android injector for GenresFragment; its abstract builder creates the injector that fills
 * the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.genre.GenresFragment;

import dagger.android.AndroidInjector;

public interface GenresFragmentSubcomponent extends AndroidInjector<GenresFragment> {

    public abstract class GenresFragmentSubcomponentBuilder extends AndroidInjector.Builder<GenresFragment> {

    }
}
