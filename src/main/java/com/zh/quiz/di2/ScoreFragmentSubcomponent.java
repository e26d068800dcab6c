/*
 * Dagger Android injector for ScoreFragment; its abstract builder creates the injector that fills
 * the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.score.ScoreFragment;

import dagger.android.AndroidInjector;

public interface ScoreFragmentSubcomponent extends AndroidInjector<ScoreFragment> {

    public abstract class ScoreFragmentSubcomponentBuilder extends AndroidInjector.Builder<ScoreFragment> {

    }
}
