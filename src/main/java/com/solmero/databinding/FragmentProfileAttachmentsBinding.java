/*
 * Binds the profile attachments layout: a ConstraintLayout root holding a RecyclerView of cards,
 * an empty-state card with its text, and a progress bar. Callers get an instance from inflate,
 * which creates the views and calls bind, or from bind directly on an existing root. bind requires
 * all four child ids, checks them in the order listed, and throws naming the first absent one.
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

public final class FragmentProfileAttachmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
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

  private FragmentProfileAttachmentsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentProfileAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attachment is done separately, so bind
    // receives the root the same way whether it is attached or not; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAttachmentsBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. With card_recycler_view
    // present but no_attachments_card missing, the message names no_attachments_card.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentProfileAttachmentsBinding((ConstraintLayout) rootView, cardRecyclerView,
          noAttachmentsCard, noAttachmentsText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
