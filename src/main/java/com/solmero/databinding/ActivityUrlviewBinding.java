/*
 * Wraps the URL viewer layout and exposes each part as a typed public field: a CoordinatorLayout
 * root holding an app bar, a toolbar, a progress bar and a WebView. inflate creates the view tree
 * with LayoutInflater and hands it to bind. bind resolves the four children by id in a fixed order
 * and builds the binding only when all of them are found. A missing child stops the lookups and
 * throws an exception that names its resource id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solmero.R;

public final class ActivityUrlviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityUrlAppbarLayout;

  /**
   * Holds the same object as rootView; it is the root cast in bind, not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout activityUrlCoordinatorlayout;

  @NonNull
  public final ProgressBar activityUrlProgressbar;

  @NonNull
  public final Toolbar activityUrlToolbar;

  @NonNull
  public final WebView activityUrlWebview;

  private ActivityUrlviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityUrlAppbarLayout,
      @NonNull CoordinatorLayout activityUrlCoordinatorlayout,
      @NonNull ProgressBar activityUrlProgressbar, @NonNull Toolbar activityUrlToolbar,
      @NonNull WebView activityUrlWebview) {
    this.rootView = rootView;
    this.activityUrlAppbarLayout = activityUrlAppbarLayout;
    this.activityUrlCoordinatorlayout = activityUrlCoordinatorlayout;
    this.activityUrlProgressbar = activityUrlProgressbar;
    this.activityUrlToolbar = activityUrlToolbar;
    this.activityUrlWebview = activityUrlWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a container; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters. The
    // explicit addView then attaches the view, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_urlview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlviewBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the exception below names it. The checks run in a fixed order: if both the toolbar
    // and the WebView are absent, only the toolbar id is reported.
    missingId: {
      id = R.id.activity_url_appbarLayout;
      AppBarLayout activityUrlAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUrlAppbarLayout == null) {
        break missingId;
      }

      // There is no lookup for the root. It is cast, so a root of another type fails here with
      // ClassCastException once the app bar check has passed.
      CoordinatorLayout activityUrlCoordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.activity_url_progressbar;
      ProgressBar activityUrlProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityUrlProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_url_toolbar;
      Toolbar activityUrlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityUrlToolbar == null) {
        break missingId;
      }

      id = R.id.activity_url_webview;
      WebView activityUrlWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityUrlWebview == null) {
        break missingId;
      }

      return new ActivityUrlviewBinding((CoordinatorLayout) rootView, activityUrlAppbarLayout,
          activityUrlCoordinatorlayout, activityUrlProgressbar, activityUrlToolbar,
          activityUrlWebview);
    }
    // Only a break reaches this point. id is the first missing view, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
