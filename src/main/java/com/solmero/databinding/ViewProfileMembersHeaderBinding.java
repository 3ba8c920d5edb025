/*
 * Wraps the view_profile_members_header layout, whose root is itself a single TextView, so bind
 * needs no child lookups and just checks and casts the view it is given.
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

public final class ViewProfileMembersHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because the layout root is this TextView.
   */
  @NonNull
  public final TextView profileCardHeader;

  private ViewProfileMembersHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView profileCardHeader) {
    this.rootView = rootView;
    this.profileCardHeader = profileCardHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMembersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMembersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_members_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMembersHeaderBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one makes a null root fail at once with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, since no child lookup
    // stands in between.
    TextView profileCardHeader = (TextView) rootView;

    return new ViewProfileMembersHeaderBinding((TextView) rootView, profileCardHeader);
  }
}
