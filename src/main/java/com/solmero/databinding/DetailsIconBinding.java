/*
 * Wraps the details_icon layout, whose root is itself an ImageView with no bound children, so bind
 * only checks and casts the given view and both inflate overloads end there.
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

public final class DetailsIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private DetailsIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout params here; attaching happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.details_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsIconBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs that would otherwise fail on a null root; a
    // non-null root that is not an ImageView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DetailsIconBinding((ImageView) rootView);
  }
}
