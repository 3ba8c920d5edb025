/*
 * Binds the views of the escalation outgoing bubble layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass a root they already inflated straight to
 * bind. bind resolves eight child ids in a fixed order and builds the object only when every one
 * is found; otherwise it throws at the first gap. Once built, the object holds references and does
 * not change.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only place that
 * calls it, so no instance exists with a missing view.
 */
public final class ConversationBubbleEscalationOutgoingBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, the one method the ViewBinding
   * interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout escalationBanner;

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
   * Stores the references as given without checks, because bind has already rejected any null
   * lookup before calling.
   */
  private ConversationBubbleEscalationOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout escalationBanner, @NonNull TextView escalationName,
      @NonNull TextView escalationStatus, @NonNull ConstraintLayout messageBubbleBackground,
      @NonNull ConstraintLayout messageContents, @NonNull ConstraintLayout multiSelectBackground) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.dateTextView = dateTextView;
    this.escalationBanner = escalationBanner;
    this.escalationName = escalationName;
    this.escalationStatus = escalationStatus;
    this.messageBubbleBackground = messageBubbleBackground;
    this.messageContents = messageContents;
    this.multiSelectBackground = multiSelectBackground;
  }

  /**
   * Returns ConstraintLayout rather than plain View, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBubbleEscalationOutgoingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBubbleEscalationOutgoingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is forced off here and done below instead,
    // because inflating with attach on would return the parent rather than the layout's own root,
    // and bind needs the latter.
    View root = inflater.inflate(R.layout.conversation_bubble_escalation_outgoing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBubbleEscalationOutgoingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any lookup that comes back null breaks out of this labeled block to the throw below; the
    // block can only end normally by returning. For example, if check_mark is found but
    // date_text_view is not, id still holds date_text_view's id at the break, so the message names
    // that resource.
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

      id = R.id.escalation_banner;
      ConstraintLayout escalationBanner = ViewBindings.findChildViewById(rootView, id);
      if (escalationBanner == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ConversationBubbleEscalationOutgoingBinding((ConstraintLayout) rootView, checkMark,
          dateTextView, escalationBanner, escalationName, escalationStatus,
          messageBubbleBackground, messageContents, multiSelectBackground);
    }
    // Turns the numeric id into its package-qualified resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
