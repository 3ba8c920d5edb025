/*
 * Binds the view_description_card layout, whose root is a CardView, to a header TextView and a
 * body TextView. The static inflate methods build the tree and call bind. bind resolves both text
 * views by ID before constructing the binding. If either is absent, it throws NullPointerException
 * naming the first missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewDescriptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final TextView descriptionText;

  private ViewDescriptionCardBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionHeader, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionHeader = descriptionHeader;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDescriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDescriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_description_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDescriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // description_header is searched first. If it is missing, description_text is not searched and
    // the message names the header.
    missingId: {
      id = R.id.description_header;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ViewDescriptionCardBinding((CardView) rootView, descriptionHeader,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
