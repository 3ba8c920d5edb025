/*
 * Holds typed references to the gallery picker layout's FrameLayout root, its RecyclerView grid
 * and a TextView. The inflate methods inflate the layout and pass the root to bind. bind requires
 * both children and throws a NullPointerException that names the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentGalleryPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView galleryGrid;

  @NonNull
  public final TextView numPicked;

  private FragmentGalleryPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView galleryGrid, @NonNull TextView numPicked) {
    this.rootView = rootView;
    this.galleryGrid = galleryGrid;
    this.numPicked = numPicked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below because inflating with attachToRoot true would return
    // parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_gallery_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gallery_grid;
      RecyclerView galleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (galleryGrid == null) {
        break missingId;
      }

      id = R.id.num_picked;
      TextView numPicked = ViewBindings.findChildViewById(rootView, id);
      if (numPicked == null) {
        break missingId;
      }

      // bind can be handed a view of any type, so this cast throws ClassCastException when
      // rootView is not a FrameLayout, even if both children were found beneath it.
      return new FragmentGalleryPickerBinding((FrameLayout) rootView, galleryGrid, numPicked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
