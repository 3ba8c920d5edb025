/*
 * Binds a spinner item whose LinearLayout root holds one TextView, and exposes that text view as a
 * public final field. Both inflate overloads pass the inflated root to bind. bind looks the child
 * up by id and either builds the holder or throws with the id it could not find.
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

public final class ViewOrganizationSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgSpinnerText;

  /**
   * Private, so an instance exists only after bind has found the child non-null.
   */
  private ViewOrganizationSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orgSpinnerText) {
    this.rootView = rootView;
    this.orgSpinnerText = orgSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached and makes inflate return the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_organization_spinner_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizationSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.org_spinner_text;
      TextView orgSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (orgSpinnerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewOrganizationSpinnerItemBinding((LinearLayout) rootView, orgSpinnerText);
    }
    // This line is reached only through the break, so id still holds the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
