/*
 * Binds the view_voip_bad_connection layout, whose root must be a CardView, to its indicator image
 * and its title and subtitle text. The inflate overloads build the card detached and attach it
 * only when asked. bind checks the three children in a fixed order and throws naming the first one
 * that is missing.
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

public final class ViewVoipBadConnectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewVoipBadConnectionBinding(@NonNull CardView rootView, @NonNull ImageView indicator,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipBadConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoipBadConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only lends layout params, so root is always the inflated card.
    // Attaching is done separately, so bind never receives the parent.
    View root = inflater.inflate(R.layout.view_voip_bad_connection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoipBadConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed child. If both
      // indicator and title are missing, for example, only indicator is reported.
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found, and it throws
      // ClassCastException for any other root type.
      return new ViewVoipBadConnectionBinding((CardView) rootView, indicator, subtitle, title);
    }
    // Resolves the int ID to its "package:type/entry" name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
