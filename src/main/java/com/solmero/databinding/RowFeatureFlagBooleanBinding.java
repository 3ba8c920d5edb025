/*
 * Gives typed, non-null handles to the four children of the row_feature_flag_boolean layout, which
 * sit under a ConstraintLayout root. Inflation always routes through bind. bind looks up each
 * child by id and throws on the first one absent, so a returned binding has every field set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solmero.R;

public final class RowFeatureFlagBooleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flagName;

  @NonNull
  public final TextView flagStatus;

  /**
   * A SwitchMaterial from Material Components. A view of another class under flag_value fails the
   * cast that the generic lookup result gets on assignment.
   */
  @NonNull
  public final SwitchMaterial flagValue;

  @NonNull
  public final CheckBox overrideCheckbox;

  private RowFeatureFlagBooleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flagName, @NonNull TextView flagStatus,
      @NonNull SwitchMaterial flagValue, @NonNull CheckBox overrideCheckbox) {
    this.rootView = rootView;
    this.flagName = flagName;
    this.flagStatus = flagStatus;
    this.flagValue = flagValue;
    this.overrideCheckbox = overrideCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeatureFlagBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeatureFlagBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.row_feature_flag_boolean, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeatureFlagBooleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order, so the first missing view in that order is the one named when
    // bind fails.
    missingId: {
      id = R.id.flag_name;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) {
        break missingId;
      }

      id = R.id.flag_status;
      TextView flagStatus = ViewBindings.findChildViewById(rootView, id);
      if (flagStatus == null) {
        break missingId;
      }

      id = R.id.flag_value;
      SwitchMaterial flagValue = ViewBindings.findChildViewById(rootView, id);
      if (flagValue == null) {
        break missingId;
      }

      id = R.id.override_checkbox;
      CheckBox overrideCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (overrideCheckbox == null) {
        break missingId;
      }

      return new RowFeatureFlagBooleanBinding((ConstraintLayout) rootView, flagName, flagStatus,
          flagValue, overrideCheckbox);
    }
    // id still holds the id of the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
