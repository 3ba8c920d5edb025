/*
 * Builds a typed handle on the select_from_role layout, which has a RelativeLayout root holding a
 * RecyclerView, a header text, a ProgressBar and a next icon. inflate creates the tree and hands
 * it to bind. bind finds the four children by id in order and returns a binding only when all of
 * them are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class SelectFromRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds only the view reference. The binding sets up no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rolesRecyclerview;

  @NonNull
  public final TextView selectFromHeader;

  @NonNull
  public final ProgressBar selectFromLoader;

  @NonNull
  public final ImageView selectedFromNext;

  /**
   * Private, so only bind creates instances, and it does so only after all four views were found.
   */
  private SelectFromRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rolesRecyclerview, @NonNull TextView selectFromHeader,
      @NonNull ProgressBar selectFromLoader, @NonNull ImageView selectedFromNext) {
    this.rootView = rootView;
    this.rolesRecyclerview = rolesRecyclerview;
    this.selectFromHeader = selectFromHeader;
    this.selectFromLoader = selectFromLoader;
    this.selectedFromNext = selectedFromNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFromRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFromRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The false argument keeps the inflater from attaching
    // the root, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.select_from_role, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFromRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks decides which id is reported when more than one is missing: recycler view,
      // then header, loader and next icon.
      id = R.id.roles_recyclerview;
      RecyclerView rolesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rolesRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_from_header;
      TextView selectFromHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectFromHeader == null) {
        break missingId;
      }

      id = R.id.select_from_loader;
      ProgressBar selectFromLoader = ViewBindings.findChildViewById(rootView, id);
      if (selectFromLoader == null) {
        break missingId;
      }

      id = R.id.selected_from_next;
      ImageView selectedFromNext = ViewBindings.findChildViewById(rootView, id);
      if (selectedFromNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SelectFromRoleBinding((RelativeLayout) rootView, rolesRecyclerview,
          selectFromHeader, selectFromLoader, selectedFromNext);
    }
    // The missing id becomes a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
