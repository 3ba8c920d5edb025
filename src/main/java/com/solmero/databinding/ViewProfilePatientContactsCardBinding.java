/*
 * Holds typed references to the views of the view_profile_patient_contacts_card layout: two text
 * views and a RecyclerView inside a CardView root. inflate builds the layout and passes its root
 * to bind, and bind may also be called on an existing view. bind requires all three children and
 * throws, naming the first one missing, rather than returning a partial binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewProfilePatientContactsCardBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView noneText;

  @NonNull
  public final TextView profileCardHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewProfilePatientContactsCardBinding(@NonNull CardView rootView,
      @NonNull TextView noneText, @NonNull TextView profileCardHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noneText = noneText;
    this.profileCardHeader = profileCardHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePatientContactsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so root is the card itself rather than parent; attachToParent true
   * needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ViewProfilePatientContactsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_patient_contacts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go none_text, profile_card_header, recyclerView, and the first null breaks out. For
   * example, with recyclerView absent, both text views are found, id becomes R.id.recyclerView and
   * the break skips construction.
   */
  @NonNull
  public static ViewProfilePatientContactsCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.none_text;
      TextView noneText = ViewBindings.findChildViewById(rootView, id);
      if (noneText == null) {
        break missingId;
      }

      id = R.id.profile_card_header;
      TextView profileCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileCardHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ViewProfilePatientContactsCardBinding((CardView) rootView, noneText,
          profileCardHeader, recyclerView);
    }
    // id holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
