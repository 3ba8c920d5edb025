/*
 * Builds Material alert dialogs and returns them unshown, so the caller must call show(). Almost
 * every public method starts from getBlankAlertDialogBuilder, then sets a title, message, buttons,
 * items or a custom view. The domain-blocked dialog's help button opens a support email through
 * openContactSupportEmail. The resize dialog uses its rows to pick small, medium or original size.
 * On send it either passes the SendingAreaManager's attachments straight on, or resizes them on a
 * background Task and adds them back on the UI thread before sending.
 */
package com.solmero.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import bolts.Task;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solmero.application.SolmeRoApplication;
import com.solmero.bitmapmodule.BitmapUtils;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.databinding.LayoutResizeImageBinding;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.utils.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TTAlertsUtil {
  @Deprecated
  public static AlertDialog getBasicAlertDialog(Context context, String title, String message, String positiveButtonText,
                                                DialogInterface.OnClickListener onClickListener) {

    // Android alert dialog buttons close the dialog after their listener runs, so onClickListener
    // may be null when the button only needs to close it.
    return getBlankAlertDialogBuilder(context).setMessage(message)
        .setPositiveButton(positiveButtonText, onClickListener)
        .setTitle(title)
        .create();
  }

  /**
   * Shows dialog with a CharSequence[] list of items.
   */
  @Deprecated
  public static AlertDialog getBasicAlertDialogWithTitleAndItemList(Context context, String title,
      CharSequence[] items, final DialogInterface.OnClickListener listener) {
    // Tapping an item calls listener with that item's index in items and then closes the dialog.
    return getBlankAlertDialogBuilder(context)
        .setTitle(title)
        .setItems(items, listener)
        .create();
  }

  @Deprecated
  public static AlertDialog getBasicAlertDialogWithTitleNoAction(
      Context context,
      String title,
      String message,
      String posititiveButtonText
  ) {
    // The positive button's only action is the explicit dismiss in dismissDialog.
    return getBlankAlertDialogBuilder(context)
        .setMessage(message)
        .setPositiveButton(posititiveButtonText, TTAlertsUtil::dismissDialog)
        .setTitle(title)
        .create();
  }

  /**
   * Returns an empty Builder instance of AlertDialog with the default theme.
   * All we have to do is provide the content as required e.g. <code>setIcon</code> and
   * <code>setTitle</code>.
   */
  @CheckResult
  public static AlertDialog.Builder getBlankAlertDialogBuilder(@NonNull final Context context) {
    // @CheckResult flags callers that discard the builder; the default theme comes from the given
    // context.
    return new MaterialAlertDialogBuilder(context);
  }

  /**
   * Returns an empty Builder instance of AlertDialog with the patient theme.
   * All we have to do is provide the content as required e.g. <code>setIcon</code> and
   * <code>setTitle</code>.
   */
  @CheckResult
  public static AlertDialog.Builder getBlankPatientAlertDialogBuilder(
      @NonNull final Context context
  ) {
    // Same as the default builder, but colors and styling come from the patient theme overlay.
    return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_TC_Dialog_Alert_Patient);
  }


  /**
   * Shows dialog with title, message, and a single button only.
   */
  @Deprecated
  public static AlertDialog getDialogMessage(Context context, String title, String message, String buttonText) {
    // A null listener means the single button only closes the dialog.
    return getBlankAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText, null)
        .create();
  }

  @Deprecated
  public static AlertDialog getDialogWithCancelAndTwoActions(Context context, String title,
                                                             String actionButton1, DialogInterface.OnClickListener listener1,
                                                             String actionButton2, DialogInterface.OnClickListener listener2) {
    // The title argument is shown as the message and no title is set. setCancelable(false) blocks
    // back press and outside taps, so only one of the three buttons closes the dialog; the neutral
    // cancel button has no listener.
    return getBlankAlertDialogBuilder(context)
        .setMessage(title)
        .setPositiveButton(actionButton1, listener1)
        .setNegativeButton(actionButton2, listener2)
        .setNeutralButton(context.getString(com.solmero.R.string.alert_dialog_cancel_button_text), null)
        .setCancelable(false)
        .create();
  }

  /**
   * Shows dialog with a title, two buttons - one positive and one negative.
   */
  @Deprecated
  public static AlertDialog getDialogWithTitleAndTwoActions(Context context, String title,
                                                            String message, String actionButton1, DialogInterface.OnClickListener listener1,
                                                            String actionButton2, DialogInterface.OnClickListener listener2) {

    // actionButton1 goes on the negative button and actionButton2 on the positive one. Callers
    // that pass a cancel label first therefore get cancel on the negative side.
    return getBlankAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(actionButton2, listener2)
        .setNegativeButton(actionButton1, listener1)
        .create();
  }

  @Deprecated
  public static AlertDialog getDialogWithTitleCancelActionAndOneAction(Context context,
      String title, String message, String actionButton1,
      DialogInterface.OnClickListener cancelListener,
      DialogInterface.OnClickListener listener1) {
    // The cancel text is passed as actionButton1, so it lands on the negative button with
    // cancelListener, and this method's actionButton1 becomes the positive button.
    return getDialogWithTitleAndTwoActions(context, title, message,
        context.getString(com.solmero.R.string.alert_dialog_cancel_button_text), cancelListener, actionButton1,
        listener1);
  }

  @Deprecated
  public static AlertDialog getDialogWithTitleCancelAndOneAction(Context context, String title,
      String message, String actionButton1, DialogInterface.OnClickListener listener1) {
    // Same layout as the method above, but cancel has a null listener and only closes the dialog.
    return getDialogWithTitleAndTwoActions(context, title, message,
        context.getString(com.solmero.R.string.alert_dialog_cancel_button_text), null, actionButton1,
        listener1);
  }

  /**
   * Shows dialog with a title, long message with scrolling feature -  two buttons - one positive and one negative.
   */
  @Deprecated
  public static AlertDialog getDialogWithTitleLongMessageAndTwoActions(Context context, String title,
      String longMessage, String actionButton1,
      DialogInterface.OnClickListener listener1,
      String actionButton2,
      DialogInterface.OnClickListener listener2) {

    // Inflated with no parent, so the dialog sizes the view; setView puts it in place of a plain
    // message, letting the layout scroll long text.
    View customView = LayoutInflater.from(context).inflate(com.solmero.R.layout.dialog_scrollable_message, null);
    TextView messageTextView = (TextView) customView.findViewById(com.solmero.R.id.dialog_message);
    messageTextView.setText(longMessage);

    return getBlankAlertDialogBuilder(context)
        .setTitle(title)
        .setView(customView)
        .setPositiveButton(actionButton2, listener2)
        .setNegativeButton(actionButton1, listener1)
        .create();
  }

  /**
   * Creates an alert dialog showing that the domain is blocked with a contact support option that
   * opens an email containing the domain.
   */
  public static AlertDialog getDomainBlockedDialog(Context context, String domain) {
    // The domain is captured by the lambda and used only when the help button is tapped; dismiss
    // has no listener.
    return getBlankAlertDialogBuilder(context)
        .setMessage(com.solmero.R.string.s7_regflow_pending_user_error)
        .setNegativeButton(com.solmero.R.string.alert_dialog_dismiss_button_text, null)
        .setPositiveButton(com.solmero.R.string.alert_dialog_help_button_text,
            (_dialog, _which) -> openContactSupportEmail(context, domain, _dialog, _which))
        .create();
  }

  public static AlertDialog getListAlertDialog(Context context,
      ArrayAdapter<String> stringAdapter,
      DialogInterface.OnClickListener clickListener) {
    AlertDialog.Builder listAlertDialog = getBlankAlertDialogBuilder(context);
    // The builder is configured step by step; setAdapter passes the tapped row's position to
    // clickListener, and the negative cancel button only closes the dialog.
    listAlertDialog.setIcon(ContextCompat.getDrawable(context, com.solmero.R.drawable.tt_mark));
    listAlertDialog.setTitle(context.getString(com.solmero.R.string.select_an_item));
    listAlertDialog.setNegativeButton(
        context.getString(com.solmero.R.string.alert_dialog_cancel_button_text), null);
    listAlertDialog.setAdapter(stringAdapter, clickListener);
    return listAlertDialog.create();
  }

  @CheckResult
  public static AlertDialog getPermissionDeniedDialog(
      @NonNull Context context,
      @Nullable DialogInterface.OnClickListener onCancelListener,
      @NonNull DialogInterface.OnClickListener onAllowListener
  ) {
    // onCancelListener may be null, in which case deny just closes the dialog; allow always runs
    // onAllowListener.
    return getBlankAlertDialogBuilder(context)
        .setMessage(com.solmero.R.string.head_up_permissions_message)
        .setPositiveButton(com.solmero.R.string.allow, onAllowListener)
        .setNegativeButton(com.solmero.R.string.deny, onCancelListener)
        .create();
  }

  public static AlertDialog getResizeBitmapDialog(
      RosterEntry receiver,
      Boolean isCreateGroupDialogVisible,
      int sendFrom,
      Context context,
      SendingAreaManager sendingAreaManager
  ) {
    AlertDialog.Builder builder = getBlankAlertDialogBuilder(context);
    // Inflating with the builder's context gives the views the dialog's themed context.
    LayoutResizeImageBinding binding = LayoutResizeImageBinding.inflate(LayoutInflater.from(builder.getContext()));
    builder.setView(binding.getRoot());
    // The radio buttons themselves ignore taps, so selection changes only through the row
    // listeners, which keep one button checked at a time.
    binding.rbSmall.setClickable(false);
    binding.rbMedium.setClickable(false);
    binding.rbOriginal.setClickable(false);
    binding.smallRow.setOnClickListener(v -> selectSmallSize(binding, v));
    binding.mediumRow.setOnClickListener(v -> selectMediumSize(binding,v));
    binding.originalRow.setOnClickListener(v -> selectOriginalSize(binding,v));
    // The dialog is created before the send listener is set because handleSendClick needs it to
    // lock and dismiss it.
    AlertDialog alertDialog = builder.create();
    alertDialog.setCancelable(true);
    binding.tvSend.setOnClickListener(v -> handleSendClick(binding, alertDialog, sendingAreaManager, receiver, isCreateGroupDialogVisible, sendFrom, v));
    return alertDialog;
  }

  /**
   * The signature matches DialogInterface.OnClickListener so it can be passed as a method
   * reference; id is unused.
   */
  private static void dismissDialog(DialogInterface dialog, int id) {
    dialog.dismiss();
  }

  private static void openContactSupportEmail(
      Context context,
      String emailDomain,
      DialogInterface _dialog,
      int _which
  ) {
    final String subject = context.getString(com.solmero.R.string.pending_users_email_subject_text);
    // The body string is formatted with the blocked domain as its argument.
    final String message = context.getString(com.solmero.R.string.pending_users_email_body_text, emailDomain);

    final Intent contactSupportIntent = TTUtilsForIntents.getContactSupportIntent(context, subject, message, null);

    // startActivity throws when no app can handle the intent; the error is logged and reported,
    // and nothing else happens.
    try {
      context.startActivity(contactSupportIntent);
    } catch (Exception e) {
      Timber.e(e, "Unable to open email application");
      SolmeRoApplication.logException(e);
    }
  }

  /**
   * The view argument is unused; each of the three select methods checks its own button and clears
   * the other two.
   */
  private static void selectSmallSize(LayoutResizeImageBinding binding, View view) {
    binding.rbSmall.setChecked(true);
    binding.rbMedium.setChecked(false);
    binding.rbOriginal.setChecked(false);
  }

  private static void selectMediumSize(LayoutResizeImageBinding binding, View view) {
    binding.rbSmall.setChecked(false);
    binding.rbMedium.setChecked(true);
    binding.rbOriginal.setChecked(false);
  }

  private static void selectOriginalSize(LayoutResizeImageBinding binding, View view) {
    binding.rbSmall.setChecked(false);
    binding.rbMedium.setChecked(false);
    binding.rbOriginal.setChecked(true);
  }

  /**
   * Returns a list the same length as attachments and in the same order; only resizeable entries
   * are changed.
   */
  private static List resizeAttachments(
      ArrayList<SendAttachment> attachments,
      LayoutResizeImageBinding binding
  ) throws Exception {
    List<SendAttachment> sendAttachments = new ArrayList<>(attachments.size());
    // Small gives 800; any other case gives 1240, which is medium because handleSendClick only
    // calls this when small or medium is checked. The same value bounds both width and height.
    final int imageSize = binding.rbSmall.isChecked() ? 800 : 1240;

    for (SendAttachment attachment : attachments) {
      if (!attachment.isResizeable()) {
        sendAttachments.add(attachment);
        continue;
      }

      File file = new File(attachment.mPath.getPath());
      try {
        File resizedFile = TTUtils.getResizeImageFile(file.getName());
        // The image is re-encoded with RGB_565 at quality 80 into a new file. If this returns
        // false, the attachment keeps its original path.
        if (BitmapUtils.compressAndSaveImage(file.getAbsolutePath(), resizedFile.getAbsolutePath(), imageSize, imageSize, Bitmap.Config.RGB_565, 80)) {
          // The source file is deleted only if the attachment already owned it; the new resized
          // file is then marked as owned so it can be deleted later.
          if (attachment.mShouldDelete) {
            file.delete();
          }
          attachment.mPath = Uri.fromFile(resizedFile);
          attachment.mShouldDelete = true;
        }
        sendAttachments.add(attachment);
      } catch (Exception e) {
        Timber.e(e, "Exception resizing image");
        FirebaseCrashlytics.getInstance().recordException(e);
        sendAttachments.add(attachment); // add default attachments if resize fails
      }
    }

    return sendAttachments;
  }

  /**
   * Runs as the continuation on the UI thread, where touching the manager and the dialog is
   * allowed.
   */
  private static Void sendResizedAttachments(
      SendingAreaManager sendingAreaManager,
      RosterEntry receiver,
      Boolean isCreateGroupDialogVisible,
      int sendFrom,
      AlertDialog alertDialog,
      Task task
  ) throws Exception {
    // If the parent is gone, nothing is added or sent and the dialog stays open.
    if (!sendingAreaManager.isParentAlive()) {
      return null;
    }

    // The result is the list built by resizeAttachments.
    List<SendAttachment> sendAttachments = (List<SendAttachment>) task.getResult();
    for (SendAttachment attachment : sendAttachments) {
      sendingAreaManager.addAttachment(attachment);
    }
    // Sends only after every resized attachment has been added back.
    sendingAreaManager.sendAttachments(receiver, isCreateGroupDialogVisible, sendFrom);
    alertDialog.dismiss();
    return null;
  }

  private static void handleSendClick(
      LayoutResizeImageBinding binding,
      AlertDialog alertDialog,
      SendingAreaManager sendingAreaManager,
      RosterEntry receiver,
      Boolean isCreateGroupDialogVisible,
      int sendFrom,
      View v
  ) {
    // Original size skips resizing and sends the attachments already held by the manager.
    if (binding.rbSmall.isChecked() || binding.rbMedium.isChecked()) {
      // Content is swapped for a progress view, and the dialog cannot be cancelled until the
      // resize finishes.
      binding.rlMainContent.setVisibility(View.INVISIBLE);
      binding.pbProcessing.setVisibility(View.VISIBLE);
      binding.tvProcessing.setVisibility(View.VISIBLE);
      alertDialog.setCancelable(false);

      // Shallow copy is OK.
      ArrayList<SendAttachment> attachments = new ArrayList<>(sendingAreaManager.getAttachments());
      // The manager is emptied so the resized copies added back later do not sit beside the
      // originals.
      sendingAreaManager.clearAttachments();
      // Resizing runs on a background thread; continueWith with UI_THREAD_EXECUTOR brings the
      // result back to the main thread.
      Task resizeTask = Task.callInBackground(() -> resizeAttachments(attachments, binding));
      resizeTask
          .continueWith((task) -> sendResizedAttachments(
              sendingAreaManager,
              receiver,
              isCreateGroupDialogVisible,
              sendFrom,
              alertDialog,
              task), Task.UI_THREAD_EXECUTOR);
    } else {
      sendingAreaManager.sendAttachments(receiver, isCreateGroupDialogVisible, sendFrom);
      alertDialog.dismiss();
    }
  }
}
