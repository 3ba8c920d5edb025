/*
 * Gives typed access to the view_attachment_grid_item_basic layout: a square root holding an icon,
 * a progress bar and a text. The inflate overloads produce a detached root, add it to a parent
 * only on request, and then call bind. bind looks up the three children in a fixed order and
 * builds the binding only if all are present. Otherwise it throws NullPointerException naming the
 * first ID it failed to find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.SquareRelativeLayout;

public final class ViewAttachmentGridItemBasicBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView attachmentGridBasicIcon;

  @NonNull
  public final ProgressBar attachmentGridBasicProgressBar;

  @NonNull
  public final TextView attachmentGridBasicText;

  private ViewAttachmentGridItemBasicBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView attachmentGridBasicIcon,
      @NonNull ProgressBar attachmentGridBasicProgressBar,
      @NonNull TextView attachmentGridBasicText) {
    this.rootView = rootView;
    this.attachmentGridBasicIcon = attachmentGridBasicIcon;
    this.attachmentGridBasicProgressBar = attachmentGridBasicProgressBar;
    this.attachmentGridBasicText = attachmentGridBasicText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentGridItemBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentGridItemBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_attachment_grid_item_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentGridItemBasicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource ID and skips construction. For example, if the icon is found but the progress bar
    // is not, id equals attachment_grid_basic_progress_bar when the message below is built.
    missingId: {
      id = R.id.attachment_grid_basic_icon;
      ImageView attachmentGridBasicIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicIcon == null) {
        break missingId;
      }

      id = R.id.attachment_grid_basic_progress_bar;
      ProgressBar attachmentGridBasicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicProgressBar == null) {
        break missingId;
      }

      id = R.id.attachment_grid_basic_text;
      TextView attachmentGridBasicText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGridBasicText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a SquareRelativeLayout
      // fails this cast.
      return new ViewAttachmentGridItemBasicBinding((SquareRelativeLayout) rootView,
          attachmentGridBasicIcon, attachmentGridBasicProgressBar, attachmentGridBasicText);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
