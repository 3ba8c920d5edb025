/*
 * Binds entry_long_press_item, a LinearLayout row with one icon and one label. inflate builds the
 * row and hands it to bind, which finds both children and throws naming the first missing id, so a
 * binding always carries both views.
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

public final class EntryLongPressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView longPressIcon;

  @NonNull
  public final TextView longPressLabel;

  private EntryLongPressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView longPressIcon, @NonNull TextView longPressLabel) {
    this.rootView = rootView;
    this.longPressIcon = longPressIcon;
    this.longPressLabel = longPressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryLongPressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryLongPressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching happens on the next line, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.entry_long_press_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryLongPressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The icon is checked first, so when both children are missing the thrown message names
      // longPressIcon.
      id = R.id.longPressIcon;
      ImageView longPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (longPressIcon == null) {
        break missingId;
      }

      id = R.id.longPressLabel;
      TextView longPressLabel = ViewBindings.findChildViewById(rootView, id);
      if (longPressLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EntryLongPressItemBinding((LinearLayout) rootView, longPressIcon, longPressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
