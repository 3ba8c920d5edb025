/*
 * Binds the layout_patients_empty tree, a CardView holding two images and a title and subtitle
 * text. Both inflate overloads end in bind. bind resolves the four children by ID and returns the
 * holder, or throws a NullPointerException that carries the resource name of the first child it
 * could not find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutPatientsEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView doctorImage;

  @NonNull
  public final ImageView patientImage;

  @NonNull
  public final TextView patientNetworkSubtitle;

  @NonNull
  public final TextView patientNetworkTitle;

  private LayoutPatientsEmptyBinding(@NonNull CardView rootView, @NonNull ImageView doctorImage,
      @NonNull ImageView patientImage, @NonNull TextView patientNetworkSubtitle,
      @NonNull TextView patientNetworkTitle) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.patientImage = patientImage;
    this.patientNetworkSubtitle = patientNetworkSubtitle;
    this.patientNetworkTitle = patientNetworkTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters, and false keeps the addView
    // branch from running against that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_patients_empty, parent, false);
    // parent is marked nullable, but this branch dereferences it, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientsEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // findChildViewById searches below the root, so a matching ID at any depth under the card
      // counts, but the card itself is never matched.
      id = R.id.doctor_image;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.patient_image;
      ImageView patientImage = ViewBindings.findChildViewById(rootView, id);
      if (patientImage == null) {
        break missingId;
      }

      id = R.id.patient_network_subtitle;
      TextView patientNetworkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (patientNetworkSubtitle == null) {
        break missingId;
      }

      id = R.id.patient_network_title;
      TextView patientNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientNetworkTitle == null) {
        break missingId;
      }

      return new LayoutPatientsEmptyBinding((CardView) rootView, doctorImage, patientImage,
          patientNetworkSubtitle, patientNetworkTitle);
    }
    // For example, if both images exist but patient_network_subtitle does not, the block is left
    // with id set to that ID, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
