/*
 * Binds the view_conversation_patient_care layout, a LinearLayout root with a date TextView and a
 * FlexboxLayout, to final fields. inflate builds the tree and calls bind. bind checks both
 * children in order and either constructs the binding or throws NullPointerException with the
 * resource name of the first ID it could not find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.solmero.R;

public final class ViewConversationPatientCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final FlexboxLayout patientCareBase;

  private ViewConversationPatientCareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull FlexboxLayout patientCareBase) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.patientCareBase = patientCareBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationPatientCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationPatientCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Adding the root to parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.view_conversation_patient_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationPatientCareBinding bind(@NonNull View rootView) {
    int id;
    // If date_text_view is absent, id stays on that value and patient_care_base is never searched.
    // If only the flexbox is missing, id has moved on and the message names patient_care_base.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.patient_care_base;
      FlexboxLayout patientCareBase = ViewBindings.findChildViewById(rootView, id);
      if (patientCareBase == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewConversationPatientCareBinding((LinearLayout) rootView, dateTextView,
          patientCareBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
