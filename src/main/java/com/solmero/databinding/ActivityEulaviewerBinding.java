/*
 * Binds the activity_eulaviewer layout: a RelativeLayout root holding five required descendants,
 * namely a web view, a progress bar, two buttons and a nested RelativeLayout. The inflate
 * overloads inflate detached, attach only on request, and then call bind. bind resolves the
 * children in declaration order and constructs the binding only after all of them are found. A
 * missing child ends the lookups with a NullPointerException that names its resource.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.R;

public final class ActivityEulaviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as AppCompatButton, while logoutButton is a MaterialButton. If the view
   * class in the layout changes, the field type here must change with it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ProgressBar activityEulaProgressbar;

  @NonNull
  public final WebView activityEulaWebview;

  /**
   * This is a RelativeLayout found below the root, so it is never the same object as the root
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout eulaBottomRelativeLayout;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * The constructor is private and only bind calls it, once all five lookups have returned
   * non-null views.
   */
  private ActivityEulaviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ProgressBar activityEulaProgressbar,
      @NonNull WebView activityEulaWebview, @NonNull RelativeLayout eulaBottomRelativeLayout,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.activityEulaProgressbar = activityEulaProgressbar;
    this.activityEulaWebview = activityEulaWebview;
    this.eulaBottomRelativeLayout = eulaBottomRelativeLayout;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEulaviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEulaviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent is used only to build layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_eulaviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEulaviewerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Suppose accept_button and activity_eula_progressbar resolve but activity_eula_webview does
    // not. The break then reaches the throw with id set to R.id.activity_eula_webview, the message
    // names that view, and the last two views are never looked up.
    missingId: {
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.activity_eula_progressbar;
      ProgressBar activityEulaProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEulaProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_eula_webview;
      // findChildViewById searches only the descendants of rootView. A WebView that is the root
      // itself would not be found here.
      WebView activityEulaWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityEulaWebview == null) {
        break missingId;
      }

      id = R.id.eula_bottom_relative_layout;
      RelativeLayout eulaBottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eulaBottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityEulaviewerBinding((RelativeLayout) rootView, acceptButton,
          activityEulaProgressbar, activityEulaWebview, eulaBottomRelativeLayout, logoutButton);
    }
    // getResourceName gives the package:type/entry form, so the error names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
