/*
 * Dagger factory that builds a QuizRepository from three dependencies: the coroutine dispatcher,
 * the score DAO and the MusicApi client. The constructor only stores the providers. Each get()
 * resolves all three providers and constructs a new repository.
 */
package com.zh.quiz.repository;

import com.zh.quiz.api.MusicApi;
import com.zh.quiz.db.ScoreDao;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QuizRepositoryFactory implements Factory<QuizRepository> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ScoreDao> quizDaoProvider;
    private final Provider<MusicApi> quizServiceProvider;

    public QuizRepositoryFactory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<ScoreDao> quizDaoProvider, Provider<MusicApi> quizServiceProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.quizDaoProvider = quizDaoProvider;
        this.quizServiceProvider = quizServiceProvider;
    }

    public static QuizRepositoryFactory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<ScoreDao> quizDaoProvider, Provider<MusicApi> quizServiceProvider) {
        return new QuizRepositoryFactory(dispatcherProvider, quizDaoProvider, quizServiceProvider);
    }

    public static QuizRepository newInstance(Provider<CoroutineDispatcher> dispatcherProvider, Provider<ScoreDao> quizDaoProvider, Provider<MusicApi> quizServiceProvider) {
        // Java evaluates these arguments left to right: the dispatcher is fetched first, then the
        // DAO, then the API client. If a provider throws, construction stops before the later
        // providers run, and no repository is returned.
        return new QuizRepository(dispatcherProvider.get(), quizDaoProvider.get(), quizServiceProvider.get());
    }

    @Override
    public QuizRepository get() {
        return newInstance(this.dispatcherProvider, this.quizDaoProvider, this.quizServiceProvider);
    }
}
