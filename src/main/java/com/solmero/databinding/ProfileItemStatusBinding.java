/*
 * Binds the profile_item_status layout: a CardView root with a header TextView and a status
 * TextView. inflate builds the tree, optionally attaches it to parent, and passes it to bind,
 * which must find both children before any binding exists.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ProfileItemStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView profileCardHeader;

  @NonNull
  public final TextView profileStatus;

  private ProfileItemStatusBinding(@NonNull CardView rootView, @NonNull TextView profileCardHeader,
      @NonNull TextView profileStatus) {
    this.rootView = rootView;
    this.profileCardHeader = profileCardHeader;
    this.profileStatus = profileStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from parent when
    // one is supplied; attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // profile_card_header is checked first, so if both views are missing the exception names that
    // id. If only profile_status is missing, id is R.id.profile_status when the block exits.
    missingId: {
      id = R.id.profile_card_header;
      TextView profileCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileCardHeader == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other type throws ClassCastException.
      return new ProfileItemStatusBinding((CardView) rootView, profileCardHeader, profileStatus);
    }
    // The resource name, not the integer id, goes into the message, so the failure reads as the
    // missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
