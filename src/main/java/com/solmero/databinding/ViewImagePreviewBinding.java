/*
 * Binds view_image_preview. This layout's views are inflated straight into a parent supplied by
 * the caller, so the binding's root is that parent rather than a view of its own. inflate requires
 * the parent, adds the layout's contents to it and calls bind on the parent. bind finds two child
 * views by id and wraps each in its own binding, ViewAttachmentErrorBinding and
 * ViewImageAttachmentDownloadBinding. It then finds the play, preview and type views, and the
 * first missing id stops the process with an exception naming it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewImagePreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds a nested binding rather than a view, so the children of that section are reached through
   * it.
   */
  @NonNull
  public final ViewAttachmentErrorBinding attachmentErrorLayout;

  @NonNull
  public final ViewImageAttachmentDownloadBinding imageDownloadLayout;

  @NonNull
  public final ImageView imageviewPlay;

  @NonNull
  public final ImageView imageviewPreview;

  @NonNull
  public final TextView imageviewType;

  /**
   * Called only from bind with the parent as rootView, after both nested bindings and all three
   * direct views have been resolved.
   */
  private ViewImagePreviewBinding(@NonNull View rootView,
      @NonNull ViewAttachmentErrorBinding attachmentErrorLayout,
      @NonNull ViewImageAttachmentDownloadBinding imageDownloadLayout,
      @NonNull ImageView imageviewPlay, @NonNull ImageView imageviewPreview,
      @NonNull TextView imageviewType) {
    this.rootView = rootView;
    this.attachmentErrorLayout = attachmentErrorLayout;
    this.imageDownloadLayout = imageDownloadLayout;
    this.imageviewPlay = imageviewPlay;
    this.imageviewPreview = imageviewPreview;
    this.imageviewType = imageviewType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected explicitly; without a
    // parent there is no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is not
    // needed because bind is given parent directly.
    inflater.inflate(R.layout.view_image_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.attachment_error_layout;
      // The view found here is passed to ViewAttachmentErrorBinding.bind, so its children are
      // looked up through that binding rather than here.
      View attachmentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentErrorLayout == null) {
        break missingId;
      }
      ViewAttachmentErrorBinding binding_attachmentErrorLayout = ViewAttachmentErrorBinding.bind(attachmentErrorLayout);

      id = R.id.image_download_layout;
      View imageDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadLayout == null) {
        break missingId;
      }
      // ViewImageAttachmentDownloadBinding.bind casts the view it receives to LinearLayout, so
      // image_download_layout must be one. That call also throws, naming
      // image_download_attachment_type, if that TextView is missing inside it.
      ViewImageAttachmentDownloadBinding binding_imageDownloadLayout = ViewImageAttachmentDownloadBinding.bind(imageDownloadLayout);

      id = R.id.imageview_play;
      ImageView imageviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlay == null) {
        break missingId;
      }

      id = R.id.imageview_preview;
      ImageView imageviewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPreview == null) {
        break missingId;
      }

      id = R.id.imageview_type;
      TextView imageviewType = ViewBindings.findChildViewById(rootView, id);
      if (imageviewType == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any container passed as parent is accepted.
      return new ViewImagePreviewBinding(rootView, binding_attachmentErrorLayout,
          binding_imageDownloadLayout, imageviewPlay, imageviewPreview, imageviewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
