/*
 * Inflates the settings_fragment layout and looks up its views by id, keeping some of them as
 * fields along with the ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind resolves every id in a fixed order, then either calls the private constructor or throws an
 * error naming the first id it could not find. All fields are final and set once, so a binding
 * refers to exactly one view tree.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zh.quiz.R;

public final class SettingsFragmentBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llLicense;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields. The view with id ll_policy must be a
   * RelativeLayout, or the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPolicy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTermsConditions;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVersion;

  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout llDonate, @NonNull LinearLayout llInstagram,
                                  @NonNull LinearLayout llLicense, @NonNull RelativeLayout llPolicy,
                                  @NonNull LinearLayout llRate, @NonNull LinearLayout llShare,
                                  @NonNull LinearLayout llTermsConditions,
                                  @NonNull LinearLayout llWebsite, @NonNull SwitchCompat relevantAdsSwitch,
                                  @NonNull ConstraintLayout settingsFragment,
                                  @NonNull TextView titleTextView, @NonNull TextView tv2,
                                  @NonNull TextView tvContact, @NonNull TextView tvEmail,
                                  @NonNull TextView tvLicense, @NonNull TextView tvPrivacy,
                                  @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llDonate = llDonate;
    this.llInstagram = llInstagram;
    this.llLicense = llLicense;
    this.llPolicy = llPolicy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llTermsConditions = llTermsConditions;
    this.llWebsite = llWebsite;
    this.tvEmail = tvEmail;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the view that was passed to bind, already typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * The inflater always gets false, so it returns the layout's own root rather than the parent,
   * which is what bind needs to cast. parent is still passed so the root receives layout
   * parameters suited to that container.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw below. Lookups run in the order written. If ll_donate is
    // present but ll_instagram is absent, id is R.id.ll_instagram at the break, and that name ends
    // up in the message.
    missingId: {
      id = R.id.ll_donate;
      LinearLayout llDonate = rootView.findViewById(R.id.ll_donate);
      if (llDonate == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = rootView.findViewById(R.id.ll_instagram);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = rootView.findViewById(R.id.ll_license);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      RelativeLayout llPolicy = rootView.findViewById(R.id.ll_policy);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = rootView.findViewById(R.id.ll_rate);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_terms_conditions;
      LinearLayout llTermsConditions = rootView.findViewById(R.id.ll_terms_conditions);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.ll_website;
      LinearLayout llWebsite = rootView.findViewById(R.id.ll_website);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.relevant_ads_switch;
      SwitchCompat relevantAdsSwitch = rootView.findViewById(R.id.relevant_ads_switch);
      if (relevantAdsSwitch == null) {
        break missingId;
      }

      // The root view itself fills this argument, so no lookup runs and id keeps the value from
      // the switch lookup.
      ConstraintLayout settingsFragment = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(R.id.tv_email);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = rootView.findViewById(R.id.tv_license);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, llDonate, llInstagram,
          llLicense, llPolicy, llRate, llShare, llTermsConditions, llWebsite, relevantAdsSwitch,
          settingsFragment, titleTextView, tv2, tvContact, tvEmail, tvLicense, tvPrivacy,
          tvVersion);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at inflate or bind time, before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
