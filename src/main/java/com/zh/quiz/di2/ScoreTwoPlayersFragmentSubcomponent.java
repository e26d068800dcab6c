/*
 * Dagger Android injector for ScoreTwoPlayersFragment; its abstract builder creates the injector
 * that fills the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.score.ScoreTwoPlayersFragment;

import dagger.android.AndroidInjector;

public interface ScoreTwoPlayersFragmentSubcomponent extends AndroidInjector<ScoreTwoPlayersFragment> {

    abstract class ScoreTwoPlayersFragmentSubcomponentBuilder extends AndroidInjector.Builder<ScoreTwoPlayersFragment> {

    }
}
