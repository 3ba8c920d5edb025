/*
 * Gives typed access to the fragment_attachments layout: a ConstraintLayout root holding a
 * RecyclerView, a CardView with its TextView, and a ProgressBar, all required. The inflate
 * overloads inflate detached and then delegate to bind, attaching to the parent only when asked.
 * bind looks up the four children in order and throws NullPointerException with the resource name
 * of the first one it cannot find. Callers get either a fully populated binding or an exception.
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

public final class FragmentAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final CardView noAttachmentsCard;

  @NonNull
  public final TextView noAttachmentsText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardRecyclerView, @NonNull CardView noAttachmentsCard,
      @NonNull TextView noAttachmentsText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.noAttachmentsCard = noAttachmentsCard;
    this.noAttachmentsText = noAttachmentsText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot false keeps the ConstraintLayout as
    // the returned view, which bind relies on.
    View root = inflater.inflate(R.layout.fragment_attachments, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is resolved first, so its absence is reported ahead of any other missing
      // child.
      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_attachments_card;
      CardView noAttachmentsCard = ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentsCard == null) {
        break missingId;
      }

      id = R.id.no_attachments_text;
      TextView noAttachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentsText == null) {
        break missingId;
      }

      // This resource name is camel-case, progressBar, unlike the snake_case ids above, and the
      // layout must use exactly this name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type.
      return new FragmentAttachmentsBinding((ConstraintLayout) rootView, cardRecyclerView,
          noAttachmentsCard, noAttachmentsText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
