/*
 * View binding for the bottom_alert_dialog layout. It inflates the layout, looks up each required
 * child by id and keeps them in final fields, so callers reach the barrier, both buttons, the
 * close icon, description, icon and header without their own lookups. Both inflate overloads route
 * through bind, which checks every child and throws if any is missing. A constructed binding
 * therefore always has every field set.
 */
package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.utils.ui.R;

public final class BottomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton bottomAlertNegativeButton;

  @NonNull
  public final MaterialButton bottomAlertPositiveButton;

  @NonNull
  public final ImageView bottomShelfCloseButton;

  @NonNull
  public final TextView bottomShelfDescription;

  @NonNull
  public final ImageView shelfTtIcon;

  @NonNull
  public final TextView welcomeShelfHeader;

  private BottomAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton bottomAlertNegativeButton,
      @NonNull MaterialButton bottomAlertPositiveButton,
      @NonNull ImageView bottomShelfCloseButton, @NonNull TextView bottomShelfDescription,
      @NonNull ImageView shelfTtIcon, @NonNull TextView welcomeShelfHeader) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomAlertNegativeButton = bottomAlertNegativeButton;
    this.bottomAlertPositiveButton = bottomAlertPositiveButton;
    this.bottomShelfCloseButton = bottomShelfCloseButton;
    this.bottomShelfDescription = bottomShelfDescription;
    this.shelfTtIcon = shelfTtIcon;
    this.welcomeShelfHeader = welcomeShelfHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach off so layout params come from the parent, then attaches
    // by hand only when asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAlertDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Labeled block: any missing child breaks out to the error path below, so the return is
    // reached only when every lookup succeeds.
    missingId: {
      // Lookups run in field order, so the error names only the first missing child, even if later
      // ones are missing too.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_alert_negative_button;
      MaterialButton bottomAlertNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlertNegativeButton == null) {
        break missingId;
      }

      id = R.id.bottom_alert_positive_button;
      MaterialButton bottomAlertPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlertPositiveButton == null) {
        break missingId;
      }

      id = R.id.bottom_shelf_close_button;
      ImageView bottomShelfCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomShelfCloseButton == null) {
        break missingId;
      }

      id = R.id.bottom_shelf_description;
      TextView bottomShelfDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomShelfDescription == null) {
        break missingId;
      }

      id = R.id.shelf_tt_icon;
      ImageView shelfTtIcon = ViewBindings.findChildViewById(rootView, id);
      if (shelfTtIcon == null) {
        break missingId;
      }

      id = R.id.welcome_shelf_header;
      TextView welcomeShelfHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeShelfHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new BottomAlertDialogBinding((ConstraintLayout) rootView, barrier,
          bottomAlertNegativeButton, bottomAlertPositiveButton, bottomShelfCloseButton,
          bottomShelfDescription, shelfTtIcon, welcomeShelfHeader);
    }
    // getResourceName turns the numeric id held from the failed lookup into its resource name, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
