/*
 * Builds the navigation actions the intro screen can trigger, each pairing an action id with the
 * arguments its destination needs. The private constructor and private classes leave the companion
 * functions as the only entry points. showSettings carries no arguments, while showGenres and
 * showSearch wrap the chosen PlayerMode. The argument bundle is built only when getArguments is
 * called, and the mode is stored under the key "playerMode".
 */
package com.zh.quiz.ui.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zh.quiz.R
import com.zh.quiz.model.PlayerMode
import java.io.Serializable

class IntroFragmentDirections private constructor() {
  private data class ShowGenres(
    public val playerMode: PlayerMode,
  ) : NavDirections {
    /**
     * Being a data class, two instances are equal when they hold the same playerMode.
     */
    public override fun getActionId(): Int = R.id.showGenres

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the class, not the value. Parcelable wins if both interfaces apply, and
      // the throw is reached only if PlayerMode is neither, so that failure appears when
      // getArguments runs, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(PlayerMode::class.java)) {
        result.putParcelable("playerMode", this.playerMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerMode::class.java)) {
        result.putSerializable("playerMode", this.playerMode as Serializable)
      } else {
        throw UnsupportedOperationException(PlayerMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Matches ShowGenres except for the action id, so any change to how the mode is stored must be
   * made in both classes.
   */
  private data class ShowSearch(
    public val playerMode: PlayerMode,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.showSearch

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PlayerMode::class.java)) {
        result.putParcelable("playerMode", this.playerMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerMode::class.java)) {
        result.putSerializable("playerMode", this.playerMode as Serializable)
      } else {
        throw UnsupportedOperationException(PlayerMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * Carries only the action id, with an empty argument bundle.
     */
    public fun showSettings(): NavDirections = ActionOnlyNavDirections(R.id.showSettings)

    public fun showGenres(playerMode: PlayerMode): NavDirections = ShowGenres(playerMode)

    public fun showSearch(playerMode: PlayerMode): NavDirections = ShowSearch(playerMode)
  }
}
