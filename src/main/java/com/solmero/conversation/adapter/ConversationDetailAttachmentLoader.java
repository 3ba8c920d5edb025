/*
 * Reads, on a background thread, every message in one roster (matched by roster id and org id)
 * that has an attachment. Each message is joined to its sender's user row and its attachment row,
 * and the results are handed to a listener on the UI thread. getAllAttachmentsInConversationAsync
 * runs queryAttachments through a Bolts Task and then notifyResult on Task.UI_THREAD_EXECUTOR, so
 * listener callbacks run on the main thread. The rows come back ordered by message._id as
 * AttachmentInfo values.
 */
package com.solmero.conversation.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import bolts.Task;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class ConversationDetailAttachmentLoader {
  /**
   * DISTINCT applies to the whole selected row, so identical joined rows collapse into one.
   * Because both joins are left outer joins, the user and attachment columns can be null when no
   * matching row exists. user_avatar and has_attachment are selected here but not read into
   * AttachmentInfo.
   */
  private static final String[] columns = {
      "DISTINCT message._id",
      "message.message_id",
      "message.expires_at",
      "message.sender_id",
      "message.has_attachment",
      "user.user_avatar",
      "user.user_display_name",
      "attachment.attachment_type",
      "attachment.attachment_path"
  };

  private final String rosterId;
  private final String rosterOrgId;

  private DatabaseWrapper databaseWrapper;

  public ConversationDetailAttachmentLoader(@NonNull String rosterId, @NonNull String rosterOrgId) {
    databaseWrapper = TT.getInstance().getDatabaseHelper();
    this.rosterId = rosterId;
    this.rosterOrgId = rosterOrgId;
  }

  private List<AttachmentInfo> queryAttachments() throws Exception {
    List<AttachmentInfo> attachments = new ArrayList<>();
    // An exception thrown here faults the background task, and the listener receives it through
    // onError.
    final SupportSQLiteDatabase database = databaseWrapper.getReadableDatabaseOrThrow();
    Cursor resultSetCursor = null;
    // The has_attachment flag is matched against the string argument "1".
    String where = "msg_roster_id=? AND msg_roster_org_id=? AND has_attachment=?";
    String[] args = new String[]{rosterId, rosterOrgId, "1"};

    // When the database is not open, no query runs and the method returns an empty list rather
    // than an error.
    if (database.isOpen()) {
      resultSetCursor = database.query(
          SupportSQLiteQueryBuilder.builder(
              "message left outer join user on message.sender_id = user.user_id "
                  + " left outer join attachment on message.message_id=attachment.message_id"
          )
              .columns(columns)
              .selection(where, args)
              .orderBy("message._id")
              .create()
      );
    }

    if (resultSetCursor != null) {
      try {
        // Column indices are looked up by their unqualified names, which is how the cursor exposes
        // the table-qualified columns listed above.
        while (resultSetCursor.moveToNext()) {
          final int displayNameIndex = resultSetCursor.getColumnIndex("user_display_name");
          final int senderIndex = resultSetCursor.getColumnIndex("sender_id");
          final int expiresAtTimeIndex = resultSetCursor.getColumnIndex("expires_at");
          final int attachmentTypeIndex = resultSetCursor.getColumnIndex("attachment_type");
          final int messageIdIndex = resultSetCursor.getColumnIndex("message_id");
          final int attachmentNameIndex = resultSetCursor.getColumnIndex("attachment_path");
          final String senderName = resultSetCursor.getString(displayNameIndex);
          final String senderId = resultSetCursor.getString(senderIndex);
          final long expiresAt = resultSetCursor.getLong(expiresAtTimeIndex);
          final String attachmentType = resultSetCursor.getString(attachmentTypeIndex);
          final String messageId = resultSetCursor.getString(messageIdIndex);
          final String attachmentName = resultSetCursor.getString(attachmentNameIndex);
          attachments.add(new AttachmentInfo(senderName, senderId, expiresAt,
              attachmentType, messageId, attachmentName));
        }
      } finally {
        // The cursor is closed in finally, so it is released even if reading a row throws.
        resultSetCursor.close();
      }
    }

    return attachments;
  }

  /**
   * A faulted task goes to onError, and any other task goes to onSuccess with its result. It
   * returns null only because a continuation has to return a value of type Void.
   */
  private static Void notifyResult(
      final AttachmentLoaderListener attachmentLoaderListener,
      Task<List<AttachmentInfo>> task
  ) throws Exception {
    if (task.isFaulted()) {
      attachmentLoaderListener.onError(task.getError());
    } else {
      attachmentLoaderListener.onSuccess(task.getResult());
    }
    return null;
  }

  /**
   * Each call starts a fresh query. No handle is returned, so the caller cannot cancel it, and the
   * listener is called even if its screen has gone away in the meantime.
   */
  public void getAllAttachmentsInConversationAsync(@NonNull final AttachmentLoaderListener attachmentLoaderListener) {
    Task.callInBackground(() -> queryAttachments())
        .continueWith(task -> notifyResult(attachmentLoaderListener, task), Task.UI_THREAD_EXECUTOR);
  }

  public interface AttachmentLoaderListener {
    void onSuccess(List<AttachmentInfo> attachmentInfos);

    void onError(Exception error);
  }

  /**
   * An immutable row value. mMessageId is the key the row adapter uses to find, update and remove
   * items, and the attachment fields can be null because of the left join.
   */
  public static class AttachmentInfo {

    public final String mSenderName;
    public final String mSenderId;
    public final long mExpiresAtTime;
    public final String mAttachmentType;
    public final String mMessageId;
    public final String mAttachmentName;

    public AttachmentInfo(String senderName, String senderId, long expiresAtTime,
                          String attachmentType, String messageId, String attachmentName) {
      mSenderName = senderName;
      mSenderId = senderId;
      mExpiresAtTime = expiresAtTime;
      mAttachmentType = attachmentType;
      mMessageId = messageId;
      mAttachmentName = attachmentName;
    }
  }
}
