/*
 * Builds the navigation actions from the genre screen to the single-player and two-player genre
 * quizzes. Each private action class holds a QuizRequest and puts it in a Bundle under the
 * quizRequest key when the navigator asks for arguments. Callers get these actions only as
 * NavDirections through the companion factories.
 */
package com.zh.quiz.ui.genre

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.QuizRequest
import java.io.Serializable

class GenresFragmentDirections private constructor() {
  private data class ShowGenreQuiz(
    private val quizRequest: QuizRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showGenreQuiz

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable; if QuizRequest is neither, getArguments throws
      // instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(QuizRequest::class.java)) {
        // The key must match the argument name the destination reads.
        result.putParcelable("quizRequest", this.quizRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QuizRequest::class.java)) {
        result.putSerializable("quizRequest", this.quizRequest as Serializable)
      } else {
        throw UnsupportedOperationException(QuizRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ShowGenreTwoPlayersQuiz(
    private val quizRequest: QuizRequest
  ) : NavDirections {
    /**
     * Identical to ShowGenreQuiz apart from this action id.
     */
    override fun getActionId(): Int = R.id.showGenreTwoPlayersQuiz

    override fun getArguments(): Bundle {
      val result = Bundle()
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
  }

  companion object {
    /**
     * Returning the interface keeps the private classes out of callers' reach.
     */
    fun actionShowGenreQuiz(quizRequest: QuizRequest): NavDirections =
        ShowGenreQuiz(quizRequest)

    fun actionShowGenreTwoPlayersQuiz(quizRequest: QuizRequest): NavDirections =
        ShowGenreTwoPlayersQuiz(quizRequest)
  }
}
