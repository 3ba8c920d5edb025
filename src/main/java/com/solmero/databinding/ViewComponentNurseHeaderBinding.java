/*
 * Wraps the view_component_nurse_header layout: a FrameLayout root with two required TextView
 * children for priority and time. The inflate overloads funnel into bind. bind finds both children
 * in order and constructs the binding only when both exist, so neither field is ever null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewComponentNurseHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nurseHeaderPriority;

  @NonNull
  public final TextView nurseHeaderTime;

  private ViewComponentNurseHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nurseHeaderPriority, @NonNull TextView nurseHeaderTime) {
    this.rootView = rootView;
    this.nurseHeaderPriority = nurseHeaderPriority;
    this.nurseHeaderTime = nurseHeaderTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentNurseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentNurseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with parent's layout params; attaching happens only via
    // addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_component_nurse_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentNurseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Priority is looked up before time, and id is set before each search, so the exception names
    // whichever is missing first; with both absent, it reports nurse_header_priority.
    missingId: {
      id = R.id.nurse_header_priority;
      TextView nurseHeaderPriority = ViewBindings.findChildViewById(rootView, id);
      if (nurseHeaderPriority == null) {
        break missingId;
      }

      id = R.id.nurse_header_time;
      TextView nurseHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (nurseHeaderTime == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ViewComponentNurseHeaderBinding((FrameLayout) rootView, nurseHeaderPriority,
          nurseHeaderTime);
    }
    // Maps the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
