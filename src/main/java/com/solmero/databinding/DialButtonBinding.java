/*
 * Binds the dial_button layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate therefore returns a binding whose root is that
 * parent, and bind looks up the two TextViews among the parent's descendants, throwing if either
 * is missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class DialButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dialLetters;

  @NonNull
  public final TextView dialNumber;

  private DialButtonBinding(@NonNull View rootView, @NonNull TextView dialLetters,
      @NonNull TextView dialNumber) {
    this.rootView = rootView;
    this.dialLetters = dialLetters;
    this.dialNumber = dialNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant here: parent is required, and it is what getRoot later returns.
   */
  @NonNull
  public static DialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind must be given
    // parent, not the returned view, to search them.
    inflater.inflate(R.layout.dial_button, parent);
    return bind(parent);
  }

  @NonNull
  public static DialButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dial_letters;
      TextView dialLetters = ViewBindings.findChildViewById(rootView, id);
      if (dialLetters == null) {
        break missingId;
      }

      id = R.id.dial_number;
      TextView dialNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialNumber == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root is whatever parent the
      // caller passed.
      return new DialButtonBinding((View) rootView, dialLetters, dialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
