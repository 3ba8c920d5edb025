/*
 * Wraps the bottom alert dialog layout and exposes six required child views as final fields: two
 * buttons, two images and two texts. Both inflate overloads funnel into bind, which looks up every
 * child by id. It builds the binding only when all six are present and throws otherwise.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.R;

public final class BottomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private BottomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomAlertNegativeButton,
      @NonNull MaterialButton bottomAlertPositiveButton,
      @NonNull ImageView bottomShelfCloseButton, @NonNull TextView bottomShelfDescription,
      @NonNull ImageView shelfTtIcon, @NonNull TextView welcomeShelfHeader) {
    this.rootView = rootView;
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
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is used for the root, while attaching is
    // always false here. The addView below is therefore the one place the view joins parent, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first child not found and skips the remaining lookups.
    missingId: {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new BottomAlertDialogBinding((ConstraintLayout) rootView, bottomAlertNegativeButton,
          bottomAlertPositiveButton, bottomShelfCloseButton, bottomShelfDescription, shelfTtIcon,
          welcomeShelfHeader);
    }
    // For example, if the negative button is found but the positive one is not, id still holds
    // R.id.bottom_alert_positive_button here, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
