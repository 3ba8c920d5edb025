/*
 * Resolves the four required child views of the profile row, among them a SwitchCompat, under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind, which looks up each
 * id in order and throws naming the first one missing; otherwise it returns an object of final
 * references.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * Instances exist only through bind, so all four child fields and the root are non-null.
 */
public final class ConversationDetailsProfileRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsHeadlineText;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final TextView detailsSublineText;

  @NonNull
  public final SwitchCompat muteSwitch;

  /**
   * Assignment only, since bind has already checked each reference.
   */
  private ConversationDetailsProfileRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsHeadlineText, @NonNull ImageView detailsIcon,
      @NonNull TextView detailsSublineText, @NonNull SwitchCompat muteSwitch) {
    this.rootView = rootView;
    this.detailsHeadlineText = detailsHeadlineText;
    this.detailsIcon = detailsIcon;
    this.detailsSublineText = detailsSublineText;
    this.muteSwitch = muteSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDetailsProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the row's root, not the parent.
    View root = inflater.inflate(R.layout.conversation_details_profile_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsProfileRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Stops at the first null lookup with id still on that view; if mute_switch alone is missing,
    // the three earlier lookups succeed and the message names mute_switch.
    missingId: {
      id = R.id.details_headline_text;
      TextView detailsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadlineText == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.details_subline_text;
      TextView detailsSublineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsSublineText == null) {
        break missingId;
      }

      id = R.id.mute_switch;
      SwitchCompat muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a RelativeLayout.
      return new ConversationDetailsProfileRowBinding((RelativeLayout) rootView,
          detailsHeadlineText, detailsIcon, detailsSublineText, muteSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
