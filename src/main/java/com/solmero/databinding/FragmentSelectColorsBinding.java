/*
 * Binds a view inflated from the fragment_select_colors layout, whose root is a LinearLayout, to
 * typed references for its apply button, list and toolbar. Either inflate method inflates the
 * layout and hands the result to bind. bind looks each id up in turn and throws, naming the first
 * missing id, so every instance has all three fields set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class FragmentSelectColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSelectColorsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root. parent
    // still supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectColorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three lookups succeed, so a different
      // root class raises a ClassCastException here.
      return new FragmentSelectColorsBinding((LinearLayout) rootView, applyButton, recyclerView,
          toolbar);
    }
    // Reached only through a break, so id is the one that failed. For example, it is
    // R.id.recyclerView when applyButton was found but the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
