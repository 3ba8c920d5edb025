/*
 * Gives typed access to four required children of the fragment_timezone layout and to its
 * ConstraintLayout root. Each inflate overload builds the layout and hands its root to bind. bind
 * finds each child by id in turn and throws at the first one missing; otherwise it builds an
 * object whose fields never change.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solmero.R;

public final class FragmentTimezoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view given to bind after a cast to ConstraintLayout, so
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView timezoneRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView timezoneRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progress = progress;
    this.timezoneRecyclerView = timezoneRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root itself. The
    // parent, if any, only supplies layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves this block with id holding the id that was not found. The
    // single throw after the block reports that id. Lookups run in field order, so the first
    // absent view is the one named.
    missingId: {
      id = R.id.app_bar_layout;
      // The local's declared type casts the result. A view of a different class with this id
      // raises ClassCastException rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timezone_recycler_view;
      RecyclerView timezoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timezoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTimezoneBinding((ConstraintLayout) rootView, appBarLayout, progress,
          timezoneRecyclerView, toolbar);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
