/*
 * Holds typed references to the views of the view_profile_org_spinner_row layout: a spinner, an
 * icon and two plain views inside a RelativeLayout root. inflate builds the layout and passes its
 * root to bind, and bind may also be called directly on an inflated view. bind looks up the four
 * children in a fixed order and throws, naming the first one missing, instead of returning a
 * partial binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewProfileOrgSpinnerRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a plain View, so the code needs nothing from it beyond the View API.
   */
  @NonNull
  public final View detailsTopBar;

  @NonNull
  public final View orgAnchor;

  @NonNull
  public final Spinner orgSpinner;

  @NonNull
  public final ImageView profileOrgIcon;

  private ViewProfileOrgSpinnerRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View detailsTopBar, @NonNull View orgAnchor, @NonNull Spinner orgSpinner,
      @NonNull ImageView profileOrgIcon) {
    this.rootView = rootView;
    this.detailsTopBar = detailsTopBar;
    this.orgAnchor = orgAnchor;
    this.orgSpinner = orgSpinner;
    this.profileOrgIcon = profileOrgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileOrgSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so root is the layout's own root, not parent; attachToParent true
   * needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ViewProfileOrgSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_org_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and leaves the labeled block at the first null. If org_spinner is
   * absent, for instance, details_top_bar and org_anchor are found, id becomes R.id.org_spinner,
   * and the break skips the profile_org_icon lookup and construction.
   */
  @NonNull
  public static ViewProfileOrgSpinnerRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.details_top_bar;
      View detailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsTopBar == null) {
        break missingId;
      }

      id = R.id.org_anchor;
      View orgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (orgAnchor == null) {
        break missingId;
      }

      id = R.id.org_spinner;
      Spinner orgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orgSpinner == null) {
        break missingId;
      }

      id = R.id.profile_org_icon;
      ImageView profileOrgIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileOrgIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewProfileOrgSpinnerRowBinding((RelativeLayout) rootView, detailsTopBar, orgAnchor,
          orgSpinner, profileOrgIcon);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
