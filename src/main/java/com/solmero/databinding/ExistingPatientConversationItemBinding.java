/*
 * Gives typed access to the views of the existing_patient_conversation_item layout: four TextViews
 * and an AvatarView under a ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * required child by id and fails fast on the first one that is absent. An instance only holds the
 * view references and keeps no other state.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coil.gif.R;

import com.solmero.views.AvatarView;

public final class ExistingPatientConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView name;

  @NonNull
  public final AvatarView selectPatientAvatar;

  @NonNull
  public final TextView title;

  private ExistingPatientConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createdBy, @NonNull TextView members, @NonNull TextView name,
      @NonNull AvatarView selectPatientAvatar, @NonNull TextView title) {
    this.rootView = rootView;
    this.createdBy = createdBy;
    this.members = members;
    this.name = name;
    this.selectPatientAvatar = selectPatientAvatar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingPatientConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its own layout_
    // attributes are ignored until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingPatientConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attachToRoot stays
    // false so inflate returns the layout's own root, which bind must be able to cast, rather than
    // the parent.
    View root = inflater.inflate(com.solmero.R.layout.existing_patient_conversation_item, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingPatientConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = com.solmero.R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = com.solmero.R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = com.solmero.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.solmero.R.id.select_patient_avatar;
      AvatarView selectPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selectPatientAvatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ExistingPatientConversationItemBinding((ConstraintLayout) rootView, createdBy,
          members, name, selectPatientAvatar, title);
    }
    // Only reached by a break, and the message names just the first missing view, not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
