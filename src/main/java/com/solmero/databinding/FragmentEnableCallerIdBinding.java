/*
 * Gives typed access to the enable-caller-id layout. inflate builds
 * R.layout.fragment_enable_caller_id and bind finds the icon, the message and title text and the
 * two action buttons by id. The root ConstraintLayout is stored twice, as rootView and as
 * shelfArea, so both fields refer to one object. Any missing id ends in a NullPointerException
 * naming it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentEnableCallerIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * This is the same object getRoot returns, so a change made through either reference is seen
   * through the other.
   */
  @NonNull
  public final ConstraintLayout shelfArea;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and only assigns fields; bind supplies the root for both the
   * rootView and shelfArea parameters.
   */
  private FragmentEnableCallerIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull ConstraintLayout shelfArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.shelfArea = shelfArea;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when asked, so the returned
    // binding's root is always the layout's own root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_enable_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind runs five id lookups in alphabetical order. shelfArea takes no lookup, so it can never be
   * the reported missing view.
   */
  @NonNull
  public static FragmentEnableCallerIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The shelf area is the root layout itself.
      ConstraintLayout shelfArea = (ConstraintLayout) rootView;

      // This id is taken from coil.gif.R rather than com.solmero.R; the lookup still matches
      // whichever view under the root carries that integer id.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEnableCallerIdBinding((ConstraintLayout) rootView, icon, message,
          negativeButton, positiveButton, shelfArea, title);
    }
    // This point is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
