/*
 * Binds the view_sending_area layout's required child views to typed final fields, so callers
 * reach them without repeated lookups. The layout is inflated straight into a parent the caller
 * supplies, and that parent, not a new view, becomes the binding's root. bind then looks up the
 * twenty-one child IDs in a fixed order. It either builds the binding with all of them or throws,
 * naming the first ID it could not find. Instances come only from bind because the constructor is
 * private, and each field is set once and never reassigned.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmero.R;
import com.solmero.roles.views.SendingAsPill;

import java.util.Objects;

public final class ViewSendingAreaBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate hands in the parent ViewGroup and bind accepts any view,
   * so no cast narrows the root's type here.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is non-null once construction succeeds, because bind throws before it
   * reaches the constructor if any lookup comes back null.
   */
  @NonNull
  public final FloatingActionButton activityConversationMessageSendButton;

  @NonNull
  public final AppCompatEditText activityConversationMessageSentTextEdit;

  @NonNull
  public final ImageView activityConversationSendAttachmentCancel;

  @NonNull
  public final ImageView activityConversationSendAttachmentDone;

  @NonNull
  public final LinearLayout activityConversationSendAttachmentDoneCancel;

  @NonNull
  public final ImageView addOptionAudio;

  @NonNull
  public final ImageView addOptionFile;

  @NonNull
  public final FrameLayout attachmentBottomSheetFrame;

  @NonNull
  public final ImageView attachmentOptionCamera;

  @NonNull
  public final ImageView attachmentOptionGallery;

  @NonNull
  public final ImageView attachmentOptionMore;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView escalateMessagePill;

  @NonNull
  public final ImageView messageOptionEscalation;

  @NonNull
  public final ImageView messageOptionPriority;

  @NonNull
  public final TextView priorityMessagePill;

  @NonNull
  public final ConstraintLayout sendAreaConstraintLayout;

  @NonNull
  public final RecyclerView sendAttachmentRecyclerView;

  @NonNull
  public final View sendingAreaSeparator;

  /**
   * Found by ID like the platform widgets, so the view declared with this ID must really be a
   * SendingAsPill, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SendingAsPill sendingAsPill;

  @NonNull
  public final ImageView shareOptionLocation;

  /**
   * Private, so bind is the only way to get an instance. Parameter order matches the argument
   * order at the call in bind. Swapping two of the many same-typed ImageView arguments would still
   * compile but would wire the wrong views to the fields.
   */
  private ViewSendingAreaBinding(@NonNull View rootView,
      @NonNull FloatingActionButton activityConversationMessageSendButton,
      @NonNull AppCompatEditText activityConversationMessageSentTextEdit,
      @NonNull ImageView activityConversationSendAttachmentCancel,
      @NonNull ImageView activityConversationSendAttachmentDone,
      @NonNull LinearLayout activityConversationSendAttachmentDoneCancel,
      @NonNull ImageView addOptionAudio, @NonNull ImageView addOptionFile,
      @NonNull FrameLayout attachmentBottomSheetFrame, @NonNull ImageView attachmentOptionCamera,
      @NonNull ImageView attachmentOptionGallery, @NonNull ImageView attachmentOptionMore,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView escalateMessagePill,
      @NonNull ImageView messageOptionEscalation, @NonNull ImageView messageOptionPriority,
      @NonNull TextView priorityMessagePill, @NonNull ConstraintLayout sendAreaConstraintLayout,
      @NonNull RecyclerView sendAttachmentRecyclerView, @NonNull View sendingAreaSeparator,
      @NonNull SendingAsPill sendingAsPill, @NonNull ImageView shareOptionLocation) {
    this.rootView = rootView;
    this.activityConversationMessageSendButton = activityConversationMessageSendButton;
    this.activityConversationMessageSentTextEdit = activityConversationMessageSentTextEdit;
    this.activityConversationSendAttachmentCancel = activityConversationSendAttachmentCancel;
    this.activityConversationSendAttachmentDone = activityConversationSendAttachmentDone;
    this.activityConversationSendAttachmentDoneCancel = activityConversationSendAttachmentDoneCancel;
    this.addOptionAudio = addOptionAudio;
    this.addOptionFile = addOptionFile;
    this.attachmentBottomSheetFrame = attachmentBottomSheetFrame;
    this.attachmentOptionCamera = attachmentOptionCamera;
    this.attachmentOptionGallery = attachmentOptionGallery;
    this.attachmentOptionMore = attachmentOptionMore;
    this.coordinatorLayout = coordinatorLayout;
    this.escalateMessagePill = escalateMessagePill;
    this.messageOptionEscalation = messageOptionEscalation;
    this.messageOptionPriority = messageOptionPriority;
    this.priorityMessagePill = priorityMessagePill;
    this.sendAreaConstraintLayout = sendAreaConstraintLayout;
    this.sendAttachmentRecyclerView = sendAttachmentRecyclerView;
    this.sendingAreaSeparator = sendingAreaSeparator;
    this.sendingAsPill = sendingAsPill;
    this.shareOptionLocation = shareOptionLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent that was passed to inflate, or whatever view was given to bind. It does
    // not return a view created from the layout.
    return rootView;
  }

  /**
   * This form always attaches. With a non-null parent, LayoutInflater.inflate(resource, root) adds
   * the inflated content to parent and returns parent, and bind then runs on parent.
   */
  @NonNull
  public static ViewSendingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sending_area, parent);
    // bind searches under parent, so the lookups cover all of parent's descendants, not only the
    // views this call just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewSendingAreaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below. The block
    // ends in a return, so control only reaches the throw through a break.
    missingId: {
      // Assigned before the lookup rather than inside the null test, so the break path always
      // reads the ID that just failed.
      id = R.id.activity_conversation_message_send_button;
      // The generic result is cast at this assignment, so a view that has this ID but a different
      // class throws ClassCastException instead of taking the break.
      FloatingActionButton activityConversationMessageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationMessageSendButton == null) {
        break missingId;
      }

      id = R.id.activity_conversation_message_sent_textEdit;
      AppCompatEditText activityConversationMessageSentTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationMessageSentTextEdit == null) {
        break missingId;
      }

      id = R.id.activity_conversation_send_attachment_cancel;
      ImageView activityConversationSendAttachmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationSendAttachmentCancel == null) {
        break missingId;
      }

      id = R.id.activity_conversation_send_attachment_done;
      ImageView activityConversationSendAttachmentDone = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationSendAttachmentDone == null) {
        break missingId;
      }

      id = R.id.activity_conversation_send_attachment_done_cancel;
      LinearLayout activityConversationSendAttachmentDoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationSendAttachmentDoneCancel == null) {
        break missingId;
      }

      id = R.id.add_option_audio;
      ImageView addOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (addOptionAudio == null) {
        break missingId;
      }

      id = R.id.add_option_file;
      ImageView addOptionFile = ViewBindings.findChildViewById(rootView, id);
      if (addOptionFile == null) {
        break missingId;
      }

      id = R.id.attachment_bottom_sheet_frame;
      FrameLayout attachmentBottomSheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBottomSheetFrame == null) {
        break missingId;
      }

      id = R.id.attachment_option_camera;
      ImageView attachmentOptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionCamera == null) {
        break missingId;
      }

      id = R.id.attachment_option_gallery;
      ImageView attachmentOptionGallery = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionGallery == null) {
        break missingId;
      }

      id = R.id.attachment_option_more;
      ImageView attachmentOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionMore == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.escalate_message_pill;
      TextView escalateMessagePill = ViewBindings.findChildViewById(rootView, id);
      if (escalateMessagePill == null) {
        break missingId;
      }

      id = R.id.message_option_escalation;
      ImageView messageOptionEscalation = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionEscalation == null) {
        break missingId;
      }

      id = R.id.message_option_priority;
      ImageView messageOptionPriority = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionPriority == null) {
        break missingId;
      }

      id = R.id.priority_message_pill;
      TextView priorityMessagePill = ViewBindings.findChildViewById(rootView, id);
      if (priorityMessagePill == null) {
        break missingId;
      }

      id = R.id.send_area_constraint_layout;
      ConstraintLayout sendAreaConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendAreaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.send_attachment_recycler_view;
      RecyclerView sendAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sendAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.sending_area_separator;
      View sendingAreaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sendingAreaSeparator == null) {
        break missingId;
      }

      id = R.id.sending_as_pill;
      SendingAsPill sendingAsPill = ViewBindings.findChildViewById(rootView, id);
      if (sendingAsPill == null) {
        break missingId;
      }

      id = R.id.share_option_location;
      ImageView shareOptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionLocation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what lets the
      // constructor's non-null fields hold.
      return new ViewSendingAreaBinding(rootView, activityConversationMessageSendButton,
          activityConversationMessageSentTextEdit, activityConversationSendAttachmentCancel,
          activityConversationSendAttachmentDone, activityConversationSendAttachmentDoneCancel,
          addOptionAudio, addOptionFile, attachmentBottomSheetFrame, attachmentOptionCamera,
          attachmentOptionGallery, attachmentOptionMore, coordinatorLayout, escalateMessagePill,
          messageOptionEscalation, messageOptionPriority, priorityMessagePill,
          sendAreaConstraintLayout, sendAttachmentRecyclerView, sendingAreaSeparator, sendingAsPill,
          shareOptionLocation);
    }
    // getResourceName turns the int ID into its "package:type/entry" name, so a missing
    // share_option_location is reported by that entry name rather than a raw number. It throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so only one missing ID is reported even when several are
    // absent. Restoring that view may then surface the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
