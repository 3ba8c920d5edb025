/*
 * Wraps the view_component_completed_item layout, whose root is one TextView with no named
 * children. inflate builds the view and delegates to bind, which rejects null and casts the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewComponentCompletedItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewComponentCompletedItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params even if the view is not attached;
    // attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_component_completed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentCompletedItemBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a TextView.
    return new ViewComponentCompletedItemBinding((TextView) rootView);
  }
}
