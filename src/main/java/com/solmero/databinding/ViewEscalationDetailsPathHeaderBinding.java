/*
 * Binds the view_escalation_details_path_header layout, whose root is itself a TextView with no
 * bound children, so the binding carries only that root. inflate builds the view, and bind wraps
 * it without any ID lookup.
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

public final class ViewEscalationDetailsPathHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewEscalationDetailsPathHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEscalationDetailsPathHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEscalationDetailsPathHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_escalation_details_path_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEscalationDetailsPathHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check on rootView is the only validation. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new ViewEscalationDetailsPathHeaderBinding((TextView) rootView);
  }
}
