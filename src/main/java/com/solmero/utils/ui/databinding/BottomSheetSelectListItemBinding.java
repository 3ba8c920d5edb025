package com.solmero.utils.ui.databinding;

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

import com.solmero.utils.ui.R;

public final class BottomSheetSelectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSheetSelectItemIcon;

  @NonNull
  public final TextView bottomSheetSelectItemLabel;

  private BottomSheetSelectListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSheetSelectItemIcon,
      @NonNull TextView bottomSheetSelectItemLabel) {
    this.rootView = rootView;
    this.bottomSheetSelectItemIcon = bottomSheetSelectItemIcon;
    this.bottomSheetSelectItemLabel = bottomSheetSelectItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent only supplies layout params and attaching
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last ID looked up, so on failure the exception names the first missing view,
    // checked icon then label.
    missingId: {
      id = R.id.bottomSheetSelectItemIcon;
      ImageView bottomSheetSelectItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectItemIcon == null) {
        break missingId;
      }

      id = R.id.bottomSheetSelectItemLabel;
      TextView bottomSheetSelectItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectItemLabel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new BottomSheetSelectListItemBinding((LinearLayout) rootView,
          bottomSheetSelectItemIcon, bottomSheetSelectItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
