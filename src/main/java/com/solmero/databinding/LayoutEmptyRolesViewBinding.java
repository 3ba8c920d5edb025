/*
 * Holds typed references into the layout_empty_roles_view tree, whose root is a CardView. inflate
 * creates the tree detached and attaches it only if asked, then calls bind. bind checks for the
 * pill, the image and the description children in that order and throws, naming the first one it
 * cannot find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutEmptyRolesViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allRolesPill;

  @NonNull
  public final ImageView ivEmptyRolesImg;

  @NonNull
  public final TextView tvRolesDesc;

  private LayoutEmptyRolesViewBinding(@NonNull CardView rootView, @NonNull TextView allRolesPill,
      @NonNull ImageView ivEmptyRolesImg, @NonNull TextView tvRolesDesc) {
    this.rootView = rootView;
    this.allRolesPill = allRolesPill;
    this.ivEmptyRolesImg = ivEmptyRolesImg;
    this.tvRolesDesc = tvRolesDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRolesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRolesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means the returned root is the inflated
    // CardView, not the parent.
    View root = inflater.inflate(R.layout.layout_empty_roles_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRolesViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss, and id is reassigned before each one, so after a break it
      // names the view that failed.
      id = R.id.all_roles_pill;
      TextView allRolesPill = ViewBindings.findChildViewById(rootView, id);
      if (allRolesPill == null) {
        break missingId;
      }

      id = R.id.ivEmptyRolesImg;
      ImageView ivEmptyRolesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRolesImg == null) {
        break missingId;
      }

      id = R.id.tvRolesDesc;
      TextView tvRolesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRolesDesc == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a CardView but has
      // all its children throws ClassCastException here.
      return new LayoutEmptyRolesViewBinding((CardView) rootView, allRolesPill, ivEmptyRolesImg,
          tvRolesDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
