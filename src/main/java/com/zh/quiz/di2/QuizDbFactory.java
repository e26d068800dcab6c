/*
 * Dagger factory for QuizDb. get() takes the Application from applicationProvider and passes it to
 * DatabaseModule.provideQuizDb, which runs a Room builder for quiz.db. Nothing here caches the
 * result, so each get() builds a new database object over the same file.
 */
package com.zh.quiz.di2;

import android.app.Application;

import com.zh.quiz.db.QuizDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuizDbFactory implements Factory<QuizDb> {
    private final DatabaseModule module;
    private final Provider<Application> applicationProvider;

    public QuizDbFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static QuizDbFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
        return new QuizDbFactory(module, applicationProvider);
    }

    public static QuizDb provideQuizDb(DatabaseModule module, Provider<Application> applicationProvider) {
        return proxyProvideQuizDb(module, applicationProvider.get());
    }

    public static QuizDb proxyProvideQuizDb(DatabaseModule module, Application application) {
        QuizDb quizDb = module.provideQuizDb(application);
        // A null database throws NullPointerException with this message, so a broken binding fails
        // when the database is injected and not at its first query.
        Preconditions.checkNotNull(quizDb, "Cannot return null from a non-@Nullable @Provides method");
        return quizDb;
    }

    @Override
    public QuizDb get() {
        return provideQuizDb(this.module, this.applicationProvider);
    }
}
