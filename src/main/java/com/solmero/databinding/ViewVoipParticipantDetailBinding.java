/*
 * Binds a participant detail layout, rooted in a ConstraintLayout, to its name, status and
 * role-tag text views, its avatar view and its call button. Both inflate overloads create a
 * detached root, add it to a parent only on request, and pass it to bind. bind looks up the five
 * children in order and throws on the first one it cannot find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewVoipParticipantDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView participantStatus;

  @NonNull
  public final TextView roleTagName;

  @NonNull
  public final AvatarView voipAvatar;

  @NonNull
  public final Button voipCall;

  private ViewVoipParticipantDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView participantName, @NonNull TextView participantStatus,
      @NonNull TextView roleTagName, @NonNull AvatarView voipAvatar, @NonNull Button voipCall) {
    this.rootView = rootView;
    this.participantName = participantName;
    this.participantStatus = participantStatus;
    this.roleTagName = roleTagName;
    this.voipAvatar = voipAvatar;
    this.voipCall = voipCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipParticipantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params; a caller
    // that attaches the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoipParticipantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.view_voip_participant_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoipParticipantDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If participant_name and participant_status are found but role_tag_name is not, the break
    // leaves id at R.id.role_tag_name, and the message names that view.
    missingId: {
      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_status;
      TextView participantStatus = ViewBindings.findChildViewById(rootView, id);
      if (participantStatus == null) {
        break missingId;
      }

      id = R.id.role_tag_name;
      TextView roleTagName = ViewBindings.findChildViewById(rootView, id);
      if (roleTagName == null) {
        break missingId;
      }

      id = R.id.voip_avatar;
      AvatarView voipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voipAvatar == null) {
        break missingId;
      }

      id = R.id.voip_call;
      Button voipCall = ViewBindings.findChildViewById(rootView, id);
      if (voipCall == null) {
        break missingId;
      }

      // If bind is handed a root that is not a ConstraintLayout or a subclass of it, the cast
      // throws a ClassCastException even though every child was found.
      return new ViewVoipParticipantDetailBinding((ConstraintLayout) rootView, participantName,
          participantStatus, roleTagName, voipAvatar, voipCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
