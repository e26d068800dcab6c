/*
 * Binds the intro screen layout, whose root must be a ConstraintLayout, and exposes the two mode
 * buttons, the background image, the settings icon and the players-mode switch. inflate creates
 * the intro_fragment tree and passes it to bind. bind looks up nine child views by ID in a fixed
 * order and fails on the first absent one, giving its resource name; only after all nine are found
 * does it build the binding. The app icon, app name, select-mode text and top background must also
 * be present, even though callers get no field for them.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zh.quiz.R;

public final class IntroFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID artistsMode; the other exposed fields below likewise come from
   * bgImageView, genreMode and switchPlayersMode, so renaming those IDs in the layout must be
   * matched in bind.
   */
  @NonNull
  public final Button artistsModeButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button genreModeButton;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final SwitchCompat switchPlayersModeSwitch;

  private IntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIconImageView, @NonNull TextView appNameTextView,
      @NonNull Button artistsModeButton, @NonNull ImageView backgroundImageView,
      @NonNull Button genreModeButton, @NonNull ConstraintLayout introConstraintLayout,
      @NonNull TextView selectModeTextView, @NonNull ImageView settingsImageView,
      @NonNull SwitchCompat switchPlayersModeSwitch, @NonNull View topBackground) {
    this.rootView = rootView;
    this.artistsModeButton = artistsModeButton;
    this.backgroundImageView = backgroundImageView;
    this.genreModeButton = genreModeButton;
    this.settingsImageView = settingsImageView;
    this.switchPlayersModeSwitch = switchPlayersModeSwitch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the return value is intro_fragment's own root, which
    // bind needs; attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.intro_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appIconImageView;
      ImageView appIconImageView = rootView.findViewById(id);
      if (appIconImageView == null) {
        break missingId;
      }

      id = R.id.appNameTextView;
      TextView appNameTextView = rootView.findViewById(id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.artistsMode;
      Button artistsModeButton = rootView.findViewById(id);
      if (artistsModeButton == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.genreMode;
      Button genreModeButton = rootView.findViewById(id);
      if (genreModeButton == null) {
        break missingId;
      }

      // The root itself doubles as introConstraintLayout; this cast runs before the last four
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException even if those
      // views are missing.
      ConstraintLayout introConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.selectModeTextView;
      TextView selectModeTextView = rootView.findViewById(id);
      if (selectModeTextView == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = rootView.findViewById(id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.switchPlayersMode;
      SwitchCompat switchPlayersModeSwitch = rootView.findViewById(id);
      if (switchPlayersModeSwitch == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      return new IntroFragmentBinding((ConstraintLayout) rootView, appIconImageView, appNameTextView,
          artistsModeButton, backgroundImageView, genreModeButton, introConstraintLayout,
          selectModeTextView, settingsImageView, switchPlayersModeSwitch, topBackground);
    }
    // id still holds the lookup that came back null, e.g. topBackground if every earlier view
    // exists, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
