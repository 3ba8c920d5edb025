/*
 * Binds the bang-message layout, a LinearLayout holding a body TextView and a date TextView.
 * inflate builds the view tree and hands its root to bind, which resolves both children by id and
 * constructs the binding only when both exist.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewConversationBangMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conversationBangMessageDisplayBody;

  @NonNull
  public final TextView dateTextView;

  private ViewConversationBangMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conversationBangMessageDisplayBody, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.conversationBangMessageDisplayBody = conversationBangMessageDisplayBody;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to resolve the root's layout attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static ViewConversationBangMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationBangMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conversation_bang_message, parent, false);
    if (attachToParent) {
      // Adding after inflation instead of passing attachToRoot true keeps root pointing at the
      // inflated view itself, which bind needs as its root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationBangMessageBinding bind(@NonNull View rootView) {
    int id;
    // The body is checked before the date, so if both are missing the exception reports the body's
    // id.
    missingId: {
      id = R.id.conversation_bang_message_display_body;
      TextView conversationBangMessageDisplayBody = ViewBindings.findChildViewById(rootView, id);
      if (conversationBangMessageDisplayBody == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewConversationBangMessageBinding((LinearLayout) rootView,
          conversationBangMessageDisplayBody, dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
