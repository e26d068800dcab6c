/*
 * Room database declaration that gives access to the DAO for stored scores.
 */
package com.zh.quiz.db;

import androidx.room.RoomDatabase;

public abstract class QuizDb extends RoomDatabase {
   public abstract ScoreDao scoreDao();
}
