/*
 * Binds the view_conversation_team_request layout to twelve final fields over a LinearLayout root:
 * two Buttons, an AvatarView, six TextViews, three Guidelines and a Barrier. inflate creates the
 * tree and forwards its root to bind. bind resolves each child by ID in field order and passes all
 * of them to the private constructor. The Guideline and Barrier fields are ConstraintLayout helper
 * views. bind treats them as required just like the buttons and text, so the layout must keep
 * every one of these IDs or binding fails.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewConversationTeamRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No listeners are set here; both buttons come back exactly as inflated.
   */
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView completedStatus;

  @NonNull
  public final TextView conversationItemTimeStamp;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView messageBody;

  /**
   * Takes thirteen arguments: the root first, then the fields in alphabetical order. bind must
   * pass them in exactly this order, since several share a type and a swap would still compile.
   */
  private ViewConversationTeamRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull AvatarView avatarView,
      @NonNull TextView completedStatus, @NonNull TextView conversationItemTimeStamp,
      @NonNull TextView dateTextView, @NonNull Button declineButton, @NonNull TextView displayName,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Barrier headerBarrier,
      @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatarView = avatarView;
    this.completedStatus = completedStatus;
    this.conversationItemTimeStamp = conversationItemTimeStamp;
    this.dateTextView = dateTextView;
    this.declineButton = declineButton;
    this.displayName = displayName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.headerBarrier = headerBarrier;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationTeamRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationTeamRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. The addView below honours attachToParent, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_conversation_team_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationTeamRequestBinding bind(@NonNull View rootView) {
    // Records the ID under test so that the message after the block names the first missing view.
    int id;
    // There are twelve lookups in field order, and the first null breaks out. For example, with
    // every view present except guideline_left, eight lookups succeed up to guideline_bottom and
    // the ninth returns null. id is left at guideline_left, and guideline_right, header_barrier
    // and message_body are never looked up.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.completed_status;
      TextView completedStatus = ViewBindings.findChildViewById(rootView, id);
      if (completedStatus == null) {
        break missingId;
      }

      id = R.id.conversation_item_time_stamp;
      TextView conversationItemTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (conversationItemTimeStamp == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast needs a LinearLayout root or
      // it throws ClassCastException.
      return new ViewConversationTeamRequestBinding((LinearLayout) rootView, acceptButton,
          avatarView, completedStatus, conversationItemTimeStamp, dateTextView, declineButton,
          displayName, guidelineBottom, guidelineLeft, guidelineRight, headerBarrier, messageBody);
    }
    // getResourceName gives the package-qualified name, in the form package:id/accept_button, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
