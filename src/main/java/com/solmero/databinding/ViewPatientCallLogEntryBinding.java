/*
 * Holds typed references to the eleven child views of a call log entry card whose root is a
 * MaterialCardView: an image button, six text views, two ConstraintLayout guidelines and two plain
 * views. inflate builds the view tree from the layout and hands its root to bind. bind resolves
 * every child in a fixed order and returns a holder only when all of them are present. An instance
 * keeps no other state, so callers read the public fields directly and use getRoot to place the
 * card in a parent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solmero.R;

public final class ViewPatientCallLogEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView groupMembers;

  /**
   * Guidelines are required like every other child, so removing one from the layout makes bind
   * throw even when no code reads the field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView patientInfo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View patientInfoBackground;

  @NonNull
  public final View patientInfoDivider;

  @NonNull
  public final TextView patientName;

  /**
   * Private; bind is its only caller and passes each argument only after that argument's null
   * check.
   */
  private ViewPatientCallLogEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton callButton, @NonNull TextView callDuration, @NonNull TextView callStatus,
      @NonNull TextView displayName, @NonNull TextView groupMembers,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView patientInfo, @NonNull View patientInfoBackground,
      @NonNull View patientInfoDivider, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callDuration = callDuration;
    this.callStatus = callStatus;
    this.displayName = displayName;
    this.groupMembers = groupMembers;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.patientInfo = patientInfo;
    this.patientInfoBackground = patientInfoBackground;
    this.patientInfoDivider = patientInfoDivider;
    this.patientName = patientName;
  }

  /**
   * Returned as MaterialCardView rather than View, so card-specific methods are reachable without
   * a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientCallLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientCallLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; false makes the inflater return the card itself, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.view_patient_call_log_entry, parent, false);
    // Attaching by hand after inflation needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientCallLogEntryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // Lookups stop at the first absent child. For example, if the layout lacked call_status, then
    // call_button and call_duration would be found and id would hold R.id.call_status at the
    // break. The error would then carry a resource name of the form package:id/call_status. The
    // children after it are never checked, so each call reports at most one missing id.
    missingId: {
      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_status;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.group_members;
      TextView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.patient_info_background;
      View patientInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoBackground == null) {
        break missingId;
      }

      id = R.id.patient_info_divider;
      View patientInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoDivider == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new ViewPatientCallLogEntryBinding((MaterialCardView) rootView, callButton,
          callDuration, callStatus, displayName, groupMembers, guidelineLeft, guidelineRight,
          patientInfo, patientInfoBackground, patientInfoDivider, patientName);
    }
    // getResourceName turns the numeric id into its readable name, so the exception message
    // identifies the absent child without any lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
