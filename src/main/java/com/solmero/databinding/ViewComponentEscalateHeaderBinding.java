/*
 * Wraps the view_component_escalate_header layout: a LinearLayout root with one required TextView
 * child, escalated_text. inflate delegates to bind. bind finds that child and constructs the
 * binding, or throws with the resource name of the missing id.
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

public final class ViewComponentEscalateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView escalatedText;

  private ViewComponentEscalateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView escalatedText) {
    this.rootView = rootView;
    this.escalatedText = escalatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentEscalateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentEscalateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the conditional addView below attaches once
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_component_escalate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentEscalateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, breaking out of this labeled block always means escalated_text was not
    // found, and id already holds that id for the message.
    missingId: {
      id = R.id.escalated_text;
      TextView escalatedText = ViewBindings.findChildViewById(rootView, id);
      if (escalatedText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewComponentEscalateHeaderBinding((LinearLayout) rootView, escalatedText);
    }
    // getResourceName gives the readable package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
