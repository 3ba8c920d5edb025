/*
 * Binds layout_scheduling_empty, a ConstraintLayout root with one required text child. Both
 * inflate overloads produce the root, attach it only if asked, and pass it to bind. bind needs
 * only empty_message and reuses the root as emptySchedulingView.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutSchedulingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Same object as the root that getRoot returns; bind fills both from the same rootView.
   */
  @NonNull
  public final ConstraintLayout emptySchedulingView;

  private LayoutSchedulingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull ConstraintLayout emptySchedulingView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptySchedulingView = emptySchedulingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedulingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedulingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scheduling_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedulingEmptyBinding bind(@NonNull View rootView) {
    // With a single required child, there is no labelled block: a missing empty_message throws at
    // once, with that ID's resource name in the message.
    TextView emptyMessage = ViewBindings.findChildViewById(rootView, R.id.empty_message);
    if (emptyMessage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.empty_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a missing empty_message is reported before a
    // wrong root type would be.
    ConstraintLayout emptySchedulingView = (ConstraintLayout) rootView;

    return new LayoutSchedulingEmptyBinding((ConstraintLayout) rootView, emptyMessage,
        emptySchedulingView);
  }
}
