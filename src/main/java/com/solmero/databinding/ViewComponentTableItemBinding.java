/*
 * Wraps the view_component_table_item layout: a LinearLayout root with two required TextView
 * children, a title and a value. inflate hands the inflated tree to bind. bind finds both children
 * and only then builds the binding, so a caller always gets both views or an exception naming the
 * missing one.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewComponentTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewComponentTitle;

  @NonNull
  public final TextView viewComponentValue;

  private ViewComponentTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewComponentTitle, @NonNull TextView viewComponentValue) {
    this.rootView = rootView;
    this.viewComponentTitle = viewComponentTitle;
    this.viewComponentValue = viewComponentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, provides layout params while the view stays detached; the addView below
    // attaches it and needs parent non-null.
    View root = inflater.inflate(R.layout.view_component_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentTableItemBinding bind(@NonNull View rootView) {
    int id;
    // Title is searched before value, each search setting id first, so breaking out leaves id on
    // the first missing child; a layout without only the value reports view_component_value.
    missingId: {
      id = R.id.view_component_title;
      TextView viewComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewComponentTitle == null) {
        break missingId;
      }

      id = R.id.view_component_value;
      TextView viewComponentValue = ViewBindings.findChildViewById(rootView, id);
      if (viewComponentValue == null) {
        break missingId;
      }

      // All children are present here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new ViewComponentTableItemBinding((LinearLayout) rootView, viewComponentTitle,
          viewComponentValue);
    }
    // Produces the readable package:type/entry resource name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
