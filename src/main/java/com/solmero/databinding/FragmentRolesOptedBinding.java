/*
 * Maps the fragment_roles_opted layout, a ConstraintLayout root with two Buttons, two TextViews
 * and an ImageView, onto final fields. Both inflate overloads lead to bind, which looks up each
 * child by ID in a fixed order. The instance is built only if all five are found.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentRolesOptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button action;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private FragmentRolesOptedBinding(@NonNull ConstraintLayout root, @NonNull Button action,
      @NonNull Button close, @NonNull TextView header, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.root = root;
    this.action = action;
    this.close = close;
    this.header = header;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRolesOptedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRolesOptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_roles_opted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRolesOptedBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Requires rootView to be this layout's ConstraintLayout root; other view types throw
      // ClassCastException.
      return new FragmentRolesOptedBinding((ConstraintLayout) rootView, action, close, header, icon,
          message);
    }
    // If header and icon are both absent, the break happens at header, so only R.id.header's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
