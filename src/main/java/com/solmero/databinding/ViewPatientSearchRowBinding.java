/*
 * Binds a patient search result row: a ConstraintLayout root holding a guideline, an opted-out
 * label, an AvatarView, a nested RecyclerView and two text views. Inflation feeds the root into
 * bind, which requires all six children and throws on the first one that is absent. This class
 * only resolves and holds these views. It sets no text, visibility, adapter or listener on any of
 * them, so all of that is left to the code that uses the row.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewPatientSearchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound even though it is a layout guide, so deleting the guideline from the layout makes every
   * bind of this row throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final TextView optedOutLabel;

  /**
   * findChildViewById returns whatever type the target expects. If the patient_avatar element is
   * not an AvatarView or a subclass of it, the assignment in bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final AvatarView patientAvatar;

  /**
   * A RecyclerView nested inside the row; this class holds the reference only and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView patientContactRecyclerView;

  @NonNull
  public final TextView patientDisplayName;

  @NonNull
  public final TextView patientInfoSubtext;

  /**
   * Private; bind calls it only after each of the six children has passed its null check.
   */
  private ViewPatientSearchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull TextView optedOutLabel,
      @NonNull AvatarView patientAvatar, @NonNull RecyclerView patientContactRecyclerView,
      @NonNull TextView patientDisplayName, @NonNull TextView patientInfoSubtext) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.optedOutLabel = optedOutLabel;
    this.patientAvatar = patientAvatar;
    this.patientContactRecyclerView = patientContactRecyclerView;
    this.patientDisplayName = patientDisplayName;
    this.patientInfoSubtext = patientInfoSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the row receive layout params for that parent while inflate
    // still returns the row's own root for bind.
    View root = inflater.inflate(R.layout.view_patient_search_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientSearchRowBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // Example: if patient_avatar is missing, guideline_left and opted_out_label pass, and the
    // break happens with id set to R.id.patient_avatar. The message then names that id.
    // patient_contact_recycler_view and the two text views are never looked up in that call.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.opted_out_label;
      TextView optedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (optedOutLabel == null) {
        break missingId;
      }

      id = R.id.patient_avatar;
      AvatarView patientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (patientAvatar == null) {
        break missingId;
      }

      id = R.id.patient_contact_recycler_view;
      RecyclerView patientContactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientContactRecyclerView == null) {
        break missingId;
      }

      id = R.id.patient_display_name;
      TextView patientDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (patientDisplayName == null) {
        break missingId;
      }

      id = R.id.patient_info_subtext;
      TextView patientInfoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoSubtext == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewPatientSearchRowBinding((ConstraintLayout) rootView, guidelineLeft,
          optedOutLabel, patientAvatar, patientContactRecyclerView, patientDisplayName,
          patientInfoSubtext);
    }
    // getResourceName converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
