/*
 * Binds the checkmark action layout, which consists of a single ImageView root with no children.
 * Inflating or binding both yield a binding whose only content is that image.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class CheckmarkActionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CheckmarkActionBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckmarkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckmarkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attaching in one place; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.checkmark_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckmarkActionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the supplied view is not an ImageView.
    return new CheckmarkActionBinding((ImageView) rootView);
  }
}
