/*
 * Builds a typed handle on the select_patient_conversation_fragment layout, which has a
 * RelativeLayout root. The root holds a close button, two MaterialButtons, a divider, a
 * RecyclerView, three texts and a nested patient-contact section. inflate creates the tree and
 * always finishes in bind. bind finds each child by id in a fixed order. For patient_info, bind
 * wraps the found view in a ViewPatientContactBinding, so callers reach that section through a
 * nested binding rather than a raw view. If any required id is absent, bind throws a
 * NullPointerException naming it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.R;

public final class SelectPatientConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton createNewGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView existingConversationRecyclerView;

  @NonNull
  public final TextView existingConversationsText;

  @NonNull
  public final MaterialButton newDirectMessage;

  /**
   * Holds a binding object, not a View. It is built from the view found under R.id.patient_info.
   */
  @NonNull
  public final ViewPatientContactBinding patientInfo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientRelation;

  /**
   * Private, so instances come only from bind, after all nine entries have been found.
   */
  private SelectPatientConversationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton createNewGroup,
      @NonNull View divider, @NonNull RecyclerView existingConversationRecyclerView,
      @NonNull TextView existingConversationsText, @NonNull MaterialButton newDirectMessage,
      @NonNull ViewPatientContactBinding patientInfo, @NonNull TextView patientName,
      @NonNull TextView patientRelation) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.createNewGroup = createNewGroup;
    this.divider = divider;
    this.existingConversationRecyclerView = existingConversationRecyclerView;
    this.existingConversationsText = existingConversationsText;
    this.newDirectMessage = newDirectMessage;
    this.patientInfo = patientInfo;
    this.patientName = patientName;
    this.patientRelation = patientRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPatientConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPatientConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.select_patient_conversation_fragment, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPatientConversationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case names, and each must match the layout exactly as
      // written here.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.createNewGroup;
      MaterialButton createNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (createNewGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so any widget under divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.existingConversationRecyclerView;
      RecyclerView existingConversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (existingConversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.existingConversationsText;
      TextView existingConversationsText = ViewBindings.findChildViewById(rootView, id);
      if (existingConversationsText == null) {
        break missingId;
      }

      id = R.id.newDirectMessage;
      MaterialButton newDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (newDirectMessage == null) {
        break missingId;
      }

      id = R.id.patient_info;
      // Found only as a plain View here, so the usual missing-id check is all that happens before
      // it is handed on.
      View patient_info = ViewBindings.findChildViewById(rootView, id);
      if (patient_info == null) {
        break missingId;
      }
      // The found view is passed to ViewPatientContactBinding.bind. Whatever that call requires of
      // the view is checked there, not in this method.
      ViewPatientContactBinding patientInfo = ViewPatientContactBinding.bind(patient_info);

      // The nested binding is already built at this point. If patientName or patientRelation is
      // then missing, it is dropped along with the thrown exception.
      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientRelation;
      TextView patientRelation = ViewBindings.findChildViewById(rootView, id);
      if (patientRelation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. patientInfo is passed as the nested
      // binding object.
      return new SelectPatientConversationFragmentBinding((RelativeLayout) rootView, closeButton,
          createNewGroup, divider, existingConversationRecyclerView, existingConversationsText,
          newDirectMessage, patientInfo, patientName, patientRelation);
    }
    // id still holds the failed lookup's id. Each id is assigned before its lookup, which keeps
    // the message accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
