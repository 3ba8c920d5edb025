/*
 * Binds the profile_role_details layout, a MaterialCardView root with three TextViews and one
 * ImageView. inflate builds the tree and optionally attaches it, then bind resolves all four
 * children by id in field order. The binding is built only when every child is found. The fields
 * are final, so the binding stays fixed to that one view tree.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solmero.R;

public final class ProfileRoleDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView handoffDisabled;

  @NonNull
  public final TextView handoffDisabledPrivateGroupsExcluded;

  @NonNull
  public final TextView profileDetailsHeader;

  @NonNull
  public final ImageView roleHandoffIcon;

  private ProfileRoleDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView handoffDisabled, @NonNull TextView handoffDisabledPrivateGroupsExcluded,
      @NonNull TextView profileDetailsHeader, @NonNull ImageView roleHandoffIcon) {
    this.rootView = rootView;
    this.handoffDisabled = handoffDisabled;
    this.handoffDisabledPrivateGroupsExcluded = handoffDisabledPrivateGroupsExcluded;
    this.profileDetailsHeader = profileDetailsHeader;
    this.roleHandoffIcon = roleHandoffIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRoleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRoleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_role_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRoleDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId skips the return, and id keeps the id of the view that was not found. If
    // role_handoff_icon alone is missing, the three TextViews resolve and the error names
    // role_handoff_icon.
    missingId: {
      id = R.id.handoff_disabled;
      TextView handoffDisabled = ViewBindings.findChildViewById(rootView, id);
      if (handoffDisabled == null) {
        break missingId;
      }

      id = R.id.handoff_disabled_private_groups_excluded;
      TextView handoffDisabledPrivateGroupsExcluded = ViewBindings.findChildViewById(rootView, id);
      if (handoffDisabledPrivateGroupsExcluded == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids above; R.id names follow the layout's ids
      // exactly, so both must change together.
      id = R.id.profileDetailsHeader;
      TextView profileDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHeader == null) {
        break missingId;
      }

      id = R.id.role_handoff_icon;
      ImageView roleHandoffIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleHandoffIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ProfileRoleDetailsBinding((MaterialCardView) rootView, handoffDisabled,
          handoffDisabledPrivateGroupsExcluded, profileDetailsHeader, roleHandoffIcon);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
