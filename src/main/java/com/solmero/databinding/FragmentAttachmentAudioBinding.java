/*
 * Gives typed access to the fragment_attachment_audio layout: a ConstraintLayout root with a
 * ProgressWheel, two ImageViews, two TextViews, a RelativeLayout and a LinearLayout, all required.
 * The inflate overloads build the tree detached, optionally add it to the given parent, then call
 * bind. bind resolves the seven children one after another and stops at the first missing id,
 * reporting it through NullPointerException. A returned instance therefore has every field
 * non-null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.ProgressWheel;

public final class FragmentAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWheel attachmentAudioProgressWheel;

  @NonNull
  public final ImageView attachmentAudioRecordButtonIcon;

  @NonNull
  public final TextView attachmentAudioTextLabel;

  @NonNull
  public final TextView attachmentAudioTimeRemainingText;

  @NonNull
  public final RelativeLayout attachmentRecordButton;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout recordArea;

  private FragmentAttachmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWheel attachmentAudioProgressWheel,
      @NonNull ImageView attachmentAudioRecordButtonIcon,
      @NonNull TextView attachmentAudioTextLabel,
      @NonNull TextView attachmentAudioTimeRemainingText,
      @NonNull RelativeLayout attachmentRecordButton, @NonNull ImageView cancel,
      @NonNull LinearLayout recordArea) {
    this.rootView = rootView;
    this.attachmentAudioProgressWheel = attachmentAudioProgressWheel;
    this.attachmentAudioRecordButtonIcon = attachmentAudioRecordButtonIcon;
    this.attachmentAudioTextLabel = attachmentAudioTextLabel;
    this.attachmentAudioTimeRemainingText = attachmentAudioTimeRemainingText;
    this.attachmentRecordButton = attachmentRecordButton;
    this.cancel = cancel;
    this.recordArea = recordArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root that bind casts, while
    // parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_attachment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so with several views missing the exception names the earliest
    // one; for example, if both cancel and record_area are absent it reports cancel.
    missingId: {
      id = R.id.attachment_audio_progress_wheel;
      // findChildViewById is generic, so the declared type drives an unchecked cast; a view with
      // this id of an unrelated type throws ClassCastException at this assignment rather than
      // returning null.
      ProgressWheel attachmentAudioProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAudioProgressWheel == null) {
        break missingId;
      }

      id = R.id.attachment_audio_record_button_icon;
      ImageView attachmentAudioRecordButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAudioRecordButtonIcon == null) {
        break missingId;
      }

      id = R.id.attachment_audio_text_label;
      TextView attachmentAudioTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAudioTextLabel == null) {
        break missingId;
      }

      id = R.id.attachment_audio_time_remaining_text;
      TextView attachmentAudioTimeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAudioTimeRemainingText == null) {
        break missingId;
      }

      id = R.id.attachment_record_button;
      // The record button is bound as a RelativeLayout, so the view carrying this id must be a
      // RelativeLayout or a subclass of it.
      RelativeLayout attachmentRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecordButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.record_area;
      LinearLayout recordArea = ViewBindings.findChildViewById(rootView, id);
      if (recordArea == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new FragmentAttachmentAudioBinding((ConstraintLayout) rootView,
          attachmentAudioProgressWheel, attachmentAudioRecordButtonIcon, attachmentAudioTextLabel,
          attachmentAudioTimeRemainingText, attachmentRecordButton, cancel, recordArea);
    }
    // getResourceName returns the package-qualified form, so the message reads like "Missing
    // required view with ID: com.solmero:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
