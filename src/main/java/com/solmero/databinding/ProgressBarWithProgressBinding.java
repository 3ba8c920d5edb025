/*
 * Binds the progress_bar_with_progress layout, whose root is a single ProgressBar with no child
 * views, so getRoot is the only view exposed. inflate creates the tree, optionally attaches it to
 * parent, and hands it to bind.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ProgressBarWithProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ProgressBarWithProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by inflate, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_bar_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarWithProgressBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because casting null succeeds in
    // Java, and would reach the constructor unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    return new ProgressBarWithProgressBinding((ProgressBar) rootView);
  }
}
