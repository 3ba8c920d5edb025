/*
 * View binding for bottom_sheet_select_list. It inflates or binds the root, finds the list and
 * title children and keeps them with the root in final fields. Unlike the other children,
 * bottomSheetSelectionDialog is the root itself, so it needs no lookup and can never be the
 * missing view.
 */
package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.utils.ui.R;

public final class BottomSheetSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetSelectItems;

  @NonNull
  public final ConstraintLayout bottomSheetSelectionDialog;

  @NonNull
  public final TextView title;

  private BottomSheetSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetSelectItems,
      @NonNull ConstraintLayout bottomSheetSelectionDialog, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetSelectItems = bottomSheetSelectItems;
    this.bottomSheetSelectionDialog = bottomSheetSelectionDialog;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here and done by hand below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Only the list and the title can break out to the error path; id then holds whichever of the
    // two failed.
    missingId: {
      id = R.id.bottomSheetSelectItems;
      RecyclerView bottomSheetSelectItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectItems == null) {
        break missingId;
      }

      // The root doubles as the dialog field; this cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout bottomSheetSelectionDialog = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and bottomSheetSelectionDialog end up as the same object.
      return new BottomSheetSelectListBinding((ConstraintLayout) rootView,
          bottomSheetSelectItems, bottomSheetSelectionDialog, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
