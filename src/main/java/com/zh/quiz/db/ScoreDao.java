package com.zh.quiz.db;

import com.zh.quiz.model.Score;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both methods complete through the Continuation. getScoreByQuizId yields null when no row
 * matches.
 */
public abstract class ScoreDao {

   public abstract Object getScoreByQuizId(String quizId, Continuation<? super Score> $completion);

   public abstract Object insertScore(Score score, Continuation<? super Unit> $completion);
}
