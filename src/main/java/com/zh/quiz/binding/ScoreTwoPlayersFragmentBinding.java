/*
 * Binds the two-player score screen. It exposes a shared artists list, loading bar and
 * play-related text, plus, for each player, a ConstraintLayout background, a name text, a score
 * text and a Lottie trophy view. inflate creates score_two_players_fragment, and bind resolves
 * twelve IDs in a fixed order. If one is absent, bind throws with the resource name of the first
 * such ID. Only when all are found is the root cast to ConstraintLayout and passed with them to
 * the constructor. A LinearLayout with ID centerLayout is required as well, though it is not kept
 * in a field.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zh.quiz.R;

public final class ScoreTwoPlayersFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView artistsRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView playRelatedTextView;

  /**
   * A nested ConstraintLayout inside the root; bind requires the view with this ID to be of that
   * class, since the typed assignment casts the found view.
   */
  @NonNull
  public final ConstraintLayout player1Background;

  @NonNull
  public final TextView player1TextView;

  @NonNull
  public final ConstraintLayout player2Background;

  @NonNull
  public final TextView player2TextView;

  /**
   * In each player pair, player 1's view is looked up before player 2's, so when both copies are
   * missing the player 1 ID is the one reported.
   */
  @NonNull
  public final TextView scorePlayer1TextView;

  @NonNull
  public final TextView scorePlayer2TextView;

  @NonNull
  public final LottieAnimationView trophyViewPlayer1;

  @NonNull
  public final LottieAnimationView trophyViewPlayer2;

  private ScoreTwoPlayersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView artistsRecyclerView, @NonNull LinearLayout centerLayout,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView playRelatedTextView,
      @NonNull ConstraintLayout player1Background, @NonNull TextView player1TextView,
      @NonNull ConstraintLayout player2Background, @NonNull TextView player2TextView,
      @NonNull TextView scorePlayer1TextView, @NonNull TextView scorePlayer2TextView,
      @NonNull LottieAnimationView trophyViewPlayer1,
      @NonNull LottieAnimationView trophyViewPlayer2) {
    this.rootView = rootView;
    this.artistsRecyclerView = artistsRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.playRelatedTextView = playRelatedTextView;
    this.player1Background = player1Background;
    this.player1TextView = player1TextView;
    this.player2Background = player2Background;
    this.player2TextView = player2TextView;
    this.scorePlayer1TextView = scorePlayer1TextView;
    this.scorePlayer2TextView = scorePlayer2TextView;
    this.trophyViewPlayer1 = trophyViewPlayer1;
    this.trophyViewPlayer2 = trophyViewPlayer2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreTwoPlayersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method gets the layout root back rather than parent; at this step
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.score_two_players_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreTwoPlayersFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.artistsRecyclerView;
      RecyclerView artistsRecyclerView = rootView.findViewById(id);
      if (artistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      // Checked for presence and type like the exposed views; a centerLayout that is not a
      // LinearLayout throws ClassCastException on this assignment.
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.playRelatedTextView;
      TextView playRelatedTextView = rootView.findViewById(id);
      if (playRelatedTextView == null) {
        break missingId;
      }

      id = R.id.player1Background;
      ConstraintLayout player1Background = rootView.findViewById(id);
      if (player1Background == null) {
        break missingId;
      }

      id = R.id.player1TextView;
      TextView player1TextView = rootView.findViewById(id);
      if (player1TextView == null) {
        break missingId;
      }

      id = R.id.player2Background;
      ConstraintLayout player2Background = rootView.findViewById(id);
      if (player2Background == null) {
        break missingId;
      }

      id = R.id.player2TextView;
      TextView player2TextView = rootView.findViewById(id);
      if (player2TextView == null) {
        break missingId;
      }

      id = R.id.scorePlayer1TextView;
      TextView scorePlayer1TextView = rootView.findViewById(id);
      if (scorePlayer1TextView == null) {
        break missingId;
      }

      id = R.id.scorePlayer2TextView;
      TextView scorePlayer2TextView = rootView.findViewById(id);
      if (scorePlayer2TextView == null) {
        break missingId;
      }

      id = R.id.trophyViewPlayer1;
      LottieAnimationView trophyViewPlayer1 = rootView.findViewById(id);
      if (trophyViewPlayer1 == null) {
        break missingId;
      }

      id = R.id.trophyViewPlayer2;
      LottieAnimationView trophyViewPlayer2 = rootView.findViewById(id);
      if (trophyViewPlayer2 == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is some other ViewGroup passes every
      // lookup and fails only here with ClassCastException.
      return new ScoreTwoPlayersFragmentBinding((ConstraintLayout) rootView, artistsRecyclerView,
          centerLayout, loadingProgressBar, playRelatedTextView, player1Background, player1TextView,
          player2Background, player2TextView, scorePlayer1TextView, scorePlayer2TextView,
          trophyViewPlayer1, trophyViewPlayer2);
    }
    // Only a break arrives here, so id is the lookup that returned null, e.g. trophyViewPlayer2
    // when everything else exists; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
