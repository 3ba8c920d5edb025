/*
 * Gives typed access to the footer_decoration_max layout: a LinearLayout root holding two required
 * TextViews, quick_reply_limit and quick_reply_limit_description. The inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent themselves, and then delegate
 * to bind. bind checks both children in order and throws on the first one missing, so a returned
 * instance always has both fields set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FooterDecorationMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quickReplyLimit;

  @NonNull
  public final TextView quickReplyLimitDescription;

  private FooterDecorationMaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quickReplyLimit, @NonNull TextView quickReplyLimitDescription) {
    this.rootView = rootView;
    this.quickReplyLimit = quickReplyLimit;
    this.quickReplyLimitDescription = quickReplyLimitDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDecorationMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDecorationMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout root as the return value; passing
    // true would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.footer_decoration_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDecorationMaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is checked first, so if both children are absent the error names
      // quick_reply_limit.
      id = R.id.quick_reply_limit;
      TextView quickReplyLimit = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyLimit == null) {
        break missingId;
      }

      // This lookup is reached only after quick_reply_limit was found.
      id = R.id.quick_reply_limit_description;
      TextView quickReplyLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyLimitDescription == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new FooterDecorationMaxBinding((LinearLayout) rootView, quickReplyLimit,
          quickReplyLimitDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
