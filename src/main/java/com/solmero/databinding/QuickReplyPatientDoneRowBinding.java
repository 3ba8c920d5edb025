/*
 * Binds the quick_reply_patient_done_row layout, a LinearLayout root holding one TextView under
 * quick_reply_message. It has the same shape as the other done-row binding but uses its own layout
 * resource. inflate creates the row without attaching it by default, and bind checks the single
 * child before building the instance.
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

public final class QuickReplyPatientDoneRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quickReplyMessage;

  private QuickReplyPatientDoneRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quickReplyMessage) {
    this.rootView = rootView;
    this.quickReplyMessage = quickReplyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplyPatientDoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickReplyPatientDoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never adds the row itself. The addView below does
    // that instead when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.quick_reply_patient_done_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickReplyPatientDoneRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.quick_reply_message;
      TextView quickReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyMessage == null) {
        break missingId;
      }

      return new QuickReplyPatientDoneRowBinding((LinearLayout) rootView, quickReplyMessage);
    }
    // Reached only when the child is missing; the full resource name of quick_reply_message
    // becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
