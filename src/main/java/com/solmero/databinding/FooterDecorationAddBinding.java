/*
 * Gives typed access to the footer_decoration_add layout, a FrameLayout whose single required
 * child is the add_quick_reply TextView. The inflate overloads create the tree and hand it to
 * bind. bind checks for that child and throws NullPointerException naming its resource when it is
 * absent.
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

public final class FooterDecorationAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addQuickReply;

  private FooterDecorationAddBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addQuickReply) {
    this.rootView = rootView;
    this.addQuickReply = addQuickReply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDecorationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDecorationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind casts, while
    // parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.footer_decoration_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDecorationAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_quick_reply;
      TextView addQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (addQuickReply == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is another type.
      return new FooterDecorationAddBinding((FrameLayout) rootView, addQuickReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
