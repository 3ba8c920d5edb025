/*
 * Gives typed access to the 36 required children of the fragment_view_schedule_message layout and
 * to its ConstraintLayout root. Each inflate overload builds the layout and passes its root to
 * bind. bind looks up every child by id in alphabetical id order and throws at the first one it
 * cannot find. When all are found, bind passes them positionally to the private constructor. The
 * resulting object's fields never change and are read directly by callers.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solmero.R;
import com.solmero.views.AvatarView;

public final class FragmentViewScheduleMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to ConstraintLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ConstraintLayout type with failureBanner, messageDetails, recipientPill,
   * selectDeliveryMethod and smsConfirm. Each is looked up under its own id, so these are separate
   * views inside the root.
   */
  @NonNull
  public final ConstraintLayout attachmentArea;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView broadcastListSize;

  /**
   * Typed as MaterialButton, while reschedule and resendNow are plain Button. A plain Button under
   * the confirm id therefore fails bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton confirm;

  /**
   * Declared as plain View, so bind accepts any view class under confirm_button_divider without a
   * cast failure.
   */
  @NonNull
  public final View confirmButtonDivider;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ConstraintLayout failureBanner;

  @NonNull
  public final TextView failureBannerDetails;

  @NonNull
  public final ImageView failureIcon;

  @NonNull
  public final ImageView image;

  /**
   * Guideline is a ConstraintLayout helper view. bind requires both guidelines to be present, just
   * like the drawn children.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ConstraintLayout messageDetails;

  @NonNull
  public final ScrollView messageDetailsScrollview;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageOccurrence;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView messageTitle;

  /**
   * The lookup's cast requires the view under pill_avatar to be an AvatarView or a subclass of it.
   */
  @NonNull
  public final AvatarView pillAvatar;

  @NonNull
  public final TextView pillDisplayName;

  /**
   * The id name progress also appears in the other layouts. The lookup runs only under this
   * binding's root, so a progress bar elsewhere is never picked up.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView recipientIcon;

  @NonNull
  public final ConstraintLayout recipientPill;

  @NonNull
  public final Button reschedule;

  @NonNull
  public final Button resendNow;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView secureBrowserLink;

  @NonNull
  public final ConstraintLayout selectDeliveryMethod;

  @NonNull
  public final CheckBox smsCheckbox;

  @NonNull
  public final ConstraintLayout smsConfirm;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView way;

  /**
   * Parameter order must match the call in bind position by position. Many neighbours share a type
   * (ImageView, TextView, ConstraintLayout, Button), so two swapped arguments would still compile
   * and bind the wrong views to the fields.
   */
  private FragmentViewScheduleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentArea, @NonNull ImageView attachmentIcon,
      @NonNull TextView attachmentName, @NonNull TextView broadcastListSize,
      @NonNull MaterialButton confirm, @NonNull View confirmButtonDivider,
      @NonNull ImageView dateIcon, @NonNull ConstraintLayout failureBanner,
      @NonNull TextView failureBannerDetails, @NonNull ImageView failureIcon,
      @NonNull ImageView image, @NonNull Guideline leftGuideline, @NonNull ImageView lockIcon,
      @NonNull TextView messageBody, @NonNull TextView messageDate,
      @NonNull ConstraintLayout messageDetails, @NonNull ScrollView messageDetailsScrollview,
      @NonNull ImageView messageIcon, @NonNull TextView messageOccurrence,
      @NonNull TextView messageStatus, @NonNull TextView messageTitle,
      @NonNull AvatarView pillAvatar, @NonNull TextView pillDisplayName,
      @NonNull ProgressBar progress, @NonNull ImageView recipientIcon,
      @NonNull ConstraintLayout recipientPill, @NonNull Button reschedule,
      @NonNull Button resendNow, @NonNull Guideline rightGuideline,
      @NonNull TextView secureBrowserLink, @NonNull ConstraintLayout selectDeliveryMethod,
      @NonNull CheckBox smsCheckbox, @NonNull ConstraintLayout smsConfirm,
      @NonNull ImageView statusIcon, @NonNull Toolbar toolbar, @NonNull TextView way) {
    this.rootView = rootView;
    this.attachmentArea = attachmentArea;
    this.attachmentIcon = attachmentIcon;
    this.attachmentName = attachmentName;
    this.broadcastListSize = broadcastListSize;
    this.confirm = confirm;
    this.confirmButtonDivider = confirmButtonDivider;
    this.dateIcon = dateIcon;
    this.failureBanner = failureBanner;
    this.failureBannerDetails = failureBannerDetails;
    this.failureIcon = failureIcon;
    this.image = image;
    this.leftGuideline = leftGuideline;
    this.lockIcon = lockIcon;
    this.messageBody = messageBody;
    this.messageDate = messageDate;
    this.messageDetails = messageDetails;
    this.messageDetailsScrollview = messageDetailsScrollview;
    this.messageIcon = messageIcon;
    this.messageOccurrence = messageOccurrence;
    this.messageStatus = messageStatus;
    this.messageTitle = messageTitle;
    this.pillAvatar = pillAvatar;
    this.pillDisplayName = pillDisplayName;
    this.progress = progress;
    this.recipientIcon = recipientIcon;
    this.recipientPill = recipientPill;
    this.reschedule = reschedule;
    this.resendNow = resendNow;
    this.rightGuideline = rightGuideline;
    this.secureBrowserLink = secureBrowserLink;
    this.selectDeliveryMethod = selectDeliveryMethod;
    this.smsCheckbox = smsCheckbox;
    this.smsConfirm = smsConfirm;
    this.statusIcon = statusIcon;
    this.toolbar = toolbar;
    this.way = way;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewScheduleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching always false. inflate then
    // returns the layout's own root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_view_schedule_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewScheduleMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. A null result breaks out of this labelled block with
    // id naming the missing view, so one throw site covers all 36 checks. Because checks run top
    // to bottom, a layout missing both lock_icon and way reports lock_icon, and way is never
    // looked up.
    missingId: {
      id = R.id.attachment_area;
      // The local's declared type casts the found view. A view of a different class under
      // attachment_area throws ClassCastException here, not the missing-view exception below.
      ConstraintLayout attachmentArea = ViewBindings.findChildViewById(rootView, id);
      if (attachmentArea == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.broadcast_list_size;
      TextView broadcastListSize = ViewBindings.findChildViewById(rootView, id);
      if (broadcastListSize == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_button_divider;
      // No class cast applies to this lookup, so only absence of the id can fail this step.
      View confirmButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonDivider == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.failure_banner;
      ConstraintLayout failureBanner = ViewBindings.findChildViewById(rootView, id);
      if (failureBanner == null) {
        break missingId;
      }

      id = R.id.failure_banner_details;
      TextView failureBannerDetails = ViewBindings.findChildViewById(rootView, id);
      if (failureBannerDetails == null) {
        break missingId;
      }

      id = R.id.failure_icon;
      ImageView failureIcon = ViewBindings.findChildViewById(rootView, id);
      if (failureIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      // Guideline has to be found like any other child. Removing a guideline from the layout makes
      // bind throw here.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_details;
      ConstraintLayout messageDetails = ViewBindings.findChildViewById(rootView, id);
      if (messageDetails == null) {
        break missingId;
      }

      id = R.id.message_details_scrollview;
      ScrollView messageDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_occurrence;
      TextView messageOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (messageOccurrence == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.pill_avatar;
      // An AvatarView is required. A different view class under pill_avatar fails this assignment
      // with ClassCastException.
      AvatarView pillAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pillAvatar == null) {
        break missingId;
      }

      id = R.id.pill_display_name;
      TextView pillDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (pillDisplayName == null) {
        break missingId;
      }

      id = R.id.progress;
      // This lookup searches only below rootView, so the progress id used in other layouts does
      // not interfere.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recipient_icon;
      ImageView recipientIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipientIcon == null) {
        break missingId;
      }

      id = R.id.recipient_pill;
      ConstraintLayout recipientPill = ViewBindings.findChildViewById(rootView, id);
      if (recipientPill == null) {
        break missingId;
      }

      id = R.id.reschedule;
      Button reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.resend_now;
      Button resendNow = ViewBindings.findChildViewById(rootView, id);
      if (resendNow == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.secure_browser_link;
      TextView secureBrowserLink = ViewBindings.findChildViewById(rootView, id);
      if (secureBrowserLink == null) {
        break missingId;
      }

      id = R.id.select_delivery_method;
      ConstraintLayout selectDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.sms_checkbox;
      CheckBox smsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckbox == null) {
        break missingId;
      }

      id = R.id.sms_confirm;
      ConstraintLayout smsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirm == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.way;
      // This is the last check. Reaching the constructor below means all 36 children were found
      // non-null.
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found. A non-ConstraintLayout root
      // with all children present still fails here with ClassCastException.
      return new FragmentViewScheduleMessageBinding((ConstraintLayout) rootView, attachmentArea,
          attachmentIcon, attachmentName, broadcastListSize, confirm, confirmButtonDivider,
          dateIcon, failureBanner, failureBannerDetails, failureIcon, image, leftGuideline,
          lockIcon, messageBody, messageDate, messageDetails, messageDetailsScrollview, messageIcon,
          messageOccurrence, messageStatus, messageTitle, pillAvatar, pillDisplayName, progress,
          recipientIcon, recipientPill, reschedule, resendNow, rightGuideline, secureBrowserLink,
          selectDeliveryMethod, smsCheckbox, smsConfirm, statusIcon, toolbar, way);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
