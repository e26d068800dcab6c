/*
 * Builds navigation actions that carry a QuizRequest from the search screen to either the
 * single-player or the two-player artist quiz. Callers get an opaque NavDirections from the
 * companion factories, and the navigation component then reads the action id and the argument
 * Bundle from it. Both action classes store the request under the same "quizRequest" key, so each
 * destination reads it back by that key.
 */
package com.zh.quiz.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.QuizRequest
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    /**
     * As a data class, equality depends on quizRequest alone, so two actions built from equal
     * requests compare equal.
     */
    private data class ShowArtistQuiz(
        private val quizRequest: QuizRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showArtistQuiz

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class, not on the runtime object. Parcelable is tried
            // first and Serializable second. A class that is neither fails with
            // UnsupportedOperationException when the arguments are built, not when the action is
            // created.
            if (Parcelable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putParcelable("quizRequest", this.quizRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putSerializable("quizRequest", this.quizRequest as Serializable)
            } else {
                throw UnsupportedOperationException(
                        QuizRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    /**
     * Packs the request in the same way as ShowArtistQuiz; only the action id differs.
     */
    private data class ShowArtistTwoPlayersQuiz(
        private val quizRequest: QuizRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showArtistTwoPlayersQuiz

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putParcelable("quizRequest", this.quizRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuizRequest::class.java)) {
                result.putSerializable("quizRequest", this.quizRequest as Serializable)
            } else {
                throw UnsupportedOperationException(
                        QuizRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun actionShowArtistQuiz(quizRequest: QuizRequest): NavDirections =
                ShowArtistQuiz(
                        quizRequest = quizRequest
                )

        fun actionShowArtistTwoPlayersQuiz(quizRequest: QuizRequest): NavDirections =
                ShowArtistTwoPlayersQuiz(
                        quizRequest = quizRequest
                )
    }
}
