/*
 * Builds a typed handle on the sending_as_pill layout. Unlike an inflate that returns its own
 * root, this one adds the layout's views into a parent the caller supplies, and the binding then
 * treats that parent as its root. bind finds two required children by id beneath whichever view it
 * is given, and throws a NullPointerException naming the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

import java.util.Objects;

public final class SendingAsPillBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view is passed to bind. After inflate, that is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sendingAs;

  @NonNull
  public final ImageView sendingAsIconDropdown;

  private SendingAsPillBinding(@NonNull View rootView, @NonNull TextView sendingAs,
      @NonNull ImageView sendingAsIconDropdown) {
    this.rootView = rootView;
    this.sendingAs = sendingAs;
    this.sendingAsIconDropdown = sendingAsIconDropdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendingAsPillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException with the message "parent" before any inflating happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater adds the layout's views to the
    // parent directly.
    inflater.inflate(R.layout.sending_as_pill, parent);
    // Binds against the parent, so getRoot later returns the caller's parent rather than a new
    // view.
    return bind(parent);
  }

  @NonNull
  public static SendingAsPillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sending_as;
      TextView sendingAs = ViewBindings.findChildViewById(rootView, id);
      if (sendingAs == null) {
        break missingId;
      }

      id = R.id.sending_as_icon_dropdown;
      ImageView sendingAsIconDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sendingAsIconDropdown == null) {
        break missingId;
      }

      return new SendingAsPillBinding(rootView, sendingAs, sendingAsIconDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
