package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

/**
 * Wraps the LinearLayout root of R.layout.layout_call_empty and exposes no child views, so bind
 * only checks the root for null and casts it.
 */
public final class LayoutCallEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCallEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached and the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_call_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only missing-view failure; it reports
    // "rootView" rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new LayoutCallEmptyBinding((LinearLayout) rootView);
  }
}
