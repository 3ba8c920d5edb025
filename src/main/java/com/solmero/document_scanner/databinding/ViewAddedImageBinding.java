/*
 * Exposes the view_added_image layout's image, position label and five action buttons (effects,
 * crop, remove, retake, rotate) as typed final fields. Either inflate overload builds the tree and
 * hands it to bind, or callers pass an existing tree to bind directly. bind resolves all seven
 * children by ID and builds the binding only if every one is present. Otherwise it throws, naming
 * the first missing view.
 */
package com.solmero.document_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.document_scanner.R;

/**
 * A generated binding class for the view_added_image.xml view.
 *
 * Views with IDs are made accessible directly through the public fields.
 */
public final class ViewAddedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton addEffects;

  @NonNull
  public final ImageButton cropImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageButton removeImage;

  @NonNull
  public final ImageButton retakeImage;

  @NonNull
  public final ImageButton rotateImage;

  /**
   * Private, so instances come only from bind, after each of the seven views has passed its null
   * check.
   */
  private ViewAddedImageBinding(@NonNull ConstraintLayout root, @NonNull ImageButton addEffects,
      @NonNull ImageButton cropImage, @NonNull ImageView image, @NonNull TextView position,
      @NonNull ImageButton removeImage, @NonNull ImageButton retakeImage,
      @NonNull ImageButton rotateImage) {
    this.root = root;
    this.addEffects = addEffects;
    this.cropImage = cropImage;
    this.image = image;
    this.position = position;
    this.removeImage = removeImage;
    this.retakeImage = retakeImage;
    this.rotateImage = rotateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAddedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attachment then happens only through addView when requested.
    View root = inflater.inflate(R.layout.view_added_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddedImageBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // Lookups run in the order add_effects, crop_image, image, position, remove_image,
    // retake_image, rotate_image. The first null breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.add_effects;
      ImageButton addEffects = ViewBindings.findChildViewById(rootView, id);
      if (addEffects == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageButton cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageButton removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.retake_image;
      ImageButton retakeImage = ViewBindings.findChildViewById(rootView, id);
      if (retakeImage == null) {
        break missingId;
      }

      id = R.id.rotate_image;
      ImageButton rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout, otherwise
      // bind throws a ClassCastException.
      return new ViewAddedImageBinding((ConstraintLayout) rootView, addEffects, cropImage, image,
          position, removeImage, retakeImage, rotateImage);
    }
    // If, for example, both position and rotate_image are absent, the loop stops at position, so
    // the message names position and stops there without checking later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
