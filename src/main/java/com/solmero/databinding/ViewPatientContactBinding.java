/*
 * Binds a contact row whose ConstraintLayout root holds two text views, one for a patient's name
 * and one for further information. The inflate overloads create the view tree and pass its root to
 * bind, which resolves both children by id before constructing the holder.
 * ViewPatientInfoSquareBinding binds the same two ids, with the same field names, against a
 * different layout.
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

import com.solmero.R;

public final class ViewPatientContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactPatientInfo;

  @NonNull
  public final TextView contactPatientName;

  /**
   * Private; bind is the only caller, and it passes each child only after checking that it is
   * non-null.
   */
  private ViewPatientContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactPatientInfo, @NonNull TextView contactPatientName) {
    this.rootView = rootView;
    this.contactPatientInfo = contactPatientInfo;
    this.contactPatientName = contactPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated row unattached, so inflate returns the row's own root;
    // attaching, if requested, happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_patient_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientContactBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // contact_patient_info is checked before contact_patient_name, so a layout missing both
    // reports only contact_patient_info.
    missingId: {
      id = R.id.contact_patient_info;
      TextView contactPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactPatientInfo == null) {
        break missingId;
      }

      id = R.id.contact_patient_name;
      TextView contactPatientName = ViewBindings.findChildViewById(rootView, id);
      if (contactPatientName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with a different root type fails this cast
      // with ClassCastException.
      return new ViewPatientContactBinding((ConstraintLayout) rootView, contactPatientInfo,
          contactPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
