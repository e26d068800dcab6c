/*
 * Dagger Android injector for SearchFragment; its abstract builder creates the injector that fills
 * the fragment's injected fields.
 */
package com.zh.quiz.di2;

import com.zh.quiz.ui.search.SearchFragment;

import dagger.android.AndroidInjector;

public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

    public abstract class SearchFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchFragment> {

    }
}
