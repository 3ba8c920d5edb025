/*
 * Binds the view_tag_chip layout, a LinearLayout root holding two images and a label, to typed
 * fields. The inflate overloads build the root detached and attach it only on request. bind checks
 * the three children in declaration order and throws naming the first one that is missing.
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

public final class ViewTagChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView colorImageView;

  @NonNull
  public final TextView colorNameTextView;

  private ViewTagChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull ImageView colorImageView, @NonNull TextView colorNameTextView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.colorImageView = colorImageView;
    this.colorNameTextView = colorNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout params, so root is always the inflated
    // LinearLayout and bind never sees the parent.
    View root = inflater.inflate(R.layout.view_tag_chip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with a NullPointerException, after
      // the view has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the child that was not
      // found. If closeView is missing, for example, the message names closeView even if the other
      // two children are missing as well.
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.colorNameTextView;
      TextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout. This check
      // comes only after all three children are found.
      return new ViewTagChipBinding((LinearLayout) rootView, closeView, colorImageView,
          colorNameTextView);
    }
    // Converts the failing int ID to its resource name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
