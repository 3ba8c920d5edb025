/*
 * View binding for view_is_typing_dots, which has no root of its own. inflate adds the layout's
 * views into a caller-supplied parent, then bind looks up the three dot ImageViews under that
 * parent. getRoot therefore returns whatever view was passed to bind, which after inflate is the
 * parent itself. No overload without a parent exists, because the views need a container to land
 * in.
 */
package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.utils.ui.R;

public final class ViewIsTypingDotsBinding implements ViewBinding {
  /**
   * Typed as plain View, since it is whatever container was bound rather than a fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView isTypingDot1;

  @NonNull
  public final ImageView isTypingDot2;

  @NonNull
  public final ImageView isTypingDot3;

  private ViewIsTypingDotsBinding(@NonNull View rootView, @NonNull ImageView isTypingDot1,
      @NonNull ImageView isTypingDot2, @NonNull ImageView isTypingDot3) {
    this.rootView = rootView;
    this.isTypingDot1 = isTypingDot1;
    this.isTypingDot2 = isTypingDot2;
    this.isTypingDot3 = isTypingDot3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIsTypingDotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Dots are checked in order 1 to 3, and the first missing one is reported.
      id = R.id.is_typing_dot_1;
      ImageView isTypingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDot1 == null) {
        break missingId;
      }

      id = R.id.is_typing_dot_2;
      ImageView isTypingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDot2 == null) {
        break missingId;
      }

      id = R.id.is_typing_dot_3;
      ImageView isTypingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDot3 == null) {
        break missingId;
      }

      return new ViewIsTypingDotsBinding(rootView, isTypingDot1, isTypingDot2, isTypingDot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewIsTypingDotsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the layout is attached straight into parent; a null parent fails here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_is_typing_dots, parent);
    // Binds against parent, so the dots are searched for among parent's descendants.
    return bind(parent);
  }
}
