/*
 * Wraps the row_item_rooms_head_row layout, whose LinearLayout root is the only view it exposes.
 * Inflation goes through bind, which needs no child lookups and only checks the root before
 * wrapping it.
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

public final class RowItemRoomsHeadRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowItemRoomsHeadRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemRoomsHeadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRoomsHeadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_rooms_head_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemRoomsHeadRowBinding bind(@NonNull View rootView) {
    // Casting null would succeed and give a binding whose getRoot returns null, so a null root is
    // rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new RowItemRoomsHeadRowBinding((LinearLayout) rootView);
  }
}
