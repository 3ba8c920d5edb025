/*
 * Gives typed access to the fragment_conversation layout, whose root view is itself a
 * LockableViewPager. The inflate overloads pass the inflated view to bind. bind has no children to
 * look up and wraps that root directly.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;
import com.solmero.conversation.LockableViewPager;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LockableViewPager rootView;

  @NonNull
  public final LockableViewPager conversationViewPager;

  private FragmentConversationBinding(@NonNull LockableViewPager rootView,
      @NonNull LockableViewPager conversationViewPager) {
    this.rootView = rootView;
    this.conversationViewPager = conversationViewPager;
  }

  @Override
  @NonNull
  public LockableViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    // With a null parent this throws NullPointerException at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException named rootView when bind is called directly with
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root itself, so conversationViewPager and getRoot() return the same object;
    // a root of another type throws ClassCastException here.
    LockableViewPager conversationViewPager = (LockableViewPager) rootView;

    return new FragmentConversationBinding((LockableViewPager) rootView, conversationViewPager);
  }
}
