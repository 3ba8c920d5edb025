/*
 * Binds the fragment_conversation_details_member_page layout, whose root is a FrameLayout, to a
 * typed reference for one required RecyclerView. Both inflate overloads end in bind. bind finds
 * the list by id and then either builds the binding or throws an exception naming the missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentConversationDetailsMemberPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView simpleRecyclerView;

  private FragmentConversationDetailsMemberPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView simpleRecyclerView) {
    this.rootView = rootView;
    this.simpleRecyclerView = simpleRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsMemberPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsMemberPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. Attaching, when
    // asked for, happens only afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_details_member_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsMemberPageBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before the lookup so the error below names simple_recycler_view when it is
      // absent.
      id = R.id.simple_recycler_view;
      RecyclerView simpleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (simpleRecyclerView == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's FrameLayout root; any other view type throws
      // ClassCastException here.
      return new FragmentConversationDetailsMemberPageBinding((FrameLayout) rootView,
          simpleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
