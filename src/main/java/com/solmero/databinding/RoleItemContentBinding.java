/*
 * Binds the role_item_content layout, whose five views are inflated straight into a given parent:
 * an on-duty text, an avatar, an icon, a tag label and a role name text. The parent becomes the
 * root, so inflate and bind both work on the parent. An instance exists only when all five ids
 * resolve within it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class RoleItemContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView onDuty;

  @NonNull
  public final AvatarView roleAvatar;

  @NonNull
  public final ImageView savedRoleIcon;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView tvRoleName;

  private RoleItemContentBinding(@NonNull View rootView, @NonNull TextView onDuty,
      @NonNull AvatarView roleAvatar, @NonNull ImageView savedRoleIcon, @NonNull TextView tagLabel,
      @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.onDuty = onDuty;
    this.roleAvatar = roleAvatar;
    this.savedRoleIcon = savedRoleIcon;
    this.tagLabel = tagLabel;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent", since the inflation
    // below needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the inflated views to parent because the root argument is
    // non-null, so no addView follows.
    inflater.inflate(R.layout.role_item_content, parent);
    return bind(parent);
  }

  @NonNull
  public static RoleItemContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Checked in the order onDuty, role_avatar, savedRoleIcon, tagLabel, tvRoleName. If, say,
    // tagLabel and tvRoleName are both absent, the exception names tagLabel.
    missingId: {
      id = R.id.onDuty;
      TextView onDuty = ViewBindings.findChildViewById(rootView, id);
      if (onDuty == null) {
        break missingId;
      }

      id = R.id.role_avatar;
      AvatarView roleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatar == null) {
        break missingId;
      }

      id = R.id.savedRoleIcon;
      ImageView savedRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedRoleIcon == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View, including the parent from inflate, is
      // accepted as root.
      return new RoleItemContentBinding(rootView, onDuty, roleAvatar, savedRoleIcon, tagLabel,
          tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
