/*
 * Binds the view_escalation_details_message layout, a LinearLayout root with display name,
 * timestamp and body TextViews, to final fields. inflate produces the tree and passes it to bind.
 * bind resolves the three children by ID in that order and builds the binding. If one is absent,
 * it stops there and throws NullPointerException with that view's resource name.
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

public final class ViewEscalationDetailsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * displayName and messageBody use the same IDs as fields in the team request binding. The
   * lookups search only this binding's root, so the same ID in another inflated tree does not
   * interfere.
   */
  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView lastTimestamp;

  @NonNull
  public final TextView messageBody;

  private ViewEscalationDetailsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull TextView lastTimestamp,
      @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.lastTimestamp = lastTimestamp;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEscalationDetailsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEscalationDetailsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The check below adds it only when asked, and
    // requires a non-null parent then.
    View root = inflater.inflate(R.layout.view_escalation_details_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEscalationDetailsMessageBinding bind(@NonNull View rootView) {
    int id;
    // If last_timestamp is absent, display_name has already been found, id stays at
    // last_timestamp, and message_body is never searched.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.last_timestamp;
      TextView lastTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (lastTimestamp == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ViewEscalationDetailsMessageBinding((LinearLayout) rootView, displayName,
          lastTimestamp, messageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
