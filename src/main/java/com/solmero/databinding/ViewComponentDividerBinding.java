/*
 * Wraps the view_component_divider layout, whose root is a plain View with no children. inflate
 * delegates to bind, which only checks for null and stores the view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewComponentDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewComponentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is passed; addView runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_component_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentDividerBinding bind(@NonNull View rootView) {
    // The annotation does not prevent null at run time, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is done, so bind accepts any non-null view as the divider root.
    return new ViewComponentDividerBinding(rootView);
  }
}
