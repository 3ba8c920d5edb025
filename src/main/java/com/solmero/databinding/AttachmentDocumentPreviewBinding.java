/*
 * Binds the attachment_document_preview layout to typed fields, including a nested
 * ViewAttachmentErrorBinding for the error sub-layout. inflate adds the layout's views straight
 * into the given parent and then binds parent itself, so getRoot returns that parent. bind looks
 * up each id in order and throws a NullPointerException naming the first one that is missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

import java.util.Objects;

public final class AttachmentDocumentPreviewBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent inflate was given or whatever view
   * bind is called with.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView attachmentDocumentPreviewDownloadIcon;

  @NonNull
  public final ProgressBar attachmentDocumentPreviewDownloadProgressBar;

  @NonNull
  public final ImageView attachmentDocumentPreviewIcon;

  @NonNull
  public final TextView attachmentDocumentPreviewTitle;

  /**
   * A nested binding rather than a bare view, so the error layout's own children are reached
   * through its fields.
   */
  @NonNull
  public final ViewAttachmentErrorBinding attachmentErrorLayout;

  private AttachmentDocumentPreviewBinding(@NonNull View rootView,
      @NonNull ImageView attachmentDocumentPreviewDownloadIcon,
      @NonNull ProgressBar attachmentDocumentPreviewDownloadProgressBar,
      @NonNull ImageView attachmentDocumentPreviewIcon,
      @NonNull TextView attachmentDocumentPreviewTitle,
      @NonNull ViewAttachmentErrorBinding attachmentErrorLayout) {
    this.rootView = rootView;
    this.attachmentDocumentPreviewDownloadIcon = attachmentDocumentPreviewDownloadIcon;
    this.attachmentDocumentPreviewDownloadProgressBar = attachmentDocumentPreviewDownloadProgressBar;
    this.attachmentDocumentPreviewIcon = attachmentDocumentPreviewIcon;
    this.attachmentDocumentPreviewTitle = attachmentDocumentPreviewTitle;
    this.attachmentErrorLayout = attachmentErrorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and also becomes the root. The layout's views are inflated straight into
   * it, and bind then searches below parent.
   */
  @NonNull
  public static AttachmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named message when parent is null, before the inflater is used.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.attachment_document_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static AttachmentDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_document_preview_download_icon;
      ImageView attachmentDocumentPreviewDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDocumentPreviewDownloadIcon == null) {
        break missingId;
      }

      id = R.id.attachment_document_preview_download_progress_bar;
      ProgressBar attachmentDocumentPreviewDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDocumentPreviewDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.attachment_document_preview_icon;
      ImageView attachmentDocumentPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDocumentPreviewIcon == null) {
        break missingId;
      }

      id = R.id.attachment_document_preview_title;
      TextView attachmentDocumentPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDocumentPreviewTitle == null) {
        break missingId;
      }

      id = R.id.attachment_error_layout;
      // Found first as a plain View, then handed to ViewAttachmentErrorBinding.bind, which
      // performs its own lookups and may throw for ids missing inside that sub-layout.
      View attachmentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentErrorLayout == null) {
        break missingId;
      }
      ViewAttachmentErrorBinding binding_attachmentErrorLayout = ViewAttachmentErrorBinding.bind(attachmentErrorLayout);

      // rootView is passed without a cast, so any view class is accepted as the root.
      return new AttachmentDocumentPreviewBinding(rootView, attachmentDocumentPreviewDownloadIcon,
          attachmentDocumentPreviewDownloadProgressBar, attachmentDocumentPreviewIcon,
          attachmentDocumentPreviewTitle, binding_attachmentErrorLayout);
    }
    // Only the first missing id in lookup order is named. For example, if both icons and the
    // progress bar are found but the title is not, the message names
    // attachment_document_preview_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
