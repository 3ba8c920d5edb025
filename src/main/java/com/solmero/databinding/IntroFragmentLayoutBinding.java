/*
 * Binds R.layout.intro_fragment_layout, a LinearLayout root holding a title text, a description
 * text and an image, to typed fields. Both inflate overloads lead to bind. bind finds each child
 * by ID and either returns a fully populated holder or throws naming the first missing view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class IntroFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appIntroDescriptionTextView;

  @NonNull
  public final ImageView appIntroImageView;

  @NonNull
  public final TextView appIntroTitleTextView;

  /**
   * Called only from bind after all three lookups have returned non-null views.
   */
  private IntroFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appIntroDescriptionTextView, @NonNull ImageView appIntroImageView,
      @NonNull TextView appIntroTitleTextView) {
    this.rootView = rootView;
    this.appIntroDescriptionTextView = appIntroDescriptionTextView;
    this.appIntroImageView = appIntroImageView;
    this.appIntroTitleTextView = appIntroTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.intro_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run description, image, then title. A break leaves id on the failed one; for example,
    // a missing image stops with id equal to R.id.appIntroImageView before the title is searched.
    missingId: {
      id = R.id.appIntroDescriptionTextView;
      TextView appIntroDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appIntroDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.appIntroImageView;
      ImageView appIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (appIntroImageView == null) {
        break missingId;
      }

      id = R.id.appIntroTitleTextView;
      TextView appIntroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appIntroTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new IntroFragmentLayoutBinding((LinearLayout) rootView, appIntroDescriptionTextView,
          appIntroImageView, appIntroTitleTextView);
    }
    // Resolves the failed ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
