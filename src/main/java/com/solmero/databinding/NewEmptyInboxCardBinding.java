/*
 * Binds the new_empty_inbox_card layout: a CardView root holding two TextViews and a Button.
 * inflate builds the card and passes its root to bind. bind finds empty_inbox_title,
 * greetings_title and send_message_btn in that order and throws a NullPointerException with the
 * full resource name of the first one missing. A binding keeps these references and nothing else.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class NewEmptyInboxCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView emptyInboxTitle;

  @NonNull
  public final TextView greetingsTitle;

  /**
   * Looked up as a Button, so a view with this ID of another type fails with a ClassCastException
   * in bind.
   */
  @NonNull
  public final Button sendMessageBtn;

  private NewEmptyInboxCardBinding(@NonNull CardView rootView, @NonNull TextView emptyInboxTitle,
      @NonNull TextView greetingsTitle, @NonNull Button sendMessageBtn) {
    this.rootView = rootView;
    this.emptyInboxTitle = emptyInboxTitle;
    this.greetingsTitle = greetingsTitle;
    this.sendMessageBtn = sendMessageBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEmptyInboxCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEmptyInboxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.new_empty_inbox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmptyInboxCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id set to the first absent view, e.g.
    // greetings_title when only it is missing.
    missingId: {
      id = R.id.empty_inbox_title;
      TextView emptyInboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyInboxTitle == null) {
        break missingId;
      }

      id = R.id.greetings_title;
      TextView greetingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetingsTitle == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      Button sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a missing child is reported
      // ahead of a wrong root type.
      return new NewEmptyInboxCardBinding((CardView) rootView, emptyInboxTitle, greetingsTitle,
          sendMessageBtn);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
