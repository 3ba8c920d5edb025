/*
 * Binds the circle button's icon and label, which are inflated directly into a parent the caller
 * provides; that parent then acts as the binding's root. inflate requires a parent and calls bind
 * on it. bind looks up both children and throws naming the first id not found.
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

public final class CircleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView circleButtonIcon;

  @NonNull
  public final TextView circleButtonText;

  private CircleButtonBinding(@NonNull View rootView, @NonNull ImageView circleButtonIcon,
      @NonNull TextView circleButtonText) {
    this.rootView = rootView;
    this.circleButtonIcon = circleButtonIcon;
    this.circleButtonText = circleButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's views to parent immediately, which is why bind
    // receives parent and not a separately inflated root.
    inflater.inflate(R.layout.circle_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CircleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleButtonIcon;
      ImageView circleButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleButtonIcon == null) {
        break missingId;
      }

      id = R.id.circleButtonText;
      TextView circleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (circleButtonText == null) {
        break missingId;
      }

      return new CircleButtonBinding(rootView, circleButtonIcon, circleButtonText);
    }
    // If only the text is missing, id is R.id.circleButtonText here, because the icon lookup
    // succeeded and id moved on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
