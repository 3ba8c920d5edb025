/*
 * Binds the page_view layout, whose root is a GridLayout exposed both as rootView and as
 * gridLayout. inflate builds the layout and passes its root to bind, which only null-checks and
 * casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class PageViewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final GridLayout gridLayout;

  private PageViewBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewBinding bind(@NonNull View rootView) {
    // The null check is needed because no child lookup exists to fail earlier.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridLayout throws ClassCastException here.
    GridLayout gridLayout = (GridLayout) rootView;

    return new PageViewBinding((GridLayout) rootView, gridLayout);
  }
}
