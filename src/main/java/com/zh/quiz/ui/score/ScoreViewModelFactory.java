/*
 * Builds ScoreViewModel instances for dependency injection; each get() call creates a new view
 * model from whatever QuizRepository the provider returns at that moment.
 */
package com.zh.quiz.ui.score;

import com.zh.quiz.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreViewModelFactory implements Factory<ScoreViewModel> {

    private final Provider<QuizRepository> quizRepositoryProvider;

    public ScoreViewModelFactory(Provider<QuizRepository> quizRepositoryProvider) {
        this.quizRepositoryProvider = quizRepositoryProvider;
    }

    @Override
    public ScoreViewModel get() {
        return newInstance(quizRepositoryProvider);
    }

    public static ScoreViewModelFactory create(Provider<QuizRepository> quizRepositoryProvider) {
        return new ScoreViewModelFactory(quizRepositoryProvider);
    }

    /**
     * The repository is fetched from the provider only here, when a view model is built, not when
     * the factory is created.
     */
    public static ScoreViewModel newInstance(Provider<QuizRepository> quizRepositoryProvider) {
        return new ScoreViewModel(quizRepositoryProvider.get());
    }
}
