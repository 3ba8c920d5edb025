/*
 * Binds R.layout.inbox_states_template, whose root is a RelativeLayout, to typed fields for an
 * anchor view, an image, and four text views: header, message, footer and leave-message. Inflation
 * goes through inflate, which defers to bind. bind checks the six children in a fixed order and
 * throws on the first one it cannot find. The constructor runs only after every lookup returns
 * non-null, so callers can use any field without a null check.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class InboxStatesTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.center_anchor satisfies the lookup.
   */
  @NonNull
  public final View centerAnchor;

  @NonNull
  public final TextView leaveMessage;

  @NonNull
  public final TextView templateFooter;

  @NonNull
  public final TextView templateHeader;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final TextView templateMessage;

  private InboxStatesTemplateBinding(@NonNull RelativeLayout rootView, @NonNull View centerAnchor,
      @NonNull TextView leaveMessage, @NonNull TextView templateFooter,
      @NonNull TextView templateHeader, @NonNull ImageView templateImage,
      @NonNull TextView templateMessage) {
    this.rootView = rootView;
    this.centerAnchor = centerAnchor;
    this.leaveMessage = leaveMessage;
    this.templateFooter = templateFooter;
    this.templateHeader = templateHeader;
    this.templateImage = templateImage;
    this.templateMessage = templateMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxStatesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxStatesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so the root is added to parent at most once. A
    // null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.inbox_states_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxStatesTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run center_anchor, leave_message, template_footer, template_header, template_image,
    // template_message. The order only decides which ID is reported when several are absent. For
    // example, with both footer and image missing, the footer's name is reported because its check
    // comes first.
    missingId: {
      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.leave_message;
      TextView leaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessage == null) {
        break missingId;
      }

      id = R.id.template_footer;
      TextView templateFooter = ViewBindings.findChildViewById(rootView, id);
      if (templateFooter == null) {
        break missingId;
      }

      id = R.id.template_header;
      TextView templateHeader = ViewBindings.findChildViewById(rootView, id);
      if (templateHeader == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.template_message;
      TextView templateMessage = ViewBindings.findChildViewById(rootView, id);
      if (templateMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another
      // class, even when all six children were found.
      return new InboxStatesTemplateBinding((RelativeLayout) rootView, centerAnchor, leaveMessage,
          templateFooter, templateHeader, templateImage, templateMessage);
    }
    // Builds a readable resource name from whichever ID the last attempted lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
