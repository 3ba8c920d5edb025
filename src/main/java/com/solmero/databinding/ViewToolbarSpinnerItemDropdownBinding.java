/*
 * Binds the view_toolbar_spinner_item_dropdown layout, a LinearLayout root holding a text label
 * and an UnreadBadgeView, to typed fields. The inflate overloads build the root detached and
 * attach it only on request. bind looks up the label, then the badge, and throws naming whichever
 * is missing first.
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
import com.solmero.utils.ui.views.UnreadBadgeView;

public final class ViewToolbarSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerOrgText;

  @NonNull
  public final UnreadBadgeView spinnerOrgUnreadBadge;

  private ViewToolbarSpinnerItemDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerOrgText, @NonNull UnreadBadgeView spinnerOrgUnreadBadge) {
    this.rootView = rootView;
    this.spinnerOrgText = spinnerOrgText;
    this.spinnerOrgUnreadBadge = spinnerOrgUnreadBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated LinearLayout, which is what bind and the getRoot
    // cast rely on. The parent only lends layout params.
    View root = inflater.inflate(R.layout.view_toolbar_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView spinnerOrgText = ViewBindings.findChildViewById(rootView, R.id.spinner_org_text);
      if (spinnerOrgText == null) {
        // id is assigned only after a lookup fails, so the error path reads the ID of the view
        // just missed.
        id = R.id.spinner_org_text;
        break missingId;
      }

      // The badge is an app view class, so the view with this ID must be an UnreadBadgeView, or
      // this typed assignment throws ClassCastException.
      UnreadBadgeView spinnerOrgUnreadBadge = ViewBindings.findChildViewById(rootView, R.id.spinner_org_unread_badge);
      if (spinnerOrgUnreadBadge == null) {
        id = R.id.spinner_org_unread_badge;
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after both children were found.
      return new ViewToolbarSpinnerItemDropdownBinding((LinearLayout) rootView, spinnerOrgText,
          spinnerOrgUnreadBadge);
    }
    // If both views are absent, only spinner_org_text is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
