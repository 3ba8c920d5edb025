package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solmero.R;

/**
 * Holds the views of R.layout.scroll_down_button. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class ScrollDownButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView unreadMessagesText;

  private ScrollDownButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView unreadMessagesText) {
    this.rootView = rootView;
    this.unreadMessagesText = unreadMessagesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_down_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDownButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.unread_messages_text;
      TextView unreadMessagesText = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesText == null) {
        break missingId;
      }

      return new ScrollDownButtonBinding((ConstraintLayout) rootView, unreadMessagesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
