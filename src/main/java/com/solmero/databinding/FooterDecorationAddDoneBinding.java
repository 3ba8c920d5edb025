/*
 * Gives typed access to the footer_decoration_add_done layout, a FrameLayout holding one required
 * TextView. Its child id is add_quick_reply, the same id name used by footer_decoration_add, so
 * callers of either binding reach the text through the same field name. Inflation feeds bind,
 * which throws when the child cannot be found.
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

public final class FooterDecorationAddDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addQuickReply;

  private FooterDecorationAddDoneBinding(@NonNull FrameLayout rootView,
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
  public static FooterDecorationAddDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDecorationAddDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_decoration_add_done, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDecorationAddDoneBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before the lookup so the failure path below can report which view was
    // missing.
    missingId: {
      id = R.id.add_quick_reply;
      TextView addQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (addQuickReply == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root is not one.
      return new FooterDecorationAddDoneBinding((FrameLayout) rootView, addQuickReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
