/*
 * Gives typed access to the view_attachment_error layout, whose root is a single LinearLayout.
 * Both inflate overloads inflate the layout without attaching it, add the root to the parent only
 * when asked, and then pass the root to bind. bind casts the root and stores the same object
 * twice: once as the root and once as attachmentErrorLayout.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewAttachmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentErrorLayout;

  private ViewAttachmentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentErrorLayout) {
    this.rootView = rootView;
    this.attachmentErrorLayout = attachmentErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.view_attachment_error, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent. The one-argument overload
      // always passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    LinearLayout attachmentErrorLayout = (LinearLayout) rootView;

    return new ViewAttachmentErrorBinding((LinearLayout) rootView, attachmentErrorLayout);
  }
}
