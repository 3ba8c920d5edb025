/*
 * Fills a caller-supplied parent with the typing-indicator layout and binds its three dot
 * ImageViews. There is no standalone inflate: the layout is always attached into parent, and
 * parent itself becomes the root that getRoot returns. bind accepts any View as root and checks
 * the dots in order, throwing for the first one absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewIsTypingDotsBinding implements ViewBinding {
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
  public static ViewIsTypingDotsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with a clear message, since @NonNull is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the dots become descendants of
    // parent and can be found from it.
    inflater.inflate(R.layout.view_is_typing_dots, parent);
    // Binding the parent, not the returned view, is what makes parent the holder's root.
    return bind(parent);
  }

  @NonNull
  public static ViewIsTypingDotsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // rootView is kept as a plain View with no cast, so any parent type works as the root.
      return new ViewIsTypingDotsBinding(rootView, isTypingDot1, isTypingDot2, isTypingDot3);
    }
    // Reached only by a break; id names the first dot that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
