/*
 * Resolves the six required child views of the outgoing bubble layout once and keeps them in final
 * fields, so list code can reach them without searching the tree each time. Both inflate methods
 * create the layout and delegate to bind, which checks each id in turn and throws at the first one
 * missing. A successful bind yields an object that only holds references.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * Construction goes only through bind, so every public field is guaranteed non-null.
 */
public final class ConversationBubbleOutgoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout llPmBanner;

  @NonNull
  public final ConstraintLayout messageBubbleBackground;

  @NonNull
  public final ConstraintLayout messageContents;

  @NonNull
  public final ConstraintLayout multiSelectBackground;

  /**
   * No validation here; bind has done the null checks before reaching this constructor.
   */
  private ConversationBubbleOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull TextView dateTextView,
      @NonNull LinearLayout llPmBanner, @NonNull ConstraintLayout messageBubbleBackground,
      @NonNull ConstraintLayout messageContents,
      @NonNull ConstraintLayout multiSelectBackground) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.dateTextView = dateTextView;
    this.llPmBanner = llPmBanner;
    this.messageBubbleBackground = messageBubbleBackground;
    this.messageContents = messageContents;
    this.multiSelectBackground = multiSelectBackground;
  }

  /**
   * The narrower ConstraintLayout return type saves callers a cast when they need layout methods
   * on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBubbleOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBubbleOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the layout's root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.conversation_bubble_outgoing, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBubbleOutgoingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each step records the id before its lookup, so a break leaves id on the failing view.
    // Example: if check_mark and date_text_view are found but ll_pm_banner is not, the loop-free
    // chain stops there and the message names ll_pm_banner.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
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

      // The cast fails with ClassCastException if the layout's root is anything but a
      // ConstraintLayout.
      return new ConversationBubbleOutgoingBinding((ConstraintLayout) rootView, checkMark,
          dateTextView, llPmBanner, messageBubbleBackground, messageContents,
          multiSelectBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the non-null return promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
