/*
 * Binds error_loading_video, whose RelativeLayout root has no bound children, so the binding only
 * carries that root; both inflate overloads end in bind, which checks for null and casts.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ErrorLoadingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ErrorLoadingVideoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent then adds root through
    // parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.error_loading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoadingVideoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root; a non-null root of
    // another type fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ErrorLoadingVideoBinding((RelativeLayout) rootView);
  }
}
