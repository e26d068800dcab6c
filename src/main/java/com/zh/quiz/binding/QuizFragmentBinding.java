/*
 * Binds the single-player quiz layout. It exposes the answer choices, the countdown bar, the error
 * and loading indicators, the next button, the question title, the question view group, the cover
 * image and the score text. inflate produces the quiz_fragment tree and bind resolves ten IDs one
 * after another. The first lookup that finds nothing stops the sequence and its ID goes into the
 * exception message; otherwise all views go to the private constructor together with the root cast
 * to ConstraintLayout. The view with ID rolloutView must exist for binding to succeed, though it
 * is not exposed.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zh.quiz.R;
import com.zh.quiz.ui.customview.ChoicesView;
import com.zh.quiz.ui.customview.CountdownProgressBar;
import com.zh.quiz.ui.customview.QuizImageView;

public final class QuizFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChoicesView choicesView;

  @NonNull
  public final CountdownProgressBar countdownProgressBar;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView questionTitle;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout at once.
   */
  @NonNull
  public final Group questionViews;

  @NonNull
  public final QuizImageView quizCoverImageView;

  @NonNull
  public final TextView scoreTextView;

  private QuizFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChoicesView choicesView, @NonNull CountdownProgressBar countdownProgressBar,
      @NonNull TextView errorTextView, @NonNull ProgressBar loadingProgressBar,
      @NonNull Button nextButton, @NonNull TextView questionTitle, @NonNull Group questionViews,
      @NonNull QuizImageView quizCoverImageView, @NonNull View rolloutView,
      @NonNull TextView scoreTextView) {
    this.rootView = rootView;
    this.choicesView = choicesView;
    this.countdownProgressBar = countdownProgressBar;
    this.errorTextView = errorTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
    this.questionTitle = questionTitle;
    this.questionViews = questionViews;
    this.quizCoverImageView = quizCoverImageView;
    this.scoreTextView = scoreTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns quiz_fragment's root so bind gets the right view; parent still
    // decides layout params, and attaching is done next only on request.
    View root = inflater.inflate(R.layout.quiz_fragment, parent, false);
    // If this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choicesView;
      // findViewById's generic result is cast on assignment, so a view with this ID but another
      // class throws ClassCastException rather than reaching the missing-view message; the same
      // holds for each typed lookup below.
      ChoicesView choicesView = rootView.findViewById(id);
      if (choicesView == null) {
        break missingId;
      }

      id = R.id.countdownProgressBar;
      CountdownProgressBar countdownProgressBar = rootView.findViewById(id);
      if (countdownProgressBar == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.questionViews;
      Group questionViews = rootView.findViewById(id);
      if (questionViews == null) {
        break missingId;
      }

      id = R.id.quizCoverImageView;
      QuizImageView quizCoverImageView = rootView.findViewById(id);
      if (quizCoverImageView == null) {
        break missingId;
      }

      id = R.id.rolloutView;
      View rolloutView = rootView.findViewById(id);
      if (rolloutView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = rootView.findViewById(id);
      if (scoreTextView == null) {
        break missingId;
      }

      return new QuizFragmentBinding((ConstraintLayout) rootView, choicesView,
          countdownProgressBar, errorTextView, loadingProgressBar, nextButton, questionTitle,
          questionViews, quizCoverImageView, rolloutView, scoreTextView);
    }
    // Only a break leads here; for example, if all views up to nextButton exist but questionTitle
    // does not, id is questionTitle and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
