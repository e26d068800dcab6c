/*
 * Supplies a new GenresViewModel on each get(), built from whatever QuizRepository the provider
 * returns at that moment; create and the constructor only store the provider.
 */
package com.zh.quiz.ui.genre;

import com.zh.quiz.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreViewModelFactory implements Factory<GenresViewModel> {

    public static GenreViewModelFactory create(Provider<QuizRepository> repositoryProvider) {
        return new GenreViewModelFactory(repositoryProvider);
    }

    public static GenresViewModel newInstance(Provider<QuizRepository> repositoryProvider) {
        // The provider is read on every call, so whether view models share a repository depends on
        // how that provider is bound.
        return new GenresViewModel(repositoryProvider.get());
    }

    private final Provider<QuizRepository> repositoryProvider;

    public GenreViewModelFactory(Provider<QuizRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GenresViewModel get() {
        return newInstance(repositoryProvider);
    }
}
