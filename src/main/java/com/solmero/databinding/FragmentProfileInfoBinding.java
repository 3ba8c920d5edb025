/*
 * Wraps the profile info layout, whose root is itself a RecyclerView, so the binding's root and
 * its single recyclerView field are the same view. inflate builds the layout and calls bind, which
 * does no child lookups.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because no id lookup runs that would otherwise fail on a
    // null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a RecyclerView; the same object then fills
    // both constructor arguments.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentProfileInfoBinding((RecyclerView) rootView, recyclerView);
  }
}
