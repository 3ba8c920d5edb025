/*
 * Binds a layout whose root is a single TextView, so the binding holds only that root and does no
 * child lookups.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.onboarding.R;

public final class ViewChooseServerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewChooseServerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_choose_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseServerBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so without this check a null argument would pass the cast and
    // build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view, so a layout whose root is not a TextView fails here with a
    // ClassCastException.
    return new ViewChooseServerBinding((TextView) rootView);
  }
}
