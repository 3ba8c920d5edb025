package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solmero.R;

/**
 * Holds the views of R.layout.row_profile_patient_contact. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class RowProfilePatientContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactRelation;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView optedOutLabel;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ImageButton sendMessageBtn;

  @NonNull
  public final View divider;

  private RowProfilePatientContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactRelation, @NonNull TextView contactName, @NonNull TextView phoneNumber, @NonNull TextView optedOutLabel, @NonNull ImageButton callButton, @NonNull ImageButton sendMessageBtn, @NonNull View divider) {
    this.rootView = rootView;
    this.contactRelation = contactRelation;
    this.contactName = contactName;
    this.phoneNumber = phoneNumber;
    this.optedOutLabel = optedOutLabel;
    this.callButton = callButton;
    this.sendMessageBtn = sendMessageBtn;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfilePatientContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfilePatientContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_profile_patient_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfilePatientContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contact_relation;
      TextView contactRelation = ViewBindings.findChildViewById(rootView, id);
      if (contactRelation == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.opted_out_label;
      TextView optedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (optedOutLabel == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      ImageButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RowProfilePatientContactBinding((ConstraintLayout) rootView, contactRelation, contactName, phoneNumber, optedOutLabel, callButton, sendMessageBtn, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
