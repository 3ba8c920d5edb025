/*
 * Exposes the activity_doc_crop layout's image, PolygonView, save button and toolbar as typed
 * final fields. Both inflate overloads build the view tree and pass it to bind, which also accepts
 * a tree inflated elsewhere. bind looks up each required child by ID and either returns a binding
 * or throws, so a returned instance never holds a null view.
 */
package com.solmero.document_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.document_scanner.R;
import com.solmero.document_scanner.views.PolygonView;

/**
 * A generated binding class for the activity_doc_crop.xml view.
 *
 * Views with IDs are made accessible directly through the public fields.
 */
public final class ActivityDocCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it does so after all four views
   * are found.
   */
  private ActivityDocCropBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull PolygonView polygonView, @NonNull Button saveButton,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.image = image;
    this.polygonView = polygonView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDocCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_doc_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocCropBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the order image, polygon_view, save_button, toolbar.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.polygon_view;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws a
      // ClassCastException.
      return new ActivityDocCropBinding((ConstraintLayout) rootView, image, polygonView,
          saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
