/*
 * Builds a typed handle on the security_dialog_blacklisted_camera layout. inflate creates the view
 * tree and always finishes in bind, which finds four required child views by id and keeps them
 * with the ScrollView root. bind can also be called alone on a tree that already exists, and it
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class SecurityDialogBlacklistedCameraBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView iUnderstandTextview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView securityHeader;

  @NonNull
  public final TextView securityMessage;

  /**
   * Private, so every instance comes from bind, and bind only reaches it once all four lookups
   * have returned non-null views.
   */
  private SecurityDialogBlacklistedCameraBinding(@NonNull ScrollView rootView,
      @NonNull TextView iUnderstandTextview, @NonNull ImageView icon,
      @NonNull TextView securityHeader, @NonNull TextView securityMessage) {
    this.rootView = rootView;
    this.iUnderstandTextview = iUnderstandTextview;
    this.icon = icon;
    this.securityHeader = securityHeader;
    this.securityMessage = securityMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityDialogBlacklistedCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityDialogBlacklistedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops it from attaching; attaching is done below instead.
    View root = inflater.inflate(R.layout.security_dialog_blacklisted_camera, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityDialogBlacklistedCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.i_understand_textview;
      TextView iUnderstandTextview = ViewBindings.findChildViewById(rootView, id);
      if (iUnderstandTextview == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.security_header;
      TextView securityHeader = ViewBindings.findChildViewById(rootView, id);
      if (securityHeader == null) {
        break missingId;
      }

      id = R.id.security_message;
      TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityMessage == null) {
        break missingId;
      }

      return new SecurityDialogBlacklistedCameraBinding((ScrollView) rootView, iUnderstandTextview,
          icon, securityHeader, securityMessage);
    }
    // On a break, id still holds the id that was just tried, which is the missing one, and it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
