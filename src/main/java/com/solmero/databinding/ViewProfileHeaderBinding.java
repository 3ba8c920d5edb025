/*
 * Holds typed references to the views of the view_profile_header layout: a ConstraintLayout root
 * with buttons, avatar views, text labels, a barrier, an overlay view and a nested patient contact
 * binding. Callers either inflate the layout, which then hands the new root to bind, or call bind
 * on a view they already inflated. bind looks up each required view in a fixed order and builds
 * the instance only when all of them are found, so every public field is non-null once an instance
 * exists.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Instances cannot change after construction, and the private constructor means bind is the only
 * way to create one.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot with its concrete
   * ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FloatingActionButton calendarIcon;

  @NonNull
  public final FloatingActionButton callIcon;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet it is looked up like the other views
   * and bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier fabActionsBarrier;

  @NonNull
  public final FloatingActionButton messageIcon;

  @NonNull
  public final TextView onDutyHours;

  @NonNull
  public final TextView onDutyName;

  @NonNull
  public final TextView optedOutLabel;

  @NonNull
  public final TextView participantDetails;

  @NonNull
  public final TextView participantName;

  /**
   * Nested binding for the child view with id patient_contact, exposed as a binding so callers
   * reach its views without their own lookups.
   */
  @NonNull
  public final ViewPatientContactBinding patientContact;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Button requestToJoinButton;

  @NonNull
  public final AvatarView roleAvatarView;

  @NonNull
  public final View roleWhiteOverlay;

  /**
   * Receives references that bind has already checked for null and stores them as given.
   */
  private ViewProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateButton, @NonNull AvatarView avatarView,
      @NonNull FloatingActionButton calendarIcon, @NonNull FloatingActionButton callIcon,
      @NonNull Barrier fabActionsBarrier, @NonNull FloatingActionButton messageIcon,
      @NonNull TextView onDutyHours, @NonNull TextView onDutyName, @NonNull TextView optedOutLabel,
      @NonNull TextView participantDetails, @NonNull TextView participantName,
      @NonNull ViewPatientContactBinding patientContact, @NonNull TextView phoneLabel,
      @NonNull TextView phoneNumber, @NonNull Button requestToJoinButton,
      @NonNull AvatarView roleAvatarView, @NonNull View roleWhiteOverlay) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.avatarView = avatarView;
    this.calendarIcon = calendarIcon;
    this.callIcon = callIcon;
    this.fabActionsBarrier = fabActionsBarrier;
    this.messageIcon = messageIcon;
    this.onDutyHours = onDutyHours;
    this.onDutyName = onDutyName;
    this.optedOutLabel = optedOutLabel;
    this.participantDetails = participantDetails;
    this.participantName = participantName;
    this.patientContact = patientContact;
    this.phoneLabel = phoneLabel;
    this.phoneNumber = phoneNumber;
    this.requestToJoinButton = requestToJoinButton;
    this.roleAvatarView = roleAvatarView;
    this.roleWhiteOverlay = roleWhiteOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps root as the layout's own root view; with true the inflater
   * would return parent, and bind would search the wrong view. Here parent only supplies layout
   * params, and attachToParent true needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching and leaves the labeled block at the first null, so no
   * later lookup runs. For example, if callIcon is absent, activate_button, avatar_view and
   * calendarIcon are found, id becomes R.id.callIcon, that lookup returns null and the break skips
   * the return.
   */
  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.activate_button;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      FloatingActionButton calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.callIcon;
      FloatingActionButton callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.fab_actions_barrier;
      Barrier fabActionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fabActionsBarrier == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      FloatingActionButton messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.on_duty_hours;
      TextView onDutyHours = ViewBindings.findChildViewById(rootView, id);
      if (onDutyHours == null) {
        break missingId;
      }

      id = R.id.on_duty_name;
      TextView onDutyName = ViewBindings.findChildViewById(rootView, id);
      if (onDutyName == null) {
        break missingId;
      }

      id = R.id.opted_out_label;
      TextView optedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (optedOutLabel == null) {
        break missingId;
      }

      id = R.id.participant_details;
      TextView participantDetails = ViewBindings.findChildViewById(rootView, id);
      if (participantDetails == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.patient_contact;
      // patient_contact is fetched as a plain View first and then handed to
      // ViewPatientContactBinding.bind, and any exception thrown there passes out of this bind
      // unchanged.
      View patientContact = ViewBindings.findChildViewById(rootView, id);
      if (patientContact == null) {
        break missingId;
      }
      ViewPatientContactBinding binding_patientContact = ViewPatientContactBinding.bind(patientContact);

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.request_to_join_button;
      Button requestToJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (requestToJoinButton == null) {
        break missingId;
      }

      id = R.id.role_avatar_view;
      AvatarView roleAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatarView == null) {
        break missingId;
      }

      id = R.id.role_white_overlay;
      View roleWhiteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (roleWhiteOverlay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewProfileHeaderBinding((ConstraintLayout) rootView, activateButton, avatarView,
          calendarIcon, callIcon, fabActionsBarrier, messageIcon, onDutyHours, onDutyName,
          optedOutLabel, participantDetails, participantName, binding_patientContact, phoneLabel,
          phoneNumber, requestToJoinButton, roleAvatarView, roleWhiteOverlay);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found;
    // getResourceName turns that integer into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
