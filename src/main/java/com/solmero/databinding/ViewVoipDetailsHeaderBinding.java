/*
 * Binds the details header layout to its root ConstraintLayout, its image button and its text
 * view, so callers use typed fields instead of looking views up by id. Both inflate overloads end
 * in bind, which resolves each required child once, keeps it in a final field, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewVoipDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton headerButton;

  @NonNull
  public final TextView headerText;

  private ViewVoipDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton headerButton, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoipDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching anything; attaching is done by hand below, so the same root is both added and
    // bound.
    View root = inflater.inflate(R.layout.view_voip_details_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoipDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break reports the first view that is
    // missing: if header_button is found but header_text is not, id still holds R.id.header_text.
    missingId: {
      id = R.id.header_button;
      ImageButton headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ViewVoipDetailsHeaderBinding((ConstraintLayout) rootView, headerButton,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
