package com.zh.quiz.ui.quiz;

import com.zh.quiz.core.QuizTimer;
import com.zh.quiz.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TwoPlayerQuizViewModel. Nothing is cached between calls, and no
 * instance is shared.
 */
public final class QuizTwoPlayersViewModelFactory implements Factory<TwoPlayerQuizViewModel> {

    public static QuizTwoPlayersViewModelFactory create(Provider<QuizRepository> repositoryProvider,
                                                        Provider<QuizTimer> quizTimerProvider) {
        return new QuizTwoPlayersViewModelFactory(repositoryProvider, quizTimerProvider);
    }

    public static TwoPlayerQuizViewModel newInstance(Provider<QuizRepository> repositoryProvider,
                                                        Provider<QuizTimer> quizTimerProvider) {
        // Both providers are read on every call. The argument order is repository first, then the
        // QuizTimer from quizTimerProvider.
        return new TwoPlayerQuizViewModel(repositoryProvider.get(), quizTimerProvider.get());
    }

    private final Provider<QuizRepository> repositoryProvider;

    private final Provider<QuizTimer> quizTimerProvider;

    public QuizTwoPlayersViewModelFactory(Provider<QuizRepository> repositoryProvider,
                                          Provider<QuizTimer> quizTimerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.quizTimerProvider = quizTimerProvider;
    }

    @Override
    public TwoPlayerQuizViewModel get() {
        return newInstance(repositoryProvider, quizTimerProvider);
    }
}
