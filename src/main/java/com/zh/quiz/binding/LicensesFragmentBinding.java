/*
 * Gives access to the licenses screen's container of license entries. inflate creates the
 * licenses_fragment tree and bind checks it: it needs a LinearLayout with ID licensesLayout and a
 * title text view. It also casts the root to ConstraintLayout and throws with the resource name of
 * whichever ID is absent first.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zh.quiz.R;

public final class LicensesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout licensesLayout;

  private LicensesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout licensesLayout, @NonNull ConstraintLayout licensesFragmentContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.licensesLayout = licensesLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root, not parent, reaches bind; a null parent
    // is then allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.licenses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.licensesLayout;
      LinearLayout licensesLayout = rootView.findViewById(id);
      if (licensesLayout == null) {
        break missingId;
      }

      // The root serves as licensesFragmentContainer; casting here, between the two lookups, means
      // a non-ConstraintLayout root fails with ClassCastException before the title text is
      // checked.
      ConstraintLayout licensesFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LicensesFragmentBinding((ConstraintLayout) rootView, licensesLayout,
          licensesFragmentContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
