/*
 * Exposes the activity_doc_scanner layout's add-image button, image ViewPager2, progress
 * indicator, save button, toolbar and two optional gutter containers as typed fields. inflate
 * builds the view tree and delegates to bind, which can also wrap an existing tree. bind requires
 * five views and throws on the first one it cannot find. The two gutters are looked up without a
 * check, so their fields may be null.
 */
package com.solmero.document_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solmero.document_scanner.R;

/**
 * A generated binding class for the activity_doc_scanner.xml view.
 *
 * Views with IDs are made accessible directly through the public fields.
 */
public final class ActivityDocScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Null when the inflated layout has no bottom_gutter view, so callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout bottomGutter;

  @NonNull
  public final ImageButton addImageButton;

  /**
   * Null when the layout has no gutter view, so it needs the same null check as bottomGutter.
   */
  @Nullable
  public final ConstraintLayout gutter;

  @NonNull
  public final ViewPager2 imageViewpager;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDocScannerBinding(@NonNull ConstraintLayout root,
      @Nullable ConstraintLayout bottomGutter, @NonNull ImageButton addImageButton,
      @Nullable ConstraintLayout gutter, @NonNull ViewPager2 imageViewpager,
      @NonNull CircularProgressIndicator progress, @NonNull Button saveButton,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.bottomGutter = bottomGutter;
    this.addImageButton = addImageButton;
    this.gutter = gutter;
    this.imageViewpager = imageViewpager;
    this.progress = progress;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDocScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doc_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocScannerBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // Required views are checked in the order add_image_button, image_viewpager, progress,
    // save_button, toolbar. A break leaves id holding the ID that failed.
    missingId: {
      id = R.id.add_image_button;
      ImageButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      // The gutters are optional and may be absent from some layout variants.
      ConstraintLayout bottomGutter = ViewBindings.findChildViewById(rootView, R.id.bottom_gutter);

      // Unlike the required lookups, this one leaves id unchanged, so a missing gutter can never
      // appear in the exception message.
      ConstraintLayout gutter = ViewBindings.findChildViewById(rootView, R.id.gutter);

      id = R.id.image_viewpager;
      ViewPager2 imageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewpager == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Casting the root means a layout whose top element is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ActivityDocScannerBinding((ConstraintLayout) rootView, bottomGutter, addImageButton,
          gutter, imageViewpager, progress, saveButton, toolbar);
    }
    // Converts the numeric ID to its resource name for the message. For example, if both progress
    // and toolbar are missing, only progress is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
