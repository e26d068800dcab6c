/*
 * Provides the navigation action from the score screen into a new quiz. showQuiz wraps a
 * QuizRequest in a private NavDirections that targets R.id.showQuiz. When asked for arguments, it
 * puts the request into a fresh Bundle under "quizRequest". The private constructor leaves the
 * companion factory as the only way in.
 */
package com.zh.quiz.ui.score

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.QuizRequest
import java.io.Serializable

class ScoreQuizDirections private constructor() {
    private class ShowQuizAction constructor(
        private val quizRequest: QuizRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showQuiz

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable takes precedence over Serializable. The test depends only on the declared
            // class, so it gives the same result for every request.
            if (Parcelable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putParcelable("quizRequest", this.quizRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putSerializable("quizRequest", this.quizRequest as Serializable)
            } else {
                throw UnsupportedOperationException(QuizRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Equality and hashCode both rest only on quizRequest, so two actions built from equal
         * requests are interchangeable as map or set keys.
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
        fun showQuiz(quizRequest: QuizRequest): NavDirections = ShowQuizAction(quizRequest)
    }
}
