/*
 * Holds typed references to the three child views of the connect-with-people row, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws naming the first id it could not
 * find, so callers never receive a half-filled instance.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewConnectWithPeopleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeConnectWithPeople;

  @NonNull
  public final TextView connectWithPeopleTitle;

  @NonNull
  public final ImageView syncContactsIcon;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ViewConnectWithPeopleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeConnectWithPeople, @NonNull TextView connectWithPeopleTitle,
      @NonNull ImageView syncContactsIcon) {
    this.rootView = rootView;
    this.closeConnectWithPeople = closeConnectWithPeople;
    this.connectWithPeopleTitle = connectWithPeopleTitle;
    this.syncContactsIcon = syncContactsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectWithPeopleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectWithPeopleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching happens
    // separately below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_connect_with_people_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectWithPeopleRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // e.g. a missing title yields "Missing required view with ID: " followed by that entry's full
    // resource name.
    missingId: {
      id = R.id.close_connect_with_people;
      ImageView closeConnectWithPeople = ViewBindings.findChildViewById(rootView, id);
      if (closeConnectWithPeople == null) {
        break missingId;
      }

      id = R.id.connect_with_people_title;
      TextView connectWithPeopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectWithPeopleTitle == null) {
        break missingId;
      }

      id = R.id.sync_contacts_icon;
      ImageView syncContactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncContactsIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewConnectWithPeopleRowBinding((RelativeLayout) rootView, closeConnectWithPeople,
          connectWithPeopleTitle, syncContactsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
