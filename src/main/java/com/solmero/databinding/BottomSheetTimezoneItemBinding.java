/*
 * Wraps one row of the timezone bottom sheet, giving direct access to its check image and title
 * text. Rows come from either inflate overload or from binding an existing view. bind fails fast
 * with a NullPointerException naming the first missing child id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class BottomSheetTimezoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView greenCheckbox;

  @NonNull
  public final TextView title;

  private BottomSheetTimezoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView greenCheckbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.greenCheckbox = greenCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is forwarded here whatever the argument, so layout params come from parent while the
    // attach step below stays explicit.
    View root = inflater.inflate(R.layout.bottom_sheet_timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimezoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.green_checkbox;
      ImageView greenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (greenCheckbox == null) {
        break missingId;
      }

      // As in the select-list sheet, the title id is taken from coil.gif.R rather than the app's
      // own R class.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; the check image
      // and title are plain children found above.
      return new BottomSheetTimezoneItemBinding((ConstraintLayout) rootView, greenCheckbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
