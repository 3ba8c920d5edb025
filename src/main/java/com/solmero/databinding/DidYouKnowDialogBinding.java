/*
 * Binds did_you_know_dialog: a ScrollView root with a header, a message, two text actions and an
 * image. inflate builds the tree and passes its root to bind, which looks up the five children in
 * a fixed order and stops at the first absent one. The resulting binding exposes each child as a
 * final field, so a caller can set text and click handlers after inflation without further
 * lookups.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class DidYouKnowDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView didYouKnowHeader;

  @NonNull
  public final TextView didYouKnowMessage;

  @NonNull
  public final TextView dontShowAgain;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView tutorialImageHolder;

  private DidYouKnowDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView didYouKnowHeader, @NonNull TextView didYouKnowMessage,
      @NonNull TextView dontShowAgain, @NonNull TextView gotIt,
      @NonNull ImageView tutorialImageHolder) {
    this.rootView = rootView;
    this.didYouKnowHeader = didYouKnowHeader;
    this.didYouKnowMessage = didYouKnowMessage;
    this.dontShowAgain = dontShowAgain;
    this.gotIt = gotIt;
    this.tutorialImageHolder = tutorialImageHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DidYouKnowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DidYouKnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies layout params here; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.did_you_know_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidYouKnowDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both dontShowAgain and gotIt are missing, id
      // is left at dontShowAgain when the block exits, so only that one is reported.
      id = R.id.didYouKnowHeader;
      TextView didYouKnowHeader = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowHeader == null) {
        break missingId;
      }

      id = R.id.didYouKnowMessage;
      TextView didYouKnowMessage = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowMessage == null) {
        break missingId;
      }

      id = R.id.dontShowAgain;
      TextView dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.gotIt;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.tutorialImageHolder;
      ImageView tutorialImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView; all five children are non-null
      // by this point.
      return new DidYouKnowDialogBinding((ScrollView) rootView, didYouKnowHeader, didYouKnowMessage,
          dontShowAgain, gotIt, tutorialImageHolder);
    }
    // getResourceName turns the id into package:type/entry form, so when only the image is missing
    // the message ends in id/tutorialImageHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
