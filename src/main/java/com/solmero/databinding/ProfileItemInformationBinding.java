/*
 * Binds the profile_item_information layout, a CardView root that holds five required TextViews
 * for headers and their values. inflate creates the tree, optionally adds it to parent, and calls
 * bind. bind resolves every child by id before it constructs the binding, whose fields then never
 * change. If any child is absent, no binding is made and the error names the first missing id.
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

public final class ProfileItemInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView departmentHeader;

  @NonNull
  public final TextView profileCardHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHeader;

  private ProfileItemInformationBinding(@NonNull CardView rootView, @NonNull TextView department,
      @NonNull TextView departmentHeader, @NonNull TextView profileCardHeader,
      @NonNull TextView title, @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.department = department;
    this.departmentHeader = departmentHeader;
    this.profileCardHeader = profileCardHeader;
    this.title = title;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id for
    // the message below. With only department_header missing, department is found, id becomes
    // R.id.department_header, and the block exits.
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_header;
      TextView departmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (departmentHeader == null) {
        break missingId;
      }

      id = R.id.profile_card_header;
      TextView profileCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileCardHeader == null) {
        break missingId;
      }

      // The title id constant comes from coil.gif.R rather than com.solmero.R, so the TextView
      // must carry the id that constant resolves to.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type throws ClassCastException.
      return new ProfileItemInformationBinding((CardView) rootView, department, departmentHeader,
          profileCardHeader, title, titleHeader);
    }
    // The numeric id is turned back into its resource name, so the NullPointerException message
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
