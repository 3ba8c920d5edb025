/*
 * Binds the view_drag_and_drop layout, a LinearLayout root holding one required TextView,
 * dragAndDropText. Both inflate overloads finish in bind. bind finds the TextView by ID among the
 * root's descendants and throws NullPointerException naming the ID when it is absent.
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

public final class ViewDragAndDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dragAndDropText;

  private ViewDragAndDropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dragAndDropText) {
    this.rootView = rootView;
    this.dragAndDropText = dragAndDropText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragAndDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragAndDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_drag_and_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragAndDropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_and_drop_text;
      TextView dragAndDropText = ViewBindings.findChildViewById(rootView, id);
      if (dragAndDropText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewDragAndDropBinding((LinearLayout) rootView, dragAndDropText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
