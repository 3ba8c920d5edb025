/*
 * Binds the views of R.layout.is_typing_area, which are two avatar views, a dots view and a
 * cluster view, to typed fields. The layout has no root of its own here: inflate puts its content
 * into a caller-supplied parent, and bind searches that parent. The parent becomes the binding's
 * root. bind throws naming the first of the four IDs it cannot find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;
import com.solmero.views.IsTypingClusterView;
import com.solmero.views.IsTypingDots;

public final class IsTypingAreaBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; after inflate this is the parent passed in, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView firstTyper;

  @NonNull
  public final IsTypingDots isTypingDots;

  @NonNull
  public final IsTypingClusterView remainingTypersHolder;

  @NonNull
  public final AvatarView secondTyper;

  private IsTypingAreaBinding(@NonNull View rootView, @NonNull AvatarView firstTyper,
      @NonNull IsTypingDots isTypingDots, @NonNull IsTypingClusterView remainingTypersHolder,
      @NonNull AvatarView secondTyper) {
    this.rootView = rootView;
    this.firstTyper = firstTyper;
    this.isTypingDots = isTypingDots;
    this.remainingTypersHolder = remainingTypersHolder;
    this.secondTyper = secondTyper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsTypingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the NonNull annotation is not enforced at runtime; a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's content to parent, and bind then searches parent
    // itself. No overload inflates without a parent.
    inflater.inflate(R.layout.is_typing_area, parent);
    return bind(parent);
  }

  @NonNull
  public static IsTypingAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run first_typer, is_typing_dots, remaining_typers_holder, second_typer. For example,
    // if only second_typer is absent, the first three succeed and id is left as R.id.second_typer.
    missingId: {
      id = R.id.first_typer;
      AvatarView firstTyper = ViewBindings.findChildViewById(rootView, id);
      if (firstTyper == null) {
        break missingId;
      }

      id = R.id.is_typing_dots;
      IsTypingDots isTypingDots = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDots == null) {
        break missingId;
      }

      id = R.id.remaining_typers_holder;
      IsTypingClusterView remainingTypersHolder = ViewBindings.findChildViewById(rootView, id);
      if (remainingTypersHolder == null) {
        break missingId;
      }

      id = R.id.second_typer;
      AvatarView secondTyper = ViewBindings.findChildViewById(rootView, id);
      if (secondTyper == null) {
        break missingId;
      }

      // The root is stored uncast, so bind accepts any View that contains the four children.
      return new IsTypingAreaBinding(rootView, firstTyper, isTypingDots, remainingTypersHolder,
          secondTyper);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
