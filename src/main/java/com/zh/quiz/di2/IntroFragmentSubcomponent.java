/*
 * Dagger Android injector for IntroFragment; its abstract builder creates the injector that fills
 * the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.intro.IntroFragment;

import dagger.android.AndroidInjector;

public interface IntroFragmentSubcomponent extends AndroidInjector<IntroFragment> {

    public abstract class IntroFragmentSubcomponentBuilder extends AndroidInjector.Builder<IntroFragment> {

    }
}
