/*
 * Binds the conversation bubble contents, whose eleven child views (a RelativeLayout attachment
 * preview, a plain View bar and nine TextViews) are inflated directly into a caller-supplied
 * container rather than under a root of their own. The single inflate overload therefore needs a
 * parent, and the binding's root is that parent. bind walks the ids in declaration order and
 * throws on the first one not found under the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

import java.util.Objects;

public final class ViewConversationBubbleContentsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the contents were inflated into,
   * not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout conversationAttachmentPreview;

  @NonNull
  public final TextView conversationItemMessageBoxStatus;

  @NonNull
  public final TextView conversationItemTimeStamp;

  @NonNull
  public final View forwardVerticalBar;

  @NonNull
  public final TextView forwardedTextView;

  @NonNull
  public final TextView subType;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvForwardOriginalPerson;

  @NonNull
  public final TextView tvFrwdOriginalTagName;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvTagName;

  private ViewConversationBubbleContentsBinding(@NonNull View rootView,
      @NonNull RelativeLayout conversationAttachmentPreview,
      @NonNull TextView conversationItemMessageBoxStatus,
      @NonNull TextView conversationItemTimeStamp, @NonNull View forwardVerticalBar,
      @NonNull TextView forwardedTextView, @NonNull TextView subType,
      @NonNull TextView tvDisplayName, @NonNull TextView tvForwardOriginalPerson,
      @NonNull TextView tvFrwdOriginalTagName, @NonNull TextView tvMsgBody,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.conversationAttachmentPreview = conversationAttachmentPreview;
    this.conversationItemMessageBoxStatus = conversationItemMessageBoxStatus;
    this.conversationItemTimeStamp = conversationItemTimeStamp;
    this.forwardVerticalBar = forwardVerticalBar;
    this.forwardedTextView = forwardedTextView;
    this.subType = subType;
    this.tvDisplayName = tvDisplayName;
    this.tvForwardOriginalPerson = tvForwardOriginalPerson;
    this.tvFrwdOriginalTagName = tvFrwdOriginalTagName;
    this.tvMsgBody = tvMsgBody;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the parentless and attach-flag overloads of other bindings, this is the only inflate:
   * the contents can only exist inside parent.
   */
  @NonNull
  public static ViewConversationBubbleContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent; its return value is discarded because bind is
    // given parent directly.
    inflater.inflate(R.layout.view_conversation_bubble_contents, parent);
    // Lookups then search all of parent's descendants, including any views it already held before
    // this call.
    return bind(parent);
  }

  /**
   * Accepts any View as root, since no cast is applied to it; it can also bind a container that
   * already holds these contents.
   */
  @NonNull
  public static ViewConversationBubbleContentsBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, id keeps the last one attempted; e.g. if tvMsgBody is absent, the first
    // nine succeed and the exception names the tvMsgBody resource.
    missingId: {
      id = R.id.conversation_attachment_preview;
      RelativeLayout conversationAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (conversationAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.conversation_item_message_box_status;
      TextView conversationItemMessageBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (conversationItemMessageBoxStatus == null) {
        break missingId;
      }

      id = R.id.conversation_item_time_stamp;
      TextView conversationItemTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (conversationItemTimeStamp == null) {
        break missingId;
      }

      // Kept as a plain View, so whatever widget carries this id is accepted without a type check.
      id = R.id.forwardVerticalBar;
      View forwardVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (forwardVerticalBar == null) {
        break missingId;
      }

      id = R.id.forwarded_text_view;
      TextView forwardedTextView = ViewBindings.findChildViewById(rootView, id);
      if (forwardedTextView == null) {
        break missingId;
      }

      id = R.id.sub_type;
      TextView subType = ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvForwardOriginalPerson;
      TextView tvForwardOriginalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardOriginalPerson == null) {
        break missingId;
      }

      id = R.id.tvFrwdOriginalTagName;
      TextView tvFrwdOriginalTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrwdOriginalTagName == null) {
        break missingId;
      }

      id = R.id.tvMsgBody;
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // No cast on rootView here, because the root field is declared as View.
      return new ViewConversationBubbleContentsBinding(rootView, conversationAttachmentPreview,
          conversationItemMessageBoxStatus, conversationItemTimeStamp, forwardVerticalBar,
          forwardedTextView, subType, tvDisplayName, tvForwardOriginalPerson, tvFrwdOriginalTagName,
          tvMsgBody, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
