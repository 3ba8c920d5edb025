/*
 * Gives typed access to the footer_decoration_max_done layout, a FrameLayout with one required
 * TextView, quick_reply_limit. Both inflate paths end in bind, which returns a binding only when
 * that child exists. Otherwise it throws NullPointerException carrying the child's resource name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FooterDecorationMaxDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView quickReplyLimit;

  private FooterDecorationMaxDoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView quickReplyLimit) {
    this.rootView = rootView;
    this.quickReplyLimit = quickReplyLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDecorationMaxDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout params from a container; the caller must add it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDecorationMaxDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_decoration_max_done, parent, false);
    // With a null parent and a true flag this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDecorationMaxDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_reply_limit;
      TextView quickReplyLimit = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyLimit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FooterDecorationMaxDoneBinding((FrameLayout) rootView, quickReplyLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
