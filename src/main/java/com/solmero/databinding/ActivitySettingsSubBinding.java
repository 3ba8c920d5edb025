/*
 * Wraps the settings sub-screen layout, whose ConstraintLayout root holds one fragment container,
 * and exposes both as typed fields. The inflate methods build the view tree and pass it to bind. A
 * caller can also hand bind a root it already has. bind checks for the container and throws if it
 * is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivitySettingsSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout profileSettingsActivity;

  @NonNull
  public final FragmentContainerView settingsSubFragment;

  private ActivitySettingsSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileSettingsActivity,
      @NonNull FragmentContainerView settingsSubFragment) {
    this.rootView = rootView;
    this.profileSettingsActivity = profileSettingsActivity;
    this.settingsSubFragment = settingsSubFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters. Attaching is done separately below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSubBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      // The root itself fills this role, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before the one child lookup runs.
      ConstraintLayout profileSettingsActivity = (ConstraintLayout) rootView;

      id = R.id.settings_sub_fragment;
      FragmentContainerView settingsSubFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubFragment == null) {
        break missingId;
      }

      return new ActivitySettingsSubBinding((ConstraintLayout) rootView, profileSettingsActivity,
          settingsSubFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
