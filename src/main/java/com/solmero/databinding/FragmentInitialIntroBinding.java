/*
 * Binds the fragment_initial_intro layout: a RelativeLayout root holding an image view and a title
 * text view. inflate creates the tree and bind resolves both views, building the binding only when
 * both exist.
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

public final class FragmentInitialIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIntroImageView;

  @NonNull
  public final TextView appIntroIntroTitleTextView;

  private FragmentInitialIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIntroImageView, @NonNull TextView appIntroIntroTitleTextView) {
    this.rootView = rootView;
    this.appIntroImageView = appIntroImageView;
    this.appIntroIntroTitleTextView = appIntroIntroTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its XML layout_ attributes have no LayoutParams to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout's root; attaching, if requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.fragment_initial_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialIntroBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked first, so when both views are missing the message names
    // appIntroImageView.
    missingId: {
      id = R.id.appIntroImageView;
      ImageView appIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (appIntroImageView == null) {
        break missingId;
      }

      id = R.id.appIntroIntroTitleTextView;
      TextView appIntroIntroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appIntroIntroTitleTextView == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast.
      return new FragmentInitialIntroBinding((RelativeLayout) rootView, appIntroImageView,
          appIntroIntroTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
