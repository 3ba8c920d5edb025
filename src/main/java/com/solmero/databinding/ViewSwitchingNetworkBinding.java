/*
 * Binds the view_switching_network layout, whose root must be a CardView, and exposes its one
 * required text child. inflate builds the view detached and attaches it itself only when asked.
 * bind then checks for the child and casts the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewSwitchingNetworkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView switchingNetworksText;

  private ViewSwitchingNetworkBinding(@NonNull CardView rootView,
      @NonNull TextView switchingNetworksText) {
    this.rootView = rootView;
    this.switchingNetworksText = switchingNetworksText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a non-null parent still supplies layout
    // params. Attaching by hand afterwards keeps the returned root the inflated card rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_switching_network, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchingNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView switchingNetworksText = ViewBindings.findChildViewById(rootView, R.id.switching_networks_text);
      if (switchingNetworksText == null) {
        // Here id is assigned only on the failure path, just before the break, so the error path
        // below still reads the ID that failed.
        id = R.id.switching_networks_text;
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView, even
      // when the text child was found.
      return new ViewSwitchingNetworkBinding((CardView) rootView, switchingNetworksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
