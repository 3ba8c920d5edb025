/*
 * Binds a priority message card whose root is a CardView holding two image views and a header text
 * view. bind checks the three children in a fixed order: the image, then the close image, then the
 * header text. It builds the holder only when all three exist and otherwise throws a
 * NullPointerException naming the first missing id. The two inflate overloads differ only in
 * whether a parent is supplied and whether the root is attached to it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewPriorityMessageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView pmImageView;

  /**
   * An ImageView rather than a button; this class registers no click listener on it, so any close
   * behaviour must be wired up by the caller.
   */
  @NonNull
  public final ImageView priorityMessageCardCloseImageView;

  @NonNull
  public final TextView priorityMessageCardHeaderText;

  /**
   * Private; reached only from bind, once all three children are known to be non-null.
   */
  private ViewPriorityMessageCardBinding(@NonNull CardView rootView,
      @NonNull ImageView pmImageView, @NonNull ImageView priorityMessageCardCloseImageView,
      @NonNull TextView priorityMessageCardHeaderText) {
    this.rootView = rootView;
    this.pmImageView = pmImageView;
    this.priorityMessageCardCloseImageView = priorityMessageCardCloseImageView;
    this.priorityMessageCardHeaderText = priorityMessageCardHeaderText;
  }

  /**
   * Returns the card typed as CardView, so CardView methods need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriorityMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriorityMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself for bind. A true attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.view_priority_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriorityMessageCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // If only the header text were absent, both image views would be found, and id would hold
    // R.id.priority_message_card_header_text at the break.
    missingId: {
      id = R.id.pm_image_view;
      ImageView pmImageView = ViewBindings.findChildViewById(rootView, id);
      if (pmImageView == null) {
        break missingId;
      }

      id = R.id.priority_message_card_close_image_view;
      ImageView priorityMessageCardCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (priorityMessageCardCloseImageView == null) {
        break missingId;
      }

      id = R.id.priority_message_card_header_text;
      TextView priorityMessageCardHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (priorityMessageCardHeaderText == null) {
        break missingId;
      }

      // The root must be a CardView or a subclass of it; a MaterialCardView root passes because it
      // extends CardView, while any other type throws ClassCastException.
      return new ViewPriorityMessageCardBinding((CardView) rootView, pmImageView,
          priorityMessageCardCloseImageView, priorityMessageCardHeaderText);
    }
    // Only a break reaches this line, so id identifies the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
