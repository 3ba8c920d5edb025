/*
 * Binds view_image_attachment_download, a LinearLayout root containing a TextView for the
 * attachment type. bind finds that TextView by id. It does not search for a second view; instead
 * it treats the root itself as imageDownloadLayout, so getRoot and imageDownloadLayout return the
 * same object. ViewImagePreviewBinding calls bind on a child view it has found, so that child must
 * be a LinearLayout.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewImageAttachmentDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageDownloadAttachmentType;

  /**
   * Holds the root view itself, not a separate child; updating this field's view also updates what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout imageDownloadLayout;

  private ViewImageAttachmentDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageDownloadAttachmentType,
      @NonNull LinearLayout imageDownloadLayout) {
    this.rootView = rootView;
    this.imageDownloadAttachmentType = imageDownloadAttachmentType;
    this.imageDownloadLayout = imageDownloadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageAttachmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageAttachmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point. Attachment happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.view_image_attachment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageAttachmentDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup that can fail, so the exception can only ever name
      // image_download_attachment_type.
      id = R.id.image_download_attachment_type;
      TextView imageDownloadAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadAttachmentType == null) {
        break missingId;
      }

      // The root is the image_download_layout view itself, so no lookup is made and there is no
      // failure path for it. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout imageDownloadLayout = (LinearLayout) rootView;

      return new ViewImageAttachmentDownloadBinding((LinearLayout) rootView,
          imageDownloadAttachmentType, imageDownloadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
