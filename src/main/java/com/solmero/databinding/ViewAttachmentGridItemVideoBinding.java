/*
 * Gives typed access to the view_attachment_grid_item_video layout: a square root holding an icon,
 * an image view and a text. It shares the icon and text IDs, and the field names, with the basic
 * grid item. inflate yields a detached root, optionally attaches it, and calls bind. bind requires
 * all three children and throws NullPointerException naming the first missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.SquareRelativeLayout;

public final class ViewAttachmentGridItemVideoBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView attachmentGridBasicIcon;

  /**
   * This image view takes the place the basic grid item gives to its progress bar.
   */
  @NonNull
  public final ImageView attachmentGridBasicImageView;

  @NonNull
  public final TextView attachmentGridBasicText;

  private ViewAttachmentGridItemVideoBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView attachmentGridBasicIcon,
      @NonNull ImageView attachmentGridBasicImageView, @NonNull TextView attachmentGridBasicText) {
    this.rootView = rootView;
    this.attachmentGridBasicIcon = attachmentGridBasicIcon;
    this.attachmentGridBasicImageView = attachmentGridBasicImageView;
    this.attachmentGridBasicText = attachmentGridBasicText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentGridItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentGridItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_attachment_grid_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentGridItemVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run as icon, then image view, then text. A break leaves id at the failing one, so a
    // layout missing both the image view and the text reports only
    // attachment_grid_basic_image_view.
    missingId: {
      id = R.id.attachment_grid_basic_icon;
      ImageView attachmentGridBasicIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicIcon == null) {
        break missingId;
      }

      id = R.id.attachment_grid_basic_image_view;
      ImageView attachmentGridBasicImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicImageView == null) {
        break missingId;
      }

      id = R.id.attachment_grid_basic_text;
      TextView attachmentGridBasicText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicText == null) {
        break missingId;
      }

      // Built only after every lookup succeeds. The cast throws ClassCastException if the root is
      // not a SquareRelativeLayout.
      return new ViewAttachmentGridItemVideoBinding((SquareRelativeLayout) rootView,
          attachmentGridBasicIcon, attachmentGridBasicImageView, attachmentGridBasicText);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
