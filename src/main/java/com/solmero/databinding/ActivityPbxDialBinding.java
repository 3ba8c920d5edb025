/*
 * Gives typed access to three required views of the PBX dial layout: a close button, an extension
 * text view and a container for the key pad fragment. Callers either inflate the layout, which
 * then binds the new root, or bind a tree they already have, and the private constructor allows no
 * other path. bind checks close, then extension, then key_pad, and throws a NullPointerException
 * that names the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityPbxDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView extension;

  @NonNull
  public final FragmentContainerView keyPad;

  private ActivityPbxDialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull TextView extension, @NonNull FragmentContainerView keyPad) {
    this.rootView = rootView;
    this.close = close;
    this.extension = extension;
    this.keyPad = keyPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPbxDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPbxDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. If attachToParent is true it must also be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_pbx_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPbxDialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.key_pad;
      FragmentContainerView keyPad = ViewBindings.findChildViewById(rootView, id);
      if (keyPad == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout makes
      // this line throw ClassCastException.
      return new ActivityPbxDialBinding((ConstraintLayout) rootView, close, extension, keyPad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
