/*
 * Dagger factory that builds a ViewModelFactory from a provider of maps from ViewModel class to
 * ViewModel provider. Both get and the static newInstance resolve the map and construct a new
 * factory on every call; create only wraps the map provider.
 */
package com.zh.quiz.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryProvider(viewModelsProvider);
  }

  public static ViewModelFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    // The map is fetched at construction, so each factory holds whatever map the provider returned
    // at that moment.
    return new ViewModelFactory(viewModelsProvider.get());
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(this.viewModelsProvider);
  }
}
