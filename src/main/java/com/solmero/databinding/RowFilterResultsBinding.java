/*
 * Gives typed, non-null handles to a RecyclerView, a MaterialButton and a TextView inside the
 * row_filter_results layout, whose root is a RelativeLayout. The inflate overloads create the tree
 * and pass its root to bind. bind finds the three children by id in order and throws on the first
 * one absent, so a returned binding has all fields set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.R;

public final class RowFilterResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterOptionsRecyclerView;

  /**
   * Typed as MaterialButton, so the view with id filterTextView must be a MaterialButton or a
   * subclass, or the assignment of the lookup result fails.
   */
  @NonNull
  public final MaterialButton filterTextView;

  @NonNull
  public final TextView resultsCountTextView;

  private RowFilterResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterOptionsRecyclerView, @NonNull MaterialButton filterTextView,
      @NonNull TextView resultsCountTextView) {
    this.rootView = rootView;
    this.filterOptionsRecyclerView = filterOptionsRecyclerView;
    this.filterTextView = filterTextView;
    this.resultsCountTextView = resultsCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.row_filter_results, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.filterOptionsRecyclerView;
      RecyclerView filterOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      MaterialButton filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.resultsCountTextView;
      TextView resultsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountTextView == null) {
        break missingId;
      }

      return new RowFilterResultsBinding((RelativeLayout) rootView, filterOptionsRecyclerView,
          filterTextView, resultsCountTextView);
    }
    // Example: if only resultsCountTextView is absent, the first two lookups succeed. id ends as
    // R.id.resultsCountTextView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
