/*
 * Builds the Room database stored in the file quiz.db for the application and reads the score DAO
 * from a QuizDb passed in. QuizDbFactory and QuizDaoFactory call these methods.
 */
package com.zh.quiz.di2;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zh.quiz.db.QuizDb;
import com.zh.quiz.db.ScoreDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final QuizDb provideQuizDb(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        RoomDatabase.Builder<QuizDb> builder = Room.databaseBuilder(app, QuizDb.class, "quiz.db");
        // If the schema version changes and no migration is given, Room drops and recreates the
        // tables, so stored scores are lost instead of the app failing to open.
        builder.fallbackToDestructiveMigration();
        QuizDb quizDb = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(quizDb, "Room\n                .da\u2026\n                .build()");
        return quizDb;
    }

    public final ScoreDao provideQuizDao(QuizDb db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return db.scoreDao();
    }

}
