/*
 * Carries the navigation arguments of a two-player score screen, one Score per player plus the
 * Quiz, and rebuilds them from a Bundle. fromBundle passes the Bundle to the shared Factory. The
 * Factory validates and reads score1, score2 and quiz in that order and throws on the first one
 * that is absent or null, so a returned instance always holds three non-null values. The
 * constructor repeats the null checks for direct callers. equals, hashCode and toString depend on
 * all three fields, and the order of score1 and score2 matters: swapping the two scores gives an
 * unequal object.
 */
package com.zh.quiz.ui.score;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zh.quiz.model.Quiz;
import com.zh.quiz.model.Score;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ScoreTwoPlayersFragmentArgs implements NavArgs {
    /**
     * The two scores are told apart only by position, that is, by the key each was stored under.
     */
    private final Score score1;
    private final Score score2;
    private final Quiz quiz;

    public ScoreTwoPlayersFragmentArgs(Score score1, Score score2, Quiz quiz) {
        // Checks run in parameter order, so a call with every argument null reports score1.
        Intrinsics.checkNotNullParameter(score1, "score1");
        Intrinsics.checkNotNullParameter(score2, "score2");
        Intrinsics.checkNotNullParameter(quiz, "quiz");
        this.score1 = score1;
        this.score2 = score2;
        this.quiz = quiz;
    }

    public final Score getScore1() {
        return score1;
    }

    public final Score getScore2() {
        return score2;
    }

    public final Quiz getQuiz() {
        return quiz;
    }

    public static final ScoreTwoPlayersFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    /**
     * Holds no state, so one instance serves every fromBundle call.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        /**
         * Ignores the marker and delegates to the private constructor; only the static field above
         * uses it.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ScoreTwoPlayersFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Must come before any read so the Bundle can rebuild Score and Quiz objects with the
            // app's class loader.
            bundle.setClassLoader(ScoreTwoPlayersFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("score1")) {
                throw new IllegalArgumentException("Required argument \"score1\" is missing and does not have an android:defaultValue");
            }
            // The same type check runs again for score2 below; both pass or fail together because
            // they test the same class.
            if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
                throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null passes containsKey and is caught by the null
            // check that follows.
            Score score1 = (Score) bundle.get("score1");
            if (score1 == null) {
                throw new IllegalArgumentException("Argument \"score1\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("score2")) {
                throw new IllegalArgumentException("Required argument \"score2\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
                throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Score score2 = (Score) bundle.get("score2");
            if (score2 == null) {
                throw new IllegalArgumentException("Argument \"score2\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("quiz")) {
                throw new IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(Quiz.class) && !Serializable.class.isAssignableFrom(Quiz.class)) {
                throw new UnsupportedOperationException(Quiz.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Quiz quiz = (Quiz) bundle.get("quiz");
            if (quiz == null) {
                throw new IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.");
            }
            return new ScoreTwoPlayersFragmentArgs(score1, score2, quiz);
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with multiplier 31; hashes 1, 2 and 3 give (1 * 31 + 2) *
        // 31 + 3 = 1026, while swapping the scores gives (2 * 31 + 1) * 31 + 3 = 1956.
        int result = (score1 != null ? score1.hashCode() : 0);
        result = result * 31 + (score2 != null ? score2.hashCode() : 0);
        result = result * 31 + (quiz != null ? quiz.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise every field must match its
        // counterpart, score1 with score1 and score2 with score2.
        if (this != other) {
            if (other instanceof ScoreTwoPlayersFragmentArgs) {
                ScoreTwoPlayersFragmentArgs s = (ScoreTwoPlayersFragmentArgs) other;
                if (Intrinsics.areEqual(score1, s.score1) && Intrinsics.areEqual(score2, s.score2) && Intrinsics.areEqual(quiz, s.quiz)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, such as ScoreTwoPlayersFragmentArgs(score1=...,
        // score2=..., quiz=...), using each value's own toString.
        return "ScoreTwoPlayersFragmentArgs(score1=" + score1 + ", score2=" + score2 + ", quiz=" + quiz + ")";
    }
}
