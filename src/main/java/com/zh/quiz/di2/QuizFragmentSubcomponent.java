/*
 * Dagger Android injector for QuizFragment; its abstract builder creates the injector that fills
 * the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.quiz.QuizFragment;

import dagger.android.AndroidInjector;

public interface QuizFragmentSubcomponent extends AndroidInjector<QuizFragment> {

    public abstract class QuizFragmentSubcomponentBuilder extends AndroidInjector.Builder<QuizFragment> {

    }
}
