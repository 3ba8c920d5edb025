/*
 * Builds a typed handle on the security_dialog_update layout, whose root is a RelativeLayout. It
 * holds a divider, an icon, two texts and two tappable texts. inflate always ends in bind, which
 * finds each child by id in a fixed order and throws a NullPointerException for the first one it
 * cannot find. A binding therefore only exists when all six views were found.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class SecurityDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any widget class under center_bottom_divider is accepted without
   * a cast failure.
   */
  @NonNull
  public final View centerBottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final TextView securityHeader;

  @NonNull
  public final TextView securityMessage;

  @NonNull
  public final TextView update;

  /**
   * Private, so instances come only from bind, after every field's view has been found.
   */
  private SecurityDialogUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerBottomDivider, @NonNull ImageView icon, @NonNull TextView noThanks,
      @NonNull TextView securityHeader, @NonNull TextView securityMessage,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.centerBottomDivider = centerBottomDivider;
    this.icon = icon;
    this.noThanks = noThanks;
    this.securityHeader = securityHeader;
    this.securityMessage = securityMessage;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. The optional addView below then attaches it, reusing those params.
    View root = inflater.inflate(R.layout.security_dialog_update, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityDialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.center_bottom_divider;
      View centerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomDivider == null) {
        break missingId;
      }

      // Each lookup's result is cast to its variable's type, so a view of the wrong class under an
      // id fails with ClassCastException instead of the missing-view error.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.security_header;
      TextView securityHeader = ViewBindings.findChildViewById(rootView, id);
      if (securityHeader == null) {
        break missingId;
      }

      id = R.id.security_message;
      TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityMessage == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast needs the root of the given tree to be a RelativeLayout.
      return new SecurityDialogUpdateBinding((RelativeLayout) rootView, centerBottomDivider, icon,
          noThanks, securityHeader, securityMessage, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
