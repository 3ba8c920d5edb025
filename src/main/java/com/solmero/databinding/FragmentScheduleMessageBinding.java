/*
 * Wraps a view inflated from the fragment_schedule_message layout in an object that holds a typed
 * reference to each named view in that layout, plus the root. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated view to bind. Both paths end
 * in bind, which looks every id up once, in a fixed order, and passes the results to the private
 * constructor. If any lookup returns null, bind stops at that id and throws, so an instance exists
 * only with every field filled. The references never change after construction, and callers read
 * the public fields directly.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solmero.R;
import com.solmero.views.RecipientPill;

/**
 * Instances come only from bind, through the private constructor, so every public field below is
 * non-null for the object's whole lifetime.
 */
public final class FragmentScheduleMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public reference is assigned exactly once, in the constructor, and holds the view that
   * bind found under the matching R.id constant.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton attachment;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final ImageButton deleteSchedule;

  @NonNull
  public final TextView delivery;

  /**
   * Typed only as View, so any view class placed under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final EditText enterMessage;

  @NonNull
  public final ConstraintLayout file;

  @NonNull
  public final TextView filename;

  @NonNull
  public final ImageView image;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View subclass, so bind finds it by id
   * like any other view.
   */
  @NonNull
  public final Barrier insertOptionsBarrier;

  @NonNull
  public final MaterialButton insertTemplate;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final View nextButtonDivider;

  @NonNull
  public final TextView or;

  @NonNull
  public final ImageView patientIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Barrier recipientBarrier;

  @NonNull
  public final View recipientOverlay;

  /**
   * Declared with the app's own view class, so the view under R.id.recipient_pill must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecipientPill recipientPill;

  @NonNull
  public final View recipientsDivider;

  @NonNull
  public final ImageButton removeFile;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageButton removeTemplate;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secureBrowserLink;

  @NonNull
  public final ConstraintLayout selectArea;

  @NonNull
  public final ConstraintLayout selectDeliveryMethod;

  @NonNull
  public final MaterialButton selectEndDate;

  @NonNull
  public final MaterialButton selectRecipient;

  @NonNull
  public final MaterialButton selectStartDate;

  @NonNull
  public final MaterialButton selectTime;

  @NonNull
  public final MaterialButton sendNow;

  @NonNull
  public final TextView sendTo;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialButton templateTitle;

  @NonNull
  public final ConstraintLayout timeArea;

  @NonNull
  public final MaterialButton timezone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView way;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
   * order must match the call in bind exactly, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentScheduleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton attachment,
      @NonNull ImageView attachmentIcon, @NonNull TextView characterCount,
      @NonNull ImageButton deleteSchedule, @NonNull TextView delivery, @NonNull View deliveryDivider,
      @NonNull EditText enterMessage, @NonNull ConstraintLayout file, @NonNull TextView filename,
      @NonNull ImageView image, @NonNull Barrier insertOptionsBarrier,
      @NonNull MaterialButton insertTemplate, @NonNull ImageView lockIcon, @NonNull TextView message,
      @NonNull ImageView messageIcon, @NonNull TextView messageStatus, @NonNull MaterialButton next,
      @NonNull View nextButtonDivider, @NonNull TextView or, @NonNull ImageView patientIcon,
      @NonNull ProgressBar progress, @NonNull Barrier recipientBarrier,
      @NonNull View recipientOverlay, @NonNull RecipientPill recipientPill,
      @NonNull View recipientsDivider, @NonNull ImageButton removeFile,
      @NonNull ImageView removeImage, @NonNull ImageButton removeTemplate,
      @NonNull MaterialButton repeatButton, @NonNull TextView schedule,
      @NonNull View scheduleDivider, @NonNull ImageView scheduleIcon, @NonNull ScrollView scrollView,
      @NonNull TextView secureBrowserLink, @NonNull ConstraintLayout selectArea,
      @NonNull ConstraintLayout selectDeliveryMethod, @NonNull MaterialButton selectEndDate,
      @NonNull MaterialButton selectRecipient, @NonNull MaterialButton selectStartDate,
      @NonNull MaterialButton selectTime, @NonNull MaterialButton sendNow, @NonNull TextView sendTo,
      @NonNull ImageView statusIcon, @NonNull MaterialButton templateTitle,
      @NonNull ConstraintLayout timeArea, @NonNull MaterialButton timezone,
      @NonNull Toolbar toolbar, @NonNull TextView way) {
    // Plain field assignment: no view is touched or configured here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachment = attachment;
    this.attachmentIcon = attachmentIcon;
    this.characterCount = characterCount;
    this.deleteSchedule = deleteSchedule;
    this.delivery = delivery;
    this.deliveryDivider = deliveryDivider;
    this.enterMessage = enterMessage;
    this.file = file;
    this.filename = filename;
    this.image = image;
    this.insertOptionsBarrier = insertOptionsBarrier;
    this.insertTemplate = insertTemplate;
    this.lockIcon = lockIcon;
    this.message = message;
    this.messageIcon = messageIcon;
    this.messageStatus = messageStatus;
    this.next = next;
    this.nextButtonDivider = nextButtonDivider;
    this.or = or;
    this.patientIcon = patientIcon;
    this.progress = progress;
    this.recipientBarrier = recipientBarrier;
    this.recipientOverlay = recipientOverlay;
    this.recipientPill = recipientPill;
    this.recipientsDivider = recipientsDivider;
    this.removeFile = removeFile;
    this.removeImage = removeImage;
    this.removeTemplate = removeTemplate;
    this.repeatButton = repeatButton;
    this.schedule = schedule;
    this.scheduleDivider = scheduleDivider;
    this.scheduleIcon = scheduleIcon;
    this.scrollView = scrollView;
    this.secureBrowserLink = secureBrowserLink;
    this.selectArea = selectArea;
    this.selectDeliveryMethod = selectDeliveryMethod;
    this.selectEndDate = selectEndDate;
    this.selectRecipient = selectRecipient;
    this.selectStartDate = selectStartDate;
    this.selectTime = selectTime;
    this.sendNow = sendNow;
    this.sendTo = sendTo;
    this.statusIcon = statusIcon;
    this.templateTitle = templateTitle;
    this.timeArea = timeArea;
    this.timezone = timezone;
    this.toolbar = toolbar;
    this.way = way;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentScheduleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters even when attachToParent is false. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, the inflater would return the parent instead of
    // the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_schedule_message, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same result as letting the inflater attach,
      // while root still points at the layout's top view.
      parent.addView(root);
    }
    // bind may throw if a required id is absent from the inflated layout.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block rather than a loop: each failed check breaks to the code after the block,
    // and success returns from inside it. Reaching the throw below therefore means some lookup
    // returned null.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic return type means a view of an incompatible class fails at this assignment
      // with a ClassCastException rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachment;
      MaterialButton attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.character_count;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.delete_schedule;
      ImageButton deleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (deleteSchedule == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.delivery, the five earlier lookups succeed, id becomes
      // R.id.delivery, this check breaks out, and the exception names delivery. The lookups after
      // it never run.
      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.enter_message;
      EditText enterMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterMessage == null) {
        break missingId;
      }

      id = R.id.file;
      ConstraintLayout file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Looked up only to confirm it exists and to expose it. Nothing in this class reads or
      // positions it.
      id = R.id.insert_options_barrier;
      Barrier insertOptionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (insertOptionsBarrier == null) {
        break missingId;
      }

      id = R.id.insert_template;
      MaterialButton insertTemplate = ViewBindings.findChildViewById(rootView, id);
      if (insertTemplate == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_button_divider;
      View nextButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonDivider == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.patient_icon;
      ImageView patientIcon = ViewBindings.findChildViewById(rootView, id);
      if (patientIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recipient_barrier;
      Barrier recipientBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recipientBarrier == null) {
        break missingId;
      }

      id = R.id.recipient_overlay;
      View recipientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recipientOverlay == null) {
        break missingId;
      }

      // The custom class must be loadable when the layout is inflated. The check here only
      // confirms that a view with this id is present.
      id = R.id.recipient_pill;
      RecipientPill recipientPill = ViewBindings.findChildViewById(rootView, id);
      if (recipientPill == null) {
        break missingId;
      }

      id = R.id.recipients_divider;
      View recipientsDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipientsDivider == null) {
        break missingId;
      }

      id = R.id.remove_file;
      ImageButton removeFile = ViewBindings.findChildViewById(rootView, id);
      if (removeFile == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.remove_template;
      ImageButton removeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (removeTemplate == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_divider;
      View scheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDivider == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      // Order in bind only decides which id is reported when several are missing. The layout's
      // view hierarchy does not affect the result.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secure_browser_link;
      TextView secureBrowserLink = ViewBindings.findChildViewById(rootView, id);
      if (secureBrowserLink == null) {
        break missingId;
      }

      id = R.id.select_area;
      ConstraintLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.select_delivery_method;
      ConstraintLayout selectDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.select_end_date;
      MaterialButton selectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (selectEndDate == null) {
        break missingId;
      }

      id = R.id.select_recipient;
      MaterialButton selectRecipient = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipient == null) {
        break missingId;
      }

      id = R.id.select_start_date;
      MaterialButton selectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (selectStartDate == null) {
        break missingId;
      }

      id = R.id.select_time;
      MaterialButton selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.send_now;
      MaterialButton sendNow = ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.send_to;
      TextView sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.template_title;
      MaterialButton templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.time_area;
      ConstraintLayout timeArea = ViewBindings.findChildViewById(rootView, id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.timezone;
      MaterialButton timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar, so a platform android.widget.Toolbar under this id would
      // fail the assignment with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required id was found.
      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups pass, so a layout whose root is
      // another class fails here with a ClassCastException rather than the missing-view exception.
      return new FragmentScheduleMessageBinding((ConstraintLayout) rootView, appBarLayout,
          attachment, attachmentIcon, characterCount, deleteSchedule, delivery, deliveryDivider,
          enterMessage, file, filename, image, insertOptionsBarrier, insertTemplate, lockIcon,
          message, messageIcon, messageStatus, next, nextButtonDivider, or, patientIcon, progress,
          recipientBarrier, recipientOverlay, recipientPill, recipientsDivider, removeFile,
          removeImage, removeTemplate, repeatButton, schedule, scheduleDivider, scheduleIcon,
          scrollView, secureBrowserLink, selectArea, selectDeliveryMethod, selectEndDate,
          selectRecipient, selectStartDate, selectTime, sendNow, sendTo, statusIcon, templateTitle,
          timeArea, timezone, toolbar, way);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // failed. getResourceName turns that int into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. Only
    // the resource name in the message varies.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
