/*
 * Dagger Android injector for MainActivity; its abstract builder creates the injector that fills
 * the activity's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    public abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {

    }
}
