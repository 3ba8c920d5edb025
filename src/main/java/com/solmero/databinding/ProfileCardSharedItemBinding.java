/*
 * Binds the profile_card_shared_item layout, whose root is a LinearLayout with no child views
 * referenced, so the binding carries only that root. The inflate overloads build the tree,
 * optionally add it to parent, and pass it to bind, which null-checks the root and casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ProfileCardSharedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProfileCardSharedItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardSharedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView below does, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_card_shared_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardSharedItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the constructor
    // unnoticed; here it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ProfileCardSharedItemBinding((LinearLayout) rootView);
  }
}
