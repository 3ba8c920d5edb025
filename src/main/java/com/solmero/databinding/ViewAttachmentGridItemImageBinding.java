/*
 * Gives typed access to the view_attachment_grid_item_image layout, whose whole content is one
 * SquareImageView root. inflate produces the view, optionally adds it to a parent and calls bind.
 * bind casts the root and stores it both as the root and as attachmentImage.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;
import com.solmero.views.SquareImageView;

public final class ViewAttachmentGridItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView attachmentImage;

  private ViewAttachmentGridItemImageBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentGridItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentGridItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached root is inflated first, so the same bind path serves both attached and detached
    // use.
    View root = inflater.inflate(R.layout.view_attachment_grid_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentGridItemImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SquareImageView fails here with ClassCastException.
    SquareImageView attachmentImage = (SquareImageView) rootView;

    return new ViewAttachmentGridItemImageBinding((SquareImageView) rootView, attachmentImage);
  }
}
