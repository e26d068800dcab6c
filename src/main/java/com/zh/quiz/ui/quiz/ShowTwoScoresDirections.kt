/*
 * Builds the navigation action for a two-player game, carrying both scores and the quiz in one
 * Bundle. actionShowTwoScores wraps the three values in a private NavDirections, which points at
 * the same showResults action id as the single-score action.
 */
package com.zh.quiz.ui.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.Score
import java.io.Serializable

class ShowTwoScoresDirections {
  companion object {
    fun actionShowTwoScores(
      score1: Score,
      score2: Score,
      quiz: Quiz
    ): NavDirections = ShowResults(score1, score2, quiz)
  }

  /**
   * As a data class, two instances holding equal scores and an equal quiz compare equal.
   */
  private data class ShowResults(
    private val score1: Score,
    private val score2: Score,
    private val quiz: Quiz
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showResults

    /**
     * Packs each value according to the first of Parcelable or Serializable that its class
     * implements. Both scores share the Score type, so they always take the same branch, under the
     * keys "score1" and "score2". A class implementing neither throws
     * UnsupportedOperationException when the arguments are read.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Score::class.java)) {
        result.putParcelable("score1", this.score1 as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Score::class.java)) {
        result.putSerializable("score1", this.score1 as Serializable)
      } else {
        throw UnsupportedOperationException(Score::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Score::class.java)) {
        result.putParcelable("score2", this.score2 as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Score::class.java)) {
        result.putSerializable("score2", this.score2 as Serializable)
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
