/*
 * Holds typed references to the five required children of R.layout.fragment_select_quick_reply,
 * whose root is a NestedScrollView. The children are a RecyclerView, an edit TextView, and a
 * LinearLayout group with two more TextViews. inflate builds the view tree and passes its root to
 * bind. bind resolves each child by ID in a fixed order and either returns a fully populated
 * binding or throws naming the first missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentSelectQuickReplyBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return it without a cast by the caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView quickRepliesEditButton;

  @NonNull
  public final RecyclerView quickRepliesRecyclerView;

  @NonNull
  public final LinearLayout quickReplyEmptyState;

  @NonNull
  public final TextView quickReplyEmptyStateAdd;

  @NonNull
  public final TextView quickReplyEmptyStateTitle;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null.
   */
  private FragmentSelectQuickReplyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView quickRepliesEditButton, @NonNull RecyclerView quickRepliesRecyclerView,
      @NonNull LinearLayout quickReplyEmptyState, @NonNull TextView quickReplyEmptyStateAdd,
      @NonNull TextView quickReplyEmptyStateTitle) {
    this.rootView = rootView;
    this.quickRepliesEditButton = quickRepliesEditButton;
    this.quickRepliesRecyclerView = quickRepliesRecyclerView;
    this.quickReplyEmptyState = quickReplyEmptyState;
    this.quickReplyEmptyStateAdd = quickReplyEmptyStateAdd;
    this.quickReplyEmptyStateTitle = quickReplyEmptyStateTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_quick_reply, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. After a break it names the view that was not found,
    // and later views in the list are never searched.
    missingId: {
      id = R.id.quick_replies_edit_button;
      TextView quickRepliesEditButton = ViewBindings.findChildViewById(rootView, id);
      if (quickRepliesEditButton == null) {
        break missingId;
      }

      id = R.id.quick_replies_recycler_view;
      RecyclerView quickRepliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRepliesRecyclerView == null) {
        break missingId;
      }

      id = R.id.quick_reply_empty_state;
      // The looked-up view must really be a LinearLayout; any other type throws ClassCastException
      // at this assignment rather than reaching the null check.
      LinearLayout quickReplyEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyEmptyState == null) {
        break missingId;
      }

      id = R.id.quick_reply_empty_state_add;
      TextView quickReplyEmptyStateAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyEmptyStateAdd == null) {
        break missingId;
      }

      id = R.id.quick_reply_empty_state_title;
      TextView quickReplyEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyEmptyStateTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found; the cast requires the root passed to bind
      // to be a NestedScrollView.
      return new FragmentSelectQuickReplyBinding((NestedScrollView) rootView,
          quickRepliesEditButton, quickRepliesRecyclerView, quickReplyEmptyState,
          quickReplyEmptyStateAdd, quickReplyEmptyStateTitle);
    }
    // Builds the message from the resource name of the first missing ID, for example one ending in
    // id/quick_reply_empty_state_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
