/*
 * View binding for dialog_scrollable_message: a ScrollView root holding one message TextView. Both
 * inflate overloads inflate the layout and hand the root to bind, which finds the TextView by id
 * or throws naming it.
 */
package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.utils.ui.R;

public final class DialogScrollableMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogMessage;

  private DialogScrollableMessageBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScrollableMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrollableMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scrollable_message, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes null with attach off, so
    // it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollableMessageBinding bind(@NonNull View rootView) {
    // Holds dialog_message's id so the error path below can name it.
    int id;
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, otherwise ClassCastException is thrown.
      return new DialogScrollableMessageBinding((ScrollView) rootView, dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
