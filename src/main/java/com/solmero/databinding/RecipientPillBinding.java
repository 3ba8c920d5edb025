/*
 * Binds the recipient_pill layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. Because of that, the parent itself serves as the root:
 * inflate adds the pill views to it and then binds against the parent. No overload leaves the
 * views detached.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class RecipientPillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView pillAvatar;

  @NonNull
  public final ImageView pillButton;

  @NonNull
  public final TextView pillDisplayName;

  private RecipientPillBinding(@NonNull View rootView, @NonNull AvatarView pillAvatar,
      @NonNull ImageView pillButton, @NonNull TextView pillDisplayName) {
    this.rootView = rootView;
    this.pillAvatar = pillAvatar;
    this.pillButton = pillButton;
    this.pillDisplayName = pillDisplayName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientPillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required. This explicit check makes a null parent fail here with the message
    // "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so they
    // become children of parent directly.
    inflater.inflate(R.layout.recipient_pill, parent);
    // Binding against parent means getRoot later returns that same parent, not a view created by
    // this call.
    return bind(parent);
  }

  @NonNull
  public static RecipientPillBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pill_avatar;
      AvatarView pillAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pillAvatar == null) {
        break missingId;
      }

      id = R.id.pill_button;
      ImageView pillButton = ViewBindings.findChildViewById(rootView, id);
      if (pillButton == null) {
        break missingId;
      }

      id = R.id.pill_display_name;
      TextView pillDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (pillDisplayName == null) {
        break missingId;
      }

      // No cast is needed, since the root is typed as a plain View and may be any kind of view.
      return new RecipientPillBinding(rootView, pillAvatar, pillButton, pillDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
