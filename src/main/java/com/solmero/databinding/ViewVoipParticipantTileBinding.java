/*
 * Wraps a layout whose root is itself a VoipParticipantView and that has no child views to bind,
 * so the binding exposes only that root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;
import com.solmero.voip.video.VoipParticipantView;

public final class ViewVoipParticipantTileBinding implements ViewBinding {
  @NonNull
  private final VoipParticipantView rootView;

  private ViewVoipParticipantTileBinding(@NonNull VoipParticipantView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VoipParticipantView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipParticipantTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoipParticipantTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent. It is then passed to bind.
    View root = inflater.inflate(R.layout.view_voip_participant_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoipParticipantTileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape: a root that is not a VoipParticipantView
    // gives a ClassCastException.
    return new ViewVoipParticipantTileBinding((VoipParticipantView) rootView);
  }
}
