/*
 * Gives typed access to the four child views of the quick_reply_editing_row layout: two icons, an
 * editable message field and a divider, all under a RelativeLayout root. Instances come only from
 * bind, called directly or through either inflate overload. They exist only when all four ids
 * resolve.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class QuickReplyEditingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconOrganize;

  @NonNull
  public final EditText quickReplyMessage;

  /**
   * Kept as a plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View quickReplyMessageDivider;

  private QuickReplyEditingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDelete, @NonNull ImageView iconOrganize,
      @NonNull EditText quickReplyMessage, @NonNull View quickReplyMessageDivider) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconOrganize = iconOrganize;
    this.quickReplyMessage = quickReplyMessage;
    this.quickReplyMessageDivider = quickReplyMessageDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplyEditingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickReplyEditingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters. Attaching is done separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.quick_reply_editing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickReplyEditingRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in the order icon_delete, icon_organize, quick_reply_message,
    // quick_reply_message_divider. The first one not found is the one named in the thrown message.
    missingId: {
      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_organize;
      ImageView iconOrganize = ViewBindings.findChildViewById(rootView, id);
      if (iconOrganize == null) {
        break missingId;
      }

      id = R.id.quick_reply_message;
      // The done-row bindings bind this same quick_reply_message id as a TextView. Here the view
      // under it must be an EditText, or this assignment fails with ClassCastException.
      EditText quickReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyMessage == null) {
        break missingId;
      }

      id = R.id.quick_reply_message_divider;
      View quickReplyMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyMessageDivider == null) {
        break missingId;
      }

      return new QuickReplyEditingRowBinding((RelativeLayout) rootView, iconDelete, iconOrganize,
          quickReplyMessage, quickReplyMessageDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
