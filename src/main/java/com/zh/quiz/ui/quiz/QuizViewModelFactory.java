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
                                              Provider<QuizTimer> quizTimerProvider) {
        return new QuizViewModelFactory(repositoryProvider, quizTimerProvider);
    }

    public static SinglePlayerQuizViewModel newInstance(Provider<QuizRepository> repositoryProvider,
                                                     Provider<QuizTimer> quizTimerProvider) {
        // Both providers are read on every call. The argument order is repository first, then the
        // QuizTimer from quizTimerProvider.
        return new SinglePlayerQuizViewModel(repositoryProvider.get(), quizTimerProvider.get());
    }

    private final Provider<QuizRepository> repositoryProvider;

    private final Provider<QuizTimer> quizTimerProvider;

    public QuizViewModelFactory(Provider<QuizRepository> repositoryProvider,
                                Provider<QuizTimer> quizTimerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.quizTimerProvider = quizTimerProvider;
    }

    @Override
    public SinglePlayerQuizViewModel get() {
        return newInstance(repositoryProvider, quizTimerProvider);
    }
}
