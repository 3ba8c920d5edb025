/*
 * Maps a layout with a ConstraintLayout root and five required children onto typed fields, where
 * the root is also published as profileSettingsActivity. inflate builds the tree and calls bind.
 * bind looks up the children by id, casts the root after the second lookup, and builds the binding
 * only if all five were found; otherwise it throws with the missing id's name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivitySettingsProfileBinding implements ViewBinding {
  /**
   * Same object as profileSettingsActivity; bind passes the single cast root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Spinner organizationSpinner;

  @NonNull
  public final ConstraintLayout profileSettingsActivity;

  @NonNull
  public final FrameLayout profileSettingsFragment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolbarArea;

  private ActivitySettingsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Spinner organizationSpinner,
      @NonNull ConstraintLayout profileSettingsActivity,
      @NonNull FrameLayout profileSettingsFragment, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout toolbarArea) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.organizationSpinner = organizationSpinner;
    this.profileSettingsActivity = profileSettingsActivity;
    this.profileSettingsFragment = profileSettingsFragment;
    this.progress = progress;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsProfileBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to that lookup's id; e.g.
    // if progress is absent, close_button, organization_spinner and profile_settings_fragment were
    // found and the error names progress.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.organization_spinner;
      Spinner organizationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (organizationSpinner == null) {
        break missingId;
      }

      // Cast between lookups: a wrong root type throws ClassCastException only when the first two
      // children exist, since a missing one breaks out before this line.
      ConstraintLayout profileSettingsActivity = (ConstraintLayout) rootView;

      id = R.id.profile_settings_fragment;
      FrameLayout profileSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      ConstraintLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      // profileSettingsActivity is given twice, once as the private root and once as the public
      // field.
      return new ActivitySettingsProfileBinding(profileSettingsActivity, closeButton,
          organizationSpinner, profileSettingsActivity, profileSettingsFragment, progress,
          toolbarArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
