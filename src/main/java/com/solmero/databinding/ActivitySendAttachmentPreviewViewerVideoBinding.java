/*
 * Wraps a layout whose root is a single FrameLayout with no looked-up children: inflate builds the
 * view and bind only checks for null and casts the root. The private root and the public field
 * both reference that same FrameLayout.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ActivitySendAttachmentPreviewViewerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sendAttachmentPreviewViewerVideo;

  private ActivitySendAttachmentPreviewViewerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sendAttachmentPreviewViewerVideo) {
    this.rootView = rootView;
    this.sendAttachmentPreviewViewerVideo = sendAttachmentPreviewViewerVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendAttachmentPreviewViewerVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAttachmentPreviewViewerVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_attachment_preview_viewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendAttachmentPreviewViewerVideoBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path, since there are no children
    // to look up; a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout sendAttachmentPreviewViewerVideo = (FrameLayout) rootView;

    return new ActivitySendAttachmentPreviewViewerVideoBinding((FrameLayout) rootView,
        sendAttachmentPreviewViewerVideo);
  }
}
