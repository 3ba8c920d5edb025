/*
 * Holds typed references to the views of the share_organization_layout resource so callers avoid
 * repeated id lookups. Both inflate overloads inflate that layout and hand the resulting root to
 * bind, which looks up four child views by id and builds the binding. bind can also be called on a
 * view that was inflated elsewhere. All fields are final and set once in the private constructor,
 * so each instance reflects the hierarchy at bind time.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ShareOrganizationLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it so callers can place it in
   * a hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListView organizationsListToShare;

  @NonNull
  public final TextView selectOrganizationHeader;

  private ShareOrganizationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView icon, @NonNull ListView organizationsListToShare,
      @NonNull TextView selectOrganizationHeader) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.icon = icon;
    this.organizationsListToShare = organizationsListToShare;
    this.selectOrganizationHeader = selectOrganizationHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_organization_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOrganizationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.organizations_list_to_share;
      ListView organizationsListToShare = ViewBindings.findChildViewById(rootView, id);
      if (organizationsListToShare == null) {
        break missingId;
      }

      id = R.id.select_organization_header;
      TextView selectOrganizationHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectOrganizationHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ShareOrganizationLayoutBinding((RelativeLayout) rootView, cancel, icon,
          organizationsListToShare, selectOrganizationHeader);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
