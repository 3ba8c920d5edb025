/*
 * Wraps the inflated conversation_group_read_status layout so callers reach its root
 * ConstraintLayout, its RecyclerView and its MaterialToolbar as typed fields instead of repeated
 * id lookups. Both inflate overloads funnel into bind, which resolves the two children once and
 * throws if either is absent, so every constructed instance holds non-null views.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class ConversationGroupReadStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupReadStatusRecyclerView;

  @NonNull
  public final MaterialToolbar groupReadStatusToolbar;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ConversationGroupReadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupReadStatusRecyclerView,
      @NonNull MaterialToolbar groupReadStatusToolbar) {
    this.rootView = rootView;
    this.groupReadStatusRecyclerView = groupReadStatusRecyclerView;
    this.groupReadStatusToolbar = groupReadStatusToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationGroupReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationGroupReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params; the root is then added by hand on the next line, which makes a true flag require a
    // non-null parent.
    View root = inflater.inflate(R.layout.conversation_group_read_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationGroupReadStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_read_status_recycler_view;
      RecyclerView groupReadStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_read_status_toolbar;
      MaterialToolbar groupReadStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new ConversationGroupReadStatusBinding((ConstraintLayout) rootView,
          groupReadStatusRecyclerView, groupReadStatusToolbar);
    }
    // id still holds the id that failed, so with the recycler view present and the toolbar absent
    // the message names group_read_status_toolbar, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
