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
import com.solmero.R;

/**
 * Holds the views of R.layout.view_scheduling_row. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class ViewSchedulingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactIdentifier;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView messageDetails;

  @NonNull
  public final TextView messageOccurrence;

  @NonNull
  public final TextView optedOutLabel;

  @NonNull
  public final TextView patientDisplayName;

  @NonNull
  public final TextView patientInfo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView timezone;

  private ViewSchedulingRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactIdentifier, @NonNull TextView dateHeader, @NonNull TextView displayName, @NonNull TextView messageDetails, @NonNull TextView messageOccurrence, @NonNull TextView optedOutLabel, @NonNull TextView patientDisplayName, @NonNull TextView patientInfo, @NonNull TextView status, @NonNull TextView time, @NonNull TextView timePeriod, @NonNull TextView timezone) {
    this.rootView = rootView;
    this.contactIdentifier = contactIdentifier;
    this.dateHeader = dateHeader;
    this.displayName = displayName;
    this.messageDetails = messageDetails;
    this.messageOccurrence = messageOccurrence;
    this.optedOutLabel = optedOutLabel;
    this.patientDisplayName = patientDisplayName;
    this.patientInfo = patientInfo;
    this.status = status;
    this.time = time;
    this.timePeriod = timePeriod;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchedulingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSchedulingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scheduling_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSchedulingRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contact_identifier;
      TextView contactIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (contactIdentifier == null) {
        break missingId;
      }

      id = R.id.date_header;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.message_details;
      TextView messageDetails = ViewBindings.findChildViewById(rootView, id);
      if (messageDetails == null) {
        break missingId;
      }

      id = R.id.message_occurrence;
      TextView messageOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (messageOccurrence == null) {
        break missingId;
      }

      id = R.id.opted_out_label;
      TextView optedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (optedOutLabel == null) {
        break missingId;
      }

      id = R.id.patient_display_name;
      TextView patientDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (patientDisplayName == null) {
        break missingId;
      }

      id = R.id.patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      return new ViewSchedulingRowBinding((ConstraintLayout) rootView, contactIdentifier, dateHeader, displayName, messageDetails, messageOccurrence, optedOutLabel, patientDisplayName, patientInfo, status, time, timePeriod, timezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
