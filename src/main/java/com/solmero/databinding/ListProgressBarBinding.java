/*
 * Wraps list_progress_bar, whose root is itself the ProgressBar, so the binding holds no children.
 * The inflate overloads build the view, attach it only if asked, and then bind null-checks and
 * casts the root.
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

public final class ListProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ListProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ProgressBar rather than the parent, which is
    // what bind casts. Attaching happens through addView when requested, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListProgressBarBinding((ProgressBar) rootView);
  }
}
