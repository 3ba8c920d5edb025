/*
 * Binds the views of the SAML re-authentication screen: avatar, header and message texts, sign-in
 * button, progress bar, and the logout area with its links. inflate builds the tree from
 * R.layout.activity_saml_reauthenticate and passes its root to bind. bind looks up all ten
 * required children in order, fails on the first absent one, and otherwise wraps the root and the
 * views in a new instance.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ActivitySamlReauthenticateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a RelativeLayout because bind casts the root to that class
   * when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout logoutArea;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView notUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView shelfReAuthTtIcon;

  @NonNull
  public final AppCompatButton signIn;

  @NonNull
  public final TextView tryAgain;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ActivitySamlReauthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatar, @NonNull TextView header, @NonNull TextView logout,
      @NonNull LinearLayout logoutArea, @NonNull TextView message, @NonNull TextView notUser,
      @NonNull ProgressBar progress, @NonNull ImageView shelfReAuthTtIcon,
      @NonNull AppCompatButton signIn, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header;
    this.logout = logout;
    this.logoutArea = logoutArea;
    this.message = message;
    this.notUser = notUser;
    this.progress = progress;
    this.shelfReAuthTtIcon = shelfReAuthTtIcon;
    this.signIn = signIn;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller is responsible for placing it, for example through
   * setContentView.
   */
  @NonNull
  public static ActivitySamlReauthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamlReauthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the result is the layout root itself; when
    // attachToParent is true it is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_saml_reauthenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamlReauthenticateBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so that breaking out of this block reports the
    // view that failed.
    missingId: {
      // The search covers descendants of rootView, so the views may be nested inside logoutArea or
      // other containers and still be found.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logout_area;
      LinearLayout logoutArea = ViewBindings.findChildViewById(rootView, id);
      if (logoutArea == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.not_user;
      TextView notUser = ViewBindings.findChildViewById(rootView, id);
      if (notUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shelf_re_auth_tt_icon;
      ImageView shelfReAuthTtIcon = ViewBindings.findChildViewById(rootView, id);
      if (shelfReAuthTtIcon == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Built only when all ten lookups succeeded; argument order must match the constructor,
      // where six parameters are TextViews.
      return new ActivitySamlReauthenticateBinding((RelativeLayout) rootView, avatar, header,
          logout, logoutArea, message, notUser, progress, shelfReAuthTtIcon, signIn, tryAgain);
    }
    // The message uses the full resource name of the first missing ID, for instance the package
    // followed by ":id/try_again" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
