/*
 * Binds a gallery picker cell from view_gallery_picker_item: a FrameLayout root holding a project
 * SquareImageView and two plain ImageViews. inflate builds the tree and hands its root to bind.
 * bind looks up gallery_image, icon_selected and video_play in that order and throws on the first
 * one that is absent, naming its id. A binding is created only when all three are present.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.SquareImageView;

public final class ViewGalleryPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's SquareImageView, so the layout's gallery_image element must be that
   * class. The generic lookup result is cast on assignment in bind, and a different view class
   * would raise ClassCastException there.
   */
  @NonNull
  public final SquareImageView galleryImage;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final ImageView videoPlay;

  private ViewGalleryPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView galleryImage, @NonNull ImageView iconSelected,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.iconSelected = iconSelected;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached afterwards,
    // and only when asked, so bind always gets the cell's own root.
    View root = inflater.inflate(R.layout.view_gallery_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup first stores its id, so when the block breaks early the throw below reports
    // exactly the view that was absent.
    missingId: {
      id = R.id.gallery_image;
      SquareImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three children are confirmed present.
      return new ViewGalleryPickerItemBinding((FrameLayout) rootView, galleryImage, iconSelected,
          videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
