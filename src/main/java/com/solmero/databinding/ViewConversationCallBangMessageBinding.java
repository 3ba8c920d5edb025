/*
 * Binds the call bang message layout: a RelativeLayout root with a body text, caller name,
 * divider, time, call button and date. inflate builds the tree and passes its root to bind, which
 * resolves the six children in a fixed order and throws, naming the first absent id, so a returned
 * binding has every field set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * Instances are immutable holders; every view reference is fixed at construction and never
 * reassigned.
 */
public final class ViewConversationCallBangMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conversationBangMessageDisplayBody;

  @NonNull
  public final TextView conversationCallBangCallerName;

  /**
   * Held as a plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View conversationCallBangDivider;

  @NonNull
  public final TextView conversationCallBangTime;

  /**
   * Declared as TextView; the view found under conversation_call_button must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView conversationCallButton;

  @NonNull
  public final TextView dateTextView;

  private ViewConversationCallBangMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationBangMessageDisplayBody,
      @NonNull TextView conversationCallBangCallerName, @NonNull View conversationCallBangDivider,
      @NonNull TextView conversationCallBangTime, @NonNull TextView conversationCallButton,
      @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.conversationBangMessageDisplayBody = conversationBangMessageDisplayBody;
    this.conversationCallBangCallerName = conversationCallBangCallerName;
    this.conversationCallBangDivider = conversationCallBangDivider;
    this.conversationCallBangTime = conversationCallBangTime;
    this.conversationCallButton = conversationCallButton;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationCallBangMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout attributes get no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationCallBangMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters but not attached here; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_conversation_call_bang_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationCallBangMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first; e.g. if the divider is missing, the two earlier text views
    // are found, the break fires with id set to conversation_call_bang_divider, and that name goes
    // into the exception.
    missingId: {
      id = R.id.conversation_bang_message_display_body;
      TextView conversationBangMessageDisplayBody = ViewBindings.findChildViewById(rootView, id);
      if (conversationBangMessageDisplayBody == null) {
        break missingId;
      }

      id = R.id.conversation_call_bang_caller_name;
      TextView conversationCallBangCallerName = ViewBindings.findChildViewById(rootView, id);
      if (conversationCallBangCallerName == null) {
        break missingId;
      }

      id = R.id.conversation_call_bang_divider;
      View conversationCallBangDivider = ViewBindings.findChildViewById(rootView, id);
      if (conversationCallBangDivider == null) {
        break missingId;
      }

      id = R.id.conversation_call_bang_time;
      TextView conversationCallBangTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationCallBangTime == null) {
        break missingId;
      }

      id = R.id.conversation_call_button;
      TextView conversationCallButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationCallButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewConversationCallBangMessageBinding((RelativeLayout) rootView,
          conversationBangMessageDisplayBody, conversationCallBangCallerName,
          conversationCallBangDivider, conversationCallBangTime, conversationCallButton,
          dateTextView);
    }
    // getResourceName returns the full package:type/entry form, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
