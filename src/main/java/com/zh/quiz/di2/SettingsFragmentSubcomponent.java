/*
 * Dagger Android injector for SettingsFragment; its abstract builder creates the injector that
 * fills the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    public abstract class SettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingsFragment> {

    }
}
