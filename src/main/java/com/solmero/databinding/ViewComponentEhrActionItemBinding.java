/*
 * Wraps the view_component_ehr_action_item layout, whose root is a single AppCompatButton and
 * which has no named children. Both inflate overloads go through bind, which checks for null and
 * casts the root to the button type.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewComponentEhrActionItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private ViewComponentEhrActionItemBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentEhrActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentEhrActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done separately below so that parent can stay null
    // when nothing is attached.
    View root = inflater.inflate(R.layout.view_component_ehr_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentEhrActionItemBinding bind(@NonNull View rootView) {
    // Null fails fast with a named NullPointerException, because the annotation is not checked at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewComponentEhrActionItemBinding((AppCompatButton) rootView);
  }
}
