/*
 * Binds the view_toolbar_spinner_item_actionbar layout, whose root is itself the TextView, so no
 * child lookup is needed and the binding's one field is the root viewed under another name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewToolbarSpinnerItemActionbarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerOrgText;

  private ViewToolbarSpinnerItemActionbarBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerOrgText) {
    this.rootView = rootView;
    this.spinnerOrgText = spinnerOrgText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_spinner_item_actionbar, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSpinnerItemActionbarBinding bind(@NonNull View rootView) {
    // No lookup runs that would fail first, so null is rejected explicitly with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so text set through spinnerOrgText or through getRoot()
    // changes one view. A root that is not a TextView throws ClassCastException here.
    TextView spinnerOrgText = (TextView) rootView;

    return new ViewToolbarSpinnerItemActionbarBinding((TextView) rootView, spinnerOrgText);
  }
}
