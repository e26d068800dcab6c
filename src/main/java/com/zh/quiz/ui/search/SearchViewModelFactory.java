/*
 * Creates SearchViewModel instances for dependency injection; get() builds a fresh view model each
 * time and passes it the QuizRepository the provider yields at that call.
 */
package com.zh.quiz.ui.search;

import com.zh.quiz.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {

    private final Provider<QuizRepository> quizRepositoryProvider;

    public SearchViewModelFactory(Provider<QuizRepository> quizRepositoryProvider) {
        this.quizRepositoryProvider = quizRepositoryProvider;
    }

    @Override
    public SearchViewModel get() {
        return newInstance(quizRepositoryProvider);
    }

    /**
     * Static helper with the same effect as calling the constructor directly.
     */
    public static SearchViewModelFactory create(Provider<QuizRepository> quizRepositoryProvider) {
        return new SearchViewModelFactory(quizRepositoryProvider);
    }

    public static SearchViewModel newInstance(Provider<QuizRepository> quizRepositoryProvider) {
        return new SearchViewModel(quizRepositoryProvider.get());
    }

}
