/*
 * Stores quiz scores by quiz id, with one lookup and one insert, and both run as coroutines.
 */
package com.zh.quiz.db

import com.zh.quiz.model.Score

/**
 * Both methods suspend. getScoreByQuizId yields null when no row matches.
 */
abstract class ScoreDao {

   abstract suspend fun getScoreByQuizId(quizId: String): Score?

   abstract suspend fun insertScore(score: Score)
}
