/*
 * Builds the navigation targets for leaving the score screen. showIntro returns an action with no
 * arguments. showQuiz wraps a QuizRequest in a private NavDirections whose bundle carries the
 * request under the "quizRequest" key. The private constructor means callers use only the
 * companion factories.
 */
package com.zh.quiz.ui.score

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.QuizRequest
import java.io.Serializable

class ScoreDirections private constructor() {
    private class ShowQuizAction constructor(
        private val quizRequest: QuizRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showQuiz

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check tests the QuizRequest class rather than the instance, so every call takes
            // the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putParcelable("quizRequest", this.quizRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putSerializable("quizRequest", this.quizRequest as Serializable)
            } else {
                // This is reached only when QuizRequest implements neither interface, and then
                // every call to getArguments throws.
                throw UnsupportedOperationException(QuizRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Two actions are equal when their requests are equal. This matches hashCode below, so
         * equal actions also hash alike.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowQuizAction) {
                return false
            }
            if (quizRequest != other.quizRequest) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            return quizRequest.hashCode()
        }

        public override fun toString(): String {
            return "ShowQuiz(quizRequest=" + quizRequest + ")"
        }
    }

    companion object {
        fun showIntro(): NavDirections =
            ActionOnlyNavDirections(R.id.showIntro)

        fun showQuiz(quizRequest: QuizRequest): NavDirections = ShowQuizAction(quizRequest)
    }
}
