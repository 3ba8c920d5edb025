/*
 * Gives typed access to the view_choose_server layout, whose only content is a TextView root. It
 * exposes no child fields. inflate creates the view, adds it to a parent on request and calls
 * bind, which casts the root and keeps it.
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

public final class ViewChooseServerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewChooseServerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true adds the view below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_choose_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseServerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up; a root of any type other than TextView fails this cast
    // with ClassCastException.
    return new ViewChooseServerBinding((TextView) rootView);
  }
}
