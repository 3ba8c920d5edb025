/*
 * Binds the view_header_members layout: a LinearLayout root with an ImageButton and a header
 * TextView. The inflate overloads build the tree, optionally attach it to a parent, and pass the
 * root to bind. bind finds edit_commit and then headerTextView by id, throwing with the missing
 * id's name if either is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewHeaderMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the layout element with id edit_commit must be an ImageButton or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton editCommit;

  @NonNull
  public final TextView headerTextView;

  private ViewHeaderMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton editCommit, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.editCommit = editCommit;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, while
    // the returned tree stays this header's own root for bind.
    View root = inflater.inflate(R.layout.view_header_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order: if edit_commit is absent, the exception names it even when
    // headerTextView is also absent.
    missingId: {
      id = R.id.edit_commit;
      ImageButton editCommit = ViewBindings.findChildViewById(rootView, id);
      if (editCommit == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to that root type; any other root throws once
      // both lookups have succeeded.
      return new ViewHeaderMembersBinding((LinearLayout) rootView, editCommit, headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
