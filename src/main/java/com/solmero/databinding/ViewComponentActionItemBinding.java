/*
 * Wraps the view_component_action_item layout, whose root is a single AppCompatButton, so getRoot
 * returns the button itself. The inflate overloads inflate the layout and hand the result to bind,
 * which checks and casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewComponentActionItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private ViewComponentActionItemBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually gives the same result as attaching,
    // but calls addView only when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_component_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentActionItemBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not an AppCompatButton.
    return new ViewComponentActionItemBinding((AppCompatButton) rootView);
  }
}
