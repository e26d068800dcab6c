/*
 * Holds direct references to the views of the genres screen so callers skip repeated lookups.
 * inflate builds the genres_fragment tree and passes its root to bind. bind finds the error text,
 * genres list, progress bar and title text by ID, in that order. It then either returns a binding
 * over the ConstraintLayout root or throws, naming the first ID it could not find.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.quiz.R;

public final class GenresFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView genresRecyclerView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Runs only after bind has found every view, so no argument is null; bind requires the title
   * view to exist, but this constructor does not keep it in a field.
   */
  private GenresFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorTextView,
      @NonNull RecyclerView genresRecyclerView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.genresRecyclerView = genresRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, while a given parent still
    // supplies layout params; attaching by hand afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.genres_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenresFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.genresRecyclerView;
      RecyclerView genresRecyclerView = rootView.findViewById(id);
      if (genresRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new GenresFragmentBinding((ConstraintLayout) rootView, errorTextView,
          genresRecyclerView, progressBar, titleTextView);
    }
    // Only a break leads here, so id is the first lookup that came back null; getResourceName
    // gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
