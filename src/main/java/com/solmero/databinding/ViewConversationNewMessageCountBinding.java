/*
 * Binds the view_conversation_new_message_count layout, a FrameLayout root holding one required
 * TextView, newMessagesBang. Both inflate overloads end in bind. bind looks the TextView up by ID
 * and builds the binding, or throws NullPointerException naming the ID if it is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewConversationNewMessageCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newMessagesBang;

  private ViewConversationNewMessageCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView newMessagesBang) {
    this.rootView = rootView;
    this.newMessagesBang = newMessagesBang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationNewMessageCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationNewMessageCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true flag needs a non-null parent.
    // Passing a parent with the flag false only supplies layout params.
    View root = inflater.inflate(R.layout.view_conversation_new_message_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationNewMessageCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_messages_bang;
      TextView newMessagesBang = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesBang == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new ViewConversationNewMessageCountBinding((FrameLayout) rootView, newMessagesBang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
