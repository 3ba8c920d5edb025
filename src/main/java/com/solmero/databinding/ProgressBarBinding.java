/*
 * Binds the progress_bar layout, whose root is itself a ProgressBar, so the binding exposes only
 * that root. inflate builds it, optionally adds it to parent, and bind null-checks and casts it.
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

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds in Java, so this check is what
    // stops a null root; it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a ProgressBar throws ClassCastException.
    return new ProgressBarBinding((ProgressBar) rootView);
  }
}
