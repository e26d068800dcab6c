package com.zh.quiz.ui.quiz;

import com.zh.quiz.core.QuizTimer;
import com.zh.quiz.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SinglePlayerQuizViewModel. Nothing is cached between calls.
 */
public final class QuizViewModelFactory implements Factory<SinglePlayerQuizViewModel> {

    public static QuizViewModelFactory create(Provider<QuizRepository> repositoryProvider,
                                              Provider<QuizTimer> audioManagerProvider) {
        return new QuizViewModelFactory(repositoryProvider, audioManagerProvider);
    }

    public static SinglePlayerQuizViewModel newInstance(Provider<QuizRepository> repositoryProvider,
                                                     Provider<QuizTimer> audioManagerProvider) {
        // Both providers are read on every call. The argument order is repository first, then the
        // QuizTimer from audioManagerProvider.
        return new SinglePlayerQuizViewModel(repositoryProvider.get(), audioManagerProvider.get());
    }

    private final Provider<QuizRepository> repositoryProvider;

    private final Provider<QuizTimer> audioManagerProvider;

    public QuizViewModelFactory(Provider<QuizRepository> repositoryProvider,
                                Provider<QuizTimer> audioManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.audioManagerProvider = audioManagerProvider;
    }

    @Override
    public SinglePlayerQuizViewModel get() {
        return newInstance(repositoryProvider, audioManagerProvider);
    }
}
