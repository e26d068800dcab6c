/*
 * Dagger factory for ScoreDao. get() takes a QuizDb from quizDbProvider and passes it to
 * DatabaseModule.provideQuizDao, which returns that database's DAO. The provider is asked again on
 * every call, so whether callers share one database depends on what that provider returns.
 */
package com.zh.quiz.di2;

import com.zh.quiz.db.QuizDb;
import com.zh.quiz.db.ScoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuizDaoFactory implements Factory<ScoreDao> {
    private final DatabaseModule module;
    private final Provider<QuizDb> quizDbProvider;

    public QuizDaoFactory(DatabaseModule module, Provider<QuizDb> quizDbProvider) {
        this.module = module;
        this.quizDbProvider = quizDbProvider;
    }

    public static QuizDaoFactory create(DatabaseModule module, Provider<QuizDb> quizDbProvider) {
        return new QuizDaoFactory(module, quizDbProvider);
    }

    public static ScoreDao provideQuizDao(DatabaseModule module, Provider<QuizDb> quizDbProvider) {
        // The provider is resolved here and not in the constructor, so no QuizDb is requested
        // until a DAO is.
        return proxyProvideQuizDao(module, quizDbProvider.get());
    }

    public static ScoreDao proxyProvideQuizDao(DatabaseModule module, QuizDb quizDb) {
        ScoreDao dao = module.provideQuizDao(quizDb);
        // A null DAO throws NullPointerException with this message.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public ScoreDao get() {
        return provideQuizDao(this.module, this.quizDbProvider);
    }
}
