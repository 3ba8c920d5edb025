/*
 * Reads the attachments for a profile from the local message database off the main thread and
 * reports them to a listener on the UI thread. getAllAttachmentsAsync runs loadAttachments in a
 * Bolts background task. loadAttachments picks one of three queries, each joining message with
 * attachment, and turns every cursor row into an AttachmentInfo. deliverResult then sends a
 * faulted task to onError and a finished list to onSuccess. All members are static and the
 * constructor is private.
 */
package com.solmero.profile.loaders;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import bolts.Task;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.api.TT;

import java.util.ArrayList;
import java.util.List;

public class ProfileAttachmentsLoader {

    /**
     * Immutable record for one attachment. The loader fills mAttachmentName from the
     * attachment_path column, while the Message constructor takes it from getAttachmentName.
     */
    public static class AttachmentInfo {
        public final String mAttachmentType;
        public final String mMessageId;
        public final String mAttachmentName;

        public AttachmentInfo(Message message) {
            this(message.getAttachmentType(), message.getMessageId(), message.getAttachmentName());
        }

        public AttachmentInfo(String attachmentType, String messageId, String attachmentName) {
            mAttachmentType = attachmentType;
            mMessageId = messageId;
            mAttachmentName = attachmentName;
        }
    }

    public interface AttachmentLoaderListener {
        void onError(Exception ex);

        void onSuccess(List<AttachmentInfo> attachmentList);
    }

    /**
     * Shared projection for all three queries. loadAttachments reads these columns back by their
     * unqualified names.
     */
    private static final String[] columns = new String[]{"message.message_id", "attachment.attachment_type", "attachment.attachment_path"};

    private ProfileAttachmentsLoader() {
    }

    /**
     * Matches messages of one roster id and organization pair that have an attachment and have
     * is_group set to 1. The left outer join keeps messages that have no attachment row; their
     * attachment columns come back null. Ordering is by sort_series and then sort_number, both
     * descending, so series 2 number 1 comes before series 1 number 9.
     */
    private static Cursor queryByRoster(SupportSQLiteDatabase db, String rosterId, String rosterOrgId) {
        final String selection = "msg_roster_id=? AND msg_roster_org_id=? AND has_attachment=? AND is_group=?";
        final String[] selectionArgs = new String[]{rosterId, rosterOrgId, "1", "1"};
        final String tables = "message left outer join attachment on message.message_id=attachment.message_id";

        String orderBy = "message.sort_series DESC, message.sort_number DESC";

        return db.query(SupportSQLiteQueryBuilder.builder(tables).
                columns(columns).selection(selection, selectionArgs).orderBy(orderBy).create());
    }

    public static void getAllAttachmentsAsync(final boolean isRoster, final String rosterId,
                                              final String rosterOrgId, final boolean forPublicProfile,
                                              @NonNull final AttachmentLoaderListener listener) {
        // The continuation runs on the UI thread and runs whether or not the background call
        // threw, so the listener always gets exactly one callback.
        Task.callInBackground(() -> loadAttachments(isRoster, rosterId, rosterOrgId, forPublicProfile))
                .continueWith(t -> deliverResult(listener, t), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * isRoster takes precedence over forPublicProfile. rosterId and rosterOrgId are an id and its
     * organization id. A public profile lists messages received by that pair, otherwise messages
     * sent by it.
     */
    private static List loadAttachments(boolean isRoster, String rosterId, String rosterOrgId,
                                        boolean forPublicProfile) throws Exception {
        List<AttachmentInfo> list = new ArrayList<>();

        final TT tt = TT.getInstance();
        // An exception here or in the query faults the task, and it reaches the listener through
        // onError.
        final SupportSQLiteDatabase db = tt.getDatabaseHelper().getReadableDatabaseOrThrow();
        Cursor cursor = null;

        // isRoster is checked first, so forPublicProfile only matters when isRoster is false.
        if (isRoster) {
            cursor = ProfileAttachmentsLoader.queryByRoster(db, rosterId, rosterOrgId);
        } else if (forPublicProfile) {
            cursor = ProfileAttachmentsLoader.queryByRecipient(db, rosterId, rosterOrgId);
        } else {
            cursor = ProfileAttachmentsLoader.queryBySender(db, rosterId, rosterOrgId);
        }

        // If there is no cursor, the result is an empty list, and it is still delivered through
        // onSuccess.
        if (cursor != null) {
            try {
                final int typeColumnIndex = cursor.getColumnIndex("attachment_type");
                final int idColumnIndex = cursor.getColumnIndex("message_id");
                final int nameColIndex = cursor.getColumnIndex("attachment_path");
                while (cursor.moveToNext()) {
                    String type = cursor.getString(typeColumnIndex);
                    String id = cursor.getString(idColumnIndex);
                    String name = cursor.getString(nameColIndex);
                    AttachmentInfo attachmentInfo = new AttachmentInfo(type, id, name);
                    list.add(attachmentInfo);
                }
            } finally {
                // The cursor is closed even when reading a row throws.
                cursor.close();
            }
        }

        return list;
    }

    private static Void deliverResult(AttachmentLoaderListener listener, Task task) throws Exception {
        // A Bolts task is faulted when the callable threw, and getError returns that exception.
        if (task.isFaulted()) {
            listener.onError(task.getError());
        } else {
            // The unchecked cast relies on loadAttachments only ever returning AttachmentInfo
            // elements.
            listener.onSuccess((List<ProfileAttachmentsLoader.AttachmentInfo>) task.getResult());
        }
        return null;
    }

    /**
     * Uses the same join and order as queryByRoster, but matches on the recipient pair and has no
     * is_group condition.
     */
    private static Cursor queryByRecipient(SupportSQLiteDatabase db, String rosterId, String rosterOrgId) {
        final String selection = "recipient_id=? AND recipient_org_id=? AND has_attachment=?";
        final String[] selectionArgs = new String[]{rosterId, rosterOrgId, "1"};
        final String tables = "message left outer join attachment on message.message_id=attachment.message_id";

        String orderBy = "message.sort_series DESC, message.sort_number DESC";

        return db.query(SupportSQLiteQueryBuilder.builder(tables).
                columns(columns).selection(selection, selectionArgs).orderBy(orderBy).create());
    }

    /**
     * Same as queryByRecipient, but matches on the sender pair.
     */
    private static Cursor queryBySender(SupportSQLiteDatabase db, String rosterId, String rosterOrgId) {
        final String selection = "sender_id=? AND sender_org_id=? AND has_attachment=?";
        final String[] selectionArgs = new String[]{rosterId, rosterOrgId, "1"};
        final String tables = "message left outer join attachment on message.message_id=attachment.message_id";

        String orderBy = "message.sort_series DESC, message.sort_number DESC";

        return db.query(SupportSQLiteQueryBuilder.builder(tables).
                columns(columns).selection(selection, selectionArgs).orderBy(orderBy).create());
    }
}
