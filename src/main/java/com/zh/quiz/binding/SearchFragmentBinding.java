/*
 * Binds the search screen and exposes the search view, the artists results list, an empty-state
 * image and group, an error text and a progress bar. inflate creates search_fragment, and bind
 * looks up all six views by ID in field order. The first absent view stops binding with a
 * NullPointerException naming it; otherwise every found view is kept.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.quiz.R;

public final class SearchFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView artistsRecyclerView;

  @NonNull
  public final ImageView emptyImageView;

  /**
   * A ConstraintLayout Group, so a visibility change on it reaches every view it references in one
   * call.
   */
  @NonNull
  public final Group emptySearchGroup;

  @NonNull
  public final TextView errorTextView;

  /**
   * ContentLoadingProgressBar's show and hide apply a minimum delay and a minimum display time, so
   * its visibility can lag the call.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView artistsRecyclerView, @NonNull ImageView emptyImageView,
      @NonNull Group emptySearchGroup, @NonNull TextView errorTextView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.artistsRecyclerView = artistsRecyclerView;
    this.emptyImageView = emptyImageView;
    this.emptySearchGroup = emptySearchGroup;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns search_fragment's own root for bind; parent only supplies layout
    // params, and the root is added to it below when asked.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // A null parent is valid only when this is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.artistsRecyclerView;
      RecyclerView artistsRecyclerView = rootView.findViewById(id);
      if (artistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      ImageView emptyImageView = rootView.findViewById(id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptySearchGroup;
      Group emptySearchGroup = rootView.findViewById(id);
      if (emptySearchGroup == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AppCompat SearchView; a framework SearchView under this ID would fail the cast
      // on assignment with ClassCastException.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchFragmentBinding((ConstraintLayout) rootView, artistsRecyclerView,
          emptyImageView, emptySearchGroup, errorTextView, progressBar, searchView);
    }
    // id names the failed lookup; e.g. with no emptySearchGroup the first two views are found and
    // the message names emptySearchGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
