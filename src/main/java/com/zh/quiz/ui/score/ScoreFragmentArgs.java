/*
 * Carries the two navigation arguments a score screen needs, a Score and a Quiz, and rebuilds them
 * from a Bundle. fromBundle hands the Bundle to the shared Factory. The Factory checks each key in
 * turn, reads the value and rejects a missing or null one before it calls the constructor. The
 * constructor rejects nulls too, so every instance holds two non-null values. equals, hashCode and
 * toString all use both fields, so two instances built from equal values are interchangeable.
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

public final class ScoreFragmentArgs implements NavArgs {
    /**
     * Both fields are set only in the constructor and are never null once it returns.
     */
    private final Score score;
    private final Quiz quiz;

    public ScoreFragmentArgs(Score score, Quiz quiz) {
        Intrinsics.checkNotNullParameter(score, "score");
        Intrinsics.checkNotNullParameter(quiz, "quiz");
        this.score = score;
        this.quiz = quiz;
    }

    public final Score getScore() {
        return score;
    }

    public final Quiz getQuiz() {
        return quiz;
    }

    /**
     * Static entry point for reading the arguments; any exception from Factory.create reaches the
     * caller unchanged.
     */
    public static final ScoreFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    /**
     * The Factory holds no fields, so one shared instance serves every fromBundle call.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        /**
         * Ignores the marker and only delegates to the private constructor, which lets the static
         * field above build the shared instance.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ScoreFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting this class's loader lets the Bundle rebuild app types such as Score and
            // Quiz; without it the reads below may not find those classes.
            bundle.setClassLoader(ScoreFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("score")) {
                throw new IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue");
            }
            // Runtime check that Score can be stored in a Bundle at all; an enum passes because
            // every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
                throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The containsKey check above tells an absent key apart from one stored with a null
            // value, and the null value is rejected just below.
            Score score = (Score) bundle.get("score");
            if (score == null) {
                throw new IllegalArgumentException("Argument \"score\" is marked as non-null but was passed a null value.");
            }
            // Keys are checked in order, so when both are absent the error names score first.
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
            return new ScoreFragmentArgs(score, quiz);
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual multiplier 31; score hash 2 and quiz hash 5 give
        // 2 * 31 + 5 = 67. A null field would count as 0.
        int result = (score != null ? score.hashCode() : 0);
        result = result * 31 + (quiz != null ? quiz.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal at once; otherwise other must be a ScoreFragmentArgs
        // whose two fields both match by null-safe equals.
        if (this != other) {
            if (other instanceof ScoreFragmentArgs) {
                ScoreFragmentArgs s = (ScoreFragmentArgs) other;
                if (Intrinsics.areEqual(score, s.score) && Intrinsics.areEqual(quiz, s.quiz)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ScoreFragmentArgs(score=" + score + ", quiz=" + quiz + ")";
    }
}
