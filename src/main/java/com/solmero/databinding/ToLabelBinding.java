/*
 * Binds the to_label layout, exposing its single TextView under a ConstraintLayout root. inflate
 * creates the layout and passes the root to bind, which either returns the binding or throws when
 * the TextView is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ToLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toLabel;

  /**
   * Private so every instance comes from bind, the only place the lookup is checked.
   */
  private ToLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only. With attachToParent true, a non-null parent is
    // required because addView is called on it.
    View root = inflater.inflate(R.layout.to_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToLabelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      return new ToLabelBinding((ConstraintLayout) rootView, toLabel);
    }
    // Reached only when to_label was not found; the message then carries the full resource name of
    // that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
