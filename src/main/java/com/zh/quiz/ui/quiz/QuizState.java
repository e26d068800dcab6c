/*
 * Models the states of the quiz screen as a closed set. The private constructor means only the
 * nested Initial, QuestionShown, PlayerTurn and Result classes can extend it. Initial is one
 * shared instance with no data. The others carry the question on show, the player whose turn it is
 * with whether their answer was correct, or the final scores together with the quiz.
 */
package com.zh.quiz.ui.quiz;

import com.zh.quiz.model.Player;
import com.zh.quiz.model.Question;
import com.zh.quiz.model.Quiz;
import com.zh.quiz.model.Score;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class QuizState {

    /**
     * Private, so no class outside QuizState can add a new state.
     */
    private QuizState() {
    }

    public static final class Initial extends QuizState {

        /**
         * The only Initial instance, so states can be compared with == for this case.
         */
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super();
        }

    }

    public static final class Result extends QuizState {

        private final Score score;
        /**
         * May be null, unlike score and quiz.
         */
        private final Score opponentScore;
        private final Quiz quiz;

        public Result(@NotNull final Score score, @Nullable final Score opponentScore, @NotNull final Quiz quiz) {
            this.score = score;
            this.opponentScore = opponentScore;
            this.quiz = quiz;
        }

        public final Score getScore() {
            return score;
        }

        public final Score getOpponentScore() {
            return opponentScore;
        }

        public final Quiz getQuiz() {
            return quiz;
        }
    }

    public static final class QuestionShown extends QuizState {

        private final Question question;

        public QuestionShown(@NotNull final Question question) {
            this.question = question;
        }

        public final Question getQuestion() {
            return question;
        }
    }

    public static final class PlayerTurn extends QuizState {

        private final boolean correct;
        private final Player player;

        public PlayerTurn() {
            // Defaults to an incorrect answer by Player.FIRST.
            this(false, Player.FIRST);
        }

        public PlayerTurn(boolean correct, @NotNull Player player) {
            this.correct = correct;
            this.player = player;
        }

        public final Player getPlayer() {
            return player;
        }

        public final boolean isCorrect() {
            return correct;
        }

    }
}
