/*
 * Binds the pending_fragment layout, whose root is a ScrollView, to typed references for its seven
 * required child views. Either inflate overload builds the view tree without attaching it, adds it
 * to parent when asked, then hands it to bind. bind looks up each child by id and builds the
 * binding only when all seven are found. The fields are set once in the constructor, so a binding
 * stays tied to the one tree it was created from.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class PendingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView emailOrName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button leaveMessage;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private PendingFragmentBinding(@NonNull ScrollView rootView, @NonNull Button action,
      @NonNull TextView emailOrName, @NonNull ImageView image, @NonNull Button leaveMessage,
      @NonNull Button logout, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.emailOrName = emailOrName;
    this.image = image;
    this.leaveMessage = leaveMessage;
    this.logout = logout;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by the addView call below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // error below names the first missing view in field order. If email_or_name is absent, action
    // is found first, id is then set to R.id.email_or_name, and the block exits.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.email_or_name;
      TextView emailOrName = ViewBindings.findChildViewById(rootView, id);
      if (emailOrName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leave_message;
      Button leaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessage == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The title id constant is read from coil.gif.R rather than com.solmero.R, so the view must
      // carry the id that constant resolves to.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new PendingFragmentBinding((ScrollView) rootView, action, emailOrName, image,
          leaveMessage, logout, message, title);
    }
    // getResourceName gives the full name, in the form package:id/email_or_name, so the message
    // shows a readable layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
