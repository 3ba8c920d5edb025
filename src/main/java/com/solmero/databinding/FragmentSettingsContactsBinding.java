/*
 * Gives typed access to the contact settings layout. inflate builds the tree, and bind locates six
 * required children by id in a fixed order, then hands them to the private constructor with the
 * root cast to ConstraintLayout. A missing child ends the search at once and bind throws a
 * NullPointerException naming that id, so every field of a built instance is set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solmero.R;

public final class FragmentSettingsContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both divider fields are typed as plain View, so a view of any class with these ids satisfies
   * bind; no narrower cast is applied to them.
   */
  @NonNull
  public final View contactMatchingDivider;

  @NonNull
  public final SwitchMaterial contactMatchingSwitch;

  @NonNull
  public final View contactRowDivider;

  @NonNull
  public final SwitchMaterial enableCallerIdSwitch;

  /**
   * Stored as found; this class sets neither its text nor its visibility.
   */
  @NonNull
  public final TextView osPermissionMissing;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contactMatchingDivider, @NonNull SwitchMaterial contactMatchingSwitch,
      @NonNull View contactRowDivider, @NonNull SwitchMaterial enableCallerIdSwitch,
      @NonNull TextView osPermissionMissing, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactMatchingDivider = contactMatchingDivider;
    this.contactMatchingSwitch = contactMatchingSwitch;
    this.contactRowDivider = contactRowDivider;
    this.enableCallerIdSwitch = enableCallerIdSwitch;
    this.osPermissionMissing = osPermissionMissing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, reaches bind; parent only
    // supplies LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both dividers were missing the error would name
      // contact_matching_divider, the first one checked.
      id = R.id.contact_matching_divider;
      View contactMatchingDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactMatchingDivider == null) {
        break missingId;
      }

      id = R.id.contact_matching_switch;
      SwitchMaterial contactMatchingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactMatchingSwitch == null) {
        break missingId;
      }

      id = R.id.contact_row_divider;
      View contactRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactRowDivider == null) {
        break missingId;
      }

      id = R.id.enable_caller_id_switch;
      SwitchMaterial enableCallerIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableCallerIdSwitch == null) {
        break missingId;
      }

      id = R.id.os_permission_missing;
      TextView osPermissionMissing = ViewBindings.findChildViewById(rootView, id);
      if (osPermissionMissing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as ClassCastException
      // only after all six children were found.
      return new FragmentSettingsContactsBinding((ConstraintLayout) rootView,
          contactMatchingDivider, contactMatchingSwitch, contactRowDivider, enableCallerIdSwitch,
          osPermissionMissing, toolbar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves the
    // view that was missing rather than one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
