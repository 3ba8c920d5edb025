/*
 * Binds the conversation detail header, a ConstraintLayout with two AvatarViews, an add-avatar
 * image, three TextViews, an overlay view and an included patient contact section. bind resolves
 * the children by id in order and wraps the patient contact view in its own
 * ViewPatientContactBinding, so this binding exposes a nested binding rather than the raw view.
 * Any missing id stops binding and throws with that id's resource name.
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

public final class ViewConversationDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAvatar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView conversationHeaderDetailsText;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView onDutyName;

  /**
   * Nested binding built from the view found under patient_contact.
   */
  @NonNull
  public final ViewPatientContactBinding patientContact;

  @NonNull
  public final AvatarView roleAvatarView;

  @NonNull
  public final View roleWhiteOverlay;

  /**
   * Receives the already built nested binding rather than its view.
   */
  private ViewConversationDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAvatar, @NonNull AvatarView avatarView,
      @NonNull TextView conversationHeaderDetailsText, @NonNull TextView conversationName,
      @NonNull TextView onDutyName, @NonNull ViewPatientContactBinding patientContact,
      @NonNull AvatarView roleAvatarView, @NonNull View roleWhiteOverlay) {
    this.rootView = rootView;
    this.addAvatar = addAvatar;
    this.avatarView = avatarView;
    this.conversationHeaderDetailsText = conversationHeaderDetailsText;
    this.conversationName = conversationName;
    this.onDutyName = onDutyName;
    this.patientContact = patientContact;
    this.roleAvatarView = roleAvatarView;
    this.roleWhiteOverlay = roleWhiteOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated detached; if attachToParent is true it is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.view_conversation_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_avatar;
      ImageView addAvatar = ViewBindings.findChildViewById(rootView, id);
      if (addAvatar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_header_details_text;
      TextView conversationHeaderDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (conversationHeaderDetailsText == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.on_duty_name;
      TextView onDutyName = ViewBindings.findChildViewById(rootView, id);
      if (onDutyName == null) {
        break missingId;
      }

      id = R.id.patient_contact;
      // Looked up as a plain View because typed access to its children comes from the nested
      // binding below.
      View patientContact = ViewBindings.findChildViewById(rootView, id);
      if (patientContact == null) {
        break missingId;
      }
      // Runs only after the null check and before role_avatar_view is looked up; if this call
      // throws, the remaining lookups never run and its exception reaches the caller instead of
      // this method's missing-id error.
      ViewPatientContactBinding binding_patientContact = ViewPatientContactBinding.bind(patientContact);

      id = R.id.role_avatar_view;
      // The found view must be an AvatarView or subclass, or the assignment throws
      // ClassCastException.
      AvatarView roleAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatarView == null) {
        break missingId;
      }

      id = R.id.role_white_overlay;
      View roleWhiteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (roleWhiteOverlay == null) {
        break missingId;
      }

      // Passes binding_patientContact, not the raw patientContact view; the cast requires a
      // ConstraintLayout root.
      return new ViewConversationDetailHeaderBinding((ConstraintLayout) rootView, addAvatar,
          avatarView, conversationHeaderDetailsText, conversationName, onDutyName,
          binding_patientContact, roleAvatarView, roleWhiteOverlay);
    }
    // Reached only through a break; id then names the lookup that returned null, e.g. on_duty_name
    // when the first four children exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
