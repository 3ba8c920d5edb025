/*
 * Gives typed access to the views of the incoming bubble layout, including a custom AvatarView, a
 * Guideline and a Button, by resolving them once and keeping them in final fields. inflate builds
 * the layout and hands its root to bind; bind looks up nine required child ids one after another
 * and either returns a complete binding or throws naming the first id it could not find. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the new
 * root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Instances come only from bind, which guarantees all nine child references plus the root are
 * non-null.
 */
public final class ConversationBubbleIncomingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot so the ViewBinding contract is the single access path to the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final AvatarView conversationItemAvatarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout llPmBanner;

  /**
   * A Guideline is included among the required views, so the layout must define it with this id
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline messageBottomGuideline;

  @NonNull
  public final ConstraintLayout messageBubbleBackground;

  @NonNull
  public final ConstraintLayout messageContents;

  @NonNull
  public final ConstraintLayout multiSelectBackground;

  @NonNull
  public final Button replyWithSms;

  /**
   * Plain assignment of references that bind has already checked for null.
   */
  private ConversationBubbleIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull AvatarView conversationItemAvatarView,
      @NonNull TextView dateTextView, @NonNull LinearLayout llPmBanner,
      @NonNull Guideline messageBottomGuideline, @NonNull ConstraintLayout messageBubbleBackground,
      @NonNull ConstraintLayout messageContents, @NonNull ConstraintLayout multiSelectBackground,
      @NonNull Button replyWithSms) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.conversationItemAvatarView = conversationItemAvatarView;
    this.dateTextView = dateTextView;
    this.llPmBanner = llPmBanner;
    this.messageBottomGuideline = messageBottomGuideline;
    this.messageBubbleBackground = messageBubbleBackground;
    this.messageContents = messageContents;
    this.multiSelectBackground = multiSelectBackground;
    this.replyWithSms = replyWithSms;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBubbleIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBubbleIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself; attachment,
    // if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.conversation_bubble_incoming, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at this call, so both must be
      // given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBubbleIncomingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing view is
    // ever reported; for instance, if both ll_pm_banner and reply_with_sms are absent, the error
    // names ll_pm_banner because it is checked first.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.conversation_item_avatar_view;
      // The generic lookup returns whatever type the variable declares, so a view with this id
      // that is not an AvatarView causes a ClassCastException here.
      AvatarView conversationItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (conversationItemAvatarView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.ll_pm_banner;
      LinearLayout llPmBanner = ViewBindings.findChildViewById(rootView, id);
      if (llPmBanner == null) {
        break missingId;
      }

      id = R.id.message_bottom_guideline;
      Guideline messageBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (messageBottomGuideline == null) {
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

      id = R.id.reply_with_sms;
      Button replyWithSms = ViewBindings.findChildViewById(rootView, id);
      if (replyWithSms == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ConversationBubbleIncomingBinding((ConstraintLayout) rootView, checkMark,
          conversationItemAvatarView, dateTextView, llPmBanner, messageBottomGuideline,
          messageBubbleBackground, messageContents, multiSelectBackground, replyWithSms);
    }
    // Reads the name for whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
