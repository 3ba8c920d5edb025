/*
 * Binds new_message_notification by inflating it directly into a required parent and then treating
 * that parent as the root; there is no parent-less inflate. bind finds new_message_org_text
 * anywhere below the given view and throws a NullPointerException if it is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class NewMessageNotificationBinding implements ViewBinding {
  /**
   * A plain View because the root is the container the caller passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView newMessageOrgText;

  private NewMessageNotificationBinding(@NonNull View rootView,
      @NonNull TextView newMessageOrgText) {
    this.rootView = rootView;
    this.newMessageOrgText = newMessageOrgText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, since the content is added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent, so
    // bind receives the parent itself.
    inflater.inflate(R.layout.new_message_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static NewMessageNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_message_org_text;
      TextView newMessageOrgText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageOrgText == null) {
        break missingId;
      }

      // No cast, so any view type is accepted as the root.
      return new NewMessageNotificationBinding(rootView, newMessageOrgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
