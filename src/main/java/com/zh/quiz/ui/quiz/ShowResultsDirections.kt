/*
 * Builds the navigation action that carries one player's final score and the quiz to the results
 * destination. A caller gets a NavDirections from actionShowResults and passes it to the
 * navigation controller, which reads the action id and then the argument Bundle.
 */
package com.zh.quiz.ui.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.Score
import java.io.Serializable

class ShowResultsDirections {
  companion object {
    fun actionShowResults(score: Score, quiz: Quiz): NavDirections =
        ShowResults(score, quiz)
  }

  private data class ShowResults(
    private val score: Score,
    private val quiz: Quiz
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showResults

    /**
     * Stores each value under its key ("score", "quiz"), checking Parcelable before Serializable.
     * A type that implements neither throws UnsupportedOperationException when the arguments are
     * read.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Score::class.java)) {
        result.putParcelable("score", this.score as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Score::class.java)) {
        result.putSerializable("score", this.score as Serializable)
      } else {
        throw UnsupportedOperationException(Score::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
        result.putParcelable("quiz", this.quiz as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
        result.putSerializable("quiz", this.quiz as Serializable)
      } else {
        throw UnsupportedOperationException(Quiz::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
