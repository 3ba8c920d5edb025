/*
 * Binds an incoming escalation message bubble: a ConstraintLayout root holding a check mark, an
 * avatar and a date label. It also holds an escalation banner with a confirm button, name and
 * status texts, plus three nested ConstraintLayouts for the bubble background, the contents and
 * the multi-select background. Either inflate overload leads to bind, which resolves the ten
 * children in a fixed order and stops at the first that is absent. The resulting binding exposes
 * them as final fields and holds no other state.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ConversationBubbleEscalationIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final AvatarView conversationItemAvatarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout escalationBanner;

  @NonNull
  public final AppCompatButton escalationConfirm;

  @NonNull
  public final TextView escalationName;

  @NonNull
  public final TextView escalationStatus;

  @NonNull
  public final ConstraintLayout messageBubbleBackground;

  @NonNull
  public final ConstraintLayout messageContents;

  @NonNull
  public final ConstraintLayout multiSelectBackground;

  /**
   * The constructor is private; bind is the only caller, and it passes only views it has checked
   * to be non-null.
   */
  private ConversationBubbleEscalationIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull AvatarView conversationItemAvatarView,
      @NonNull TextView dateTextView, @NonNull ConstraintLayout escalationBanner,
      @NonNull AppCompatButton escalationConfirm, @NonNull TextView escalationName,
      @NonNull TextView escalationStatus, @NonNull ConstraintLayout messageBubbleBackground,
      @NonNull ConstraintLayout messageContents, @NonNull ConstraintLayout multiSelectBackground) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.conversationItemAvatarView = conversationItemAvatarView;
    this.dateTextView = dateTextView;
    this.escalationBanner = escalationBanner;
    this.escalationConfirm = escalationConfirm;
    this.escalationName = escalationName;
    this.escalationStatus = escalationStatus;
    this.messageBubbleBackground = messageBubbleBackground;
    this.messageContents = messageContents;
    this.multiSelectBackground = multiSelectBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBubbleEscalationIncomingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBubbleEscalationIncomingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams are applied without attaching. Attaching happens only through the
    // explicit addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_bubble_escalation_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBubbleEscalationIncomingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters. Each one assigns id first, so a
    // failed lookup leaves id pointing at the exact view that is missing and skips every lookup
    // after it.
    missingId: {
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.conversation_item_avatar_view;
      // AvatarView is an app view class. The generic findChildViewById returns it typed, so a view
      // with this id but of another class would fail with ClassCastException at this assignment.
      AvatarView conversationItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (conversationItemAvatarView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.escalation_banner;
      // The banner is a child ConstraintLayout found by id like any leaf view. Nothing checks that
      // it contains the confirm button, name or status; each of those is looked up from rootView.
      ConstraintLayout escalationBanner = ViewBindings.findChildViewById(rootView, id);
      if (escalationBanner == null) {
        break missingId;
      }

      id = R.id.escalation_confirm;
      AppCompatButton escalationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (escalationConfirm == null) {
        break missingId;
      }

      id = R.id.escalation_name;
      TextView escalationName = ViewBindings.findChildViewById(rootView, id);
      if (escalationName == null) {
        break missingId;
      }

      id = R.id.escalation_status;
      TextView escalationStatus = ViewBindings.findChildViewById(rootView, id);
      if (escalationStatus == null) {
        break missingId;
      }

      id = R.id.message_bubble_background;
      ConstraintLayout messageBubbleBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBubbleBackground == null) {
        break missingId;
      }

      id = R.id.message_contents;
      ConstraintLayout messageContents = ViewBindings.findChildViewById(rootView, id);
      if (messageContents == null) {
        break missingId;
      }

      id = R.id.multi_select_background;
      ConstraintLayout multiSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectBackground == null) {
        break missingId;
      }

      // All ten fields are non-null here. The root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of returning a binding.
      return new ConversationBubbleEscalationIncomingBinding((ConstraintLayout) rootView, checkMark,
          conversationItemAvatarView, dateTextView, escalationBanner, escalationConfirm,
          escalationName, escalationStatus, messageBubbleBackground, messageContents,
          multiSelectBackground);
    }
    // For example, if the first nine lookups succeed and the multi-select background is absent, id
    // equals R.id.multi_select_background and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
