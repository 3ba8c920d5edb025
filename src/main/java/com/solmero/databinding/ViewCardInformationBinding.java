/*
 * Gives typed access to the view_card_information layout: a CardView holding a header and two
 * headline and subline text pairs. inflate yields a detached root, optionally attaches it, and
 * calls bind. bind looks up the five TextViews in a fixed order and builds the binding only if all
 * exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewCardInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailsHeadlineText;

  /**
   * This is a separate view with its own ID, not a second reference to detailsHeadlineText.
   */
  @NonNull
  public final TextView detailsHeadlineText2;

  @NonNull
  public final TextView detailsSublineText;

  @NonNull
  public final TextView detailsSublineText2;

  @NonNull
  public final TextView profileCardHeader;

  private ViewCardInformationBinding(@NonNull CardView rootView,
      @NonNull TextView detailsHeadlineText, @NonNull TextView detailsHeadlineText2,
      @NonNull TextView detailsSublineText, @NonNull TextView detailsSublineText2,
      @NonNull TextView profileCardHeader) {
    this.rootView = rootView;
    this.detailsHeadlineText = detailsHeadlineText;
    this.detailsHeadlineText2 = detailsHeadlineText2;
    this.detailsSublineText = detailsSublineText;
    this.detailsSublineText2 = detailsSublineText2;
    this.profileCardHeader = profileCardHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to it. The order is headline, headline2,
    // subline, subline2, header, so a card missing both details_subline_text2 and
    // profile_card_header reports details_subline_text2.
    missingId: {
      id = R.id.details_headline_text;
      TextView detailsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadlineText == null) {
        break missingId;
      }

      // Each numbered ID is checked on its own, so a layout with details_headline_text but no
      // details_headline_text2 still throws, naming the second.
      id = R.id.details_headline_text2;
      TextView detailsHeadlineText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadlineText2 == null) {
        break missingId;
      }

      id = R.id.details_subline_text;
      TextView detailsSublineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsSublineText == null) {
        break missingId;
      }

      id = R.id.details_subline_text2;
      TextView detailsSublineText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsSublineText2 == null) {
        break missingId;
      }

      id = R.id.profile_card_header;
      TextView profileCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileCardHeader == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a CardView throws
      // ClassCastException.
      return new ViewCardInformationBinding((CardView) rootView, detailsHeadlineText, detailsHeadlineText2, detailsSublineText, detailsSublineText2, profileCardHeader);
    }
    // Reached only via a break; the numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
