/*
 * Wraps the selection-list bottom sheet layout: a RecyclerView, a title TextView and the sheet
 * container. inflate delegates to bind, which resolves each child by id and throws naming the
 * first one missing. The bottomSheetSelectionDialog field is the same object as the root, so
 * getRoot and that field refer to one view.
 */
package com.solmero.databinding;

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

import com.solmero.R;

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
    View root = inflater.inflate(R.layout.bottom_sheet_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetSelectItems;
      RecyclerView bottomSheetSelectItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectItems == null) {
        break missingId;
      }

      // The container is the root view itself rather than a child, so it is cast instead of looked
      // up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout bottomSheetSelectionDialog = (ConstraintLayout) rootView;

      // The title id comes from the coil.gif R class, so the layout's title view must carry that
      // id for this lookup to succeed.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetSelectListBinding((ConstraintLayout) rootView, bottomSheetSelectItems,
          bottomSheetSelectionDialog, title);
    }
    // id holds whichever lookup failed, either the RecyclerView id or the title id, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
