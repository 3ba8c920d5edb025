/*
 * Builds a typed handle on the select_recipient_pill layout: an AvatarView, a display-name text
 * and a remove icon under a ConstraintLayout root. inflate creates the views and passes the root
 * to bind. bind finds the three children by id and returns a binding only when all are present, or
 * throws a NullPointerException naming the first id it cannot find.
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

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class SelectRecipientPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView pillAvatar;

  @NonNull
  public final TextView pillDisplayName;

  @NonNull
  public final ImageView removeButton;

  /**
   * Private, so bind is the only way to get an instance, and all three fields are then non-null.
   */
  private SelectRecipientPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView pillAvatar, @NonNull TextView pillDisplayName,
      @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.pillAvatar = pillAvatar;
    this.pillDisplayName = pillDisplayName;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRecipientPillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRecipientPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root. The false argument keeps the inflater from
    // attaching it.
    View root = inflater.inflate(R.layout.select_recipient_pill, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRecipientPillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pill_avatar;
      // pill_avatar must be an AvatarView. Another view class under that id fails the cast with
      // ClassCastException.
      AvatarView pillAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pillAvatar == null) {
        break missingId;
      }

      id = R.id.pill_display_name;
      TextView pillDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (pillDisplayName == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SelectRecipientPillBinding((ConstraintLayout) rootView, pillAvatar,
          pillDisplayName, removeButton);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
