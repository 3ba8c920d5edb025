/*
 * Binds the profile groups list layout: a ConstraintLayout root with a RecyclerView, an
 * empty-state card and text, and a progress bar. inflate creates the layout and passes it to bind,
 * and bind can also wrap a root created elsewhere. All four children are required, so bind either
 * returns them all non-null or throws naming the first missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentProfileGroupsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView noGroupsCard;

  @NonNull
  public final TextView noGroupsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView noGroupsCard, @NonNull TextView noGroupsText, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noGroupsCard = noGroupsCard;
    this.noGroupsText = noGroupsText;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can come from parent. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGroupsBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id.
    int id;
    // Lookups run in the order no_groups_card, no_groups_text, progress, recyclerView. id keeps
    // the last one tried, so the message names the first of these that was absent.
    missingId: {
      id = R.id.no_groups_card;
      CardView noGroupsCard = ViewBindings.findChildViewById(rootView, id);
      if (noGroupsCard == null) {
        break missingId;
      }

      id = R.id.no_groups_text;
      TextView noGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (noGroupsText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; otherwise a ClassCastException
      // is thrown.
      return new FragmentProfileGroupsBinding((ConstraintLayout) rootView, noGroupsCard,
          noGroupsText, progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
