/*
 * Dagger Android injector for QuizTwoPlayersFragment; its abstract builder creates the injector
 * that fills the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.quiz.QuizTwoPlayersFragment;

import dagger.android.AndroidInjector;

public interface QuizTwoPlayersFragmentSubcomponent extends AndroidInjector<QuizTwoPlayersFragment> {

    abstract class QuizTwoPlayersFragmentSubcomponentBuilder extends AndroidInjector.Builder<QuizTwoPlayersFragment> {

    }
}
