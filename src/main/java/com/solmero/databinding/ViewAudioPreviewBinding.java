/*
 * Gives typed access to the view_audio_preview layout: an icon, a download icon, a seek bar, two
 * texts and a nested attachment-error view. It has no detached inflate. inflate requires a parent,
 * inflates the layout into it, and binds the parent itself, so getRoot returns that parent. bind
 * looks up each child in order, wraps the error view in its own binding, and throws
 * NullPointerException naming the first missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewAttachmentErrorBinding attachmentErrorLayout;

  @NonNull
  public final TextView audioDescriptionText;

  @NonNull
  public final ImageView audioDownloadIcon;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final SeekBar audioProgress;

  @NonNull
  public final TextView audioText;

  private ViewAudioPreviewBinding(@NonNull View rootView,
      @NonNull ViewAttachmentErrorBinding attachmentErrorLayout,
      @NonNull TextView audioDescriptionText, @NonNull ImageView audioDownloadIcon,
      @NonNull ImageView audioIcon, @NonNull SeekBar audioProgress, @NonNull TextView audioText) {
    this.rootView = rootView;
    this.attachmentErrorLayout = attachmentErrorLayout;
    this.audioDescriptionText = audioDescriptionText;
    this.audioDownloadIcon = audioDownloadIcon;
    this.audioIcon = audioIcon;
    this.audioProgress = audioProgress;
    this.audioText = audioText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent, which is why
    // parent, not the return value, is passed on to bind.
    inflater.inflate(R.layout.view_audio_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.attachment_error_layout;
      View attachmentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentErrorLayout == null) {
        break missingId;
      }
      // The nested child is wrapped right away, before the remaining lookups. That wrapper casts
      // it to LinearLayout, so a wrong type throws ClassCastException rather than the missing-ID
      // error.
      ViewAttachmentErrorBinding binding_attachmentErrorLayout = ViewAttachmentErrorBinding.bind(attachmentErrorLayout);

      id = R.id.audio_description_text;
      TextView audioDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (audioDescriptionText == null) {
        break missingId;
      }

      id = R.id.audio_download_icon;
      ImageView audioDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioDownloadIcon == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      SeekBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewAudioPreviewBinding(rootView, binding_attachmentErrorLayout,
          audioDescriptionText, audioDownloadIcon, audioIcon, audioProgress, audioText);
    }
    // Reached only via a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
