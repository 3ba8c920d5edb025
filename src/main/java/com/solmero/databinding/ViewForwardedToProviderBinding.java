/*
 * Wraps the view_forwarded_to_provider layout, a LinearLayout root holding one TextView. inflate
 * builds the view tree and passes its root to bind. bind requires the forwarded_to_provider_text
 * child and throws a NullPointerException naming that id if it is missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewForwardedToProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardedToProviderText;

  private ViewForwardedToProviderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forwardedToProviderText) {
    this.rootView = rootView;
    this.forwardedToProviderText = forwardedToProviderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForwardedToProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForwardedToProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_forwarded_to_provider, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView, so callers that attach must pass
      // the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForwardedToProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so a failure here can only ever name forwarded_to_provider_text.
    missingId: {
      id = R.id.forwarded_to_provider_text;
      TextView forwardedToProviderText = ViewBindings.findChildViewById(rootView, id);
      if (forwardedToProviderText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, which is the type getRoot returns.
      return new ViewForwardedToProviderBinding((LinearLayout) rootView, forwardedToProviderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
