/*
 * Counts the distinct contacts that have at least one data row of the kinds prepareDataCursor
 * selects, and submits the number under the key COUNT. Rows arrive sorted by contact id, so count
 * walks them once and counts changes of id. It checks ensureActive on every row so that a
 * cancellation stops the walk.
 */
package cz.dorvezo.libsoftphone.internal.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.Data;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Json;
import cz.dorvezo.libsoftphone.Instance;

public class ContactsCount extends ContactsDataCollectionWork {

    public static final String COUNT = "count";

    @SuppressWarnings("WeakerAccess")
    public ContactsCount(@NonNull Callback callback) {
        super(callback);
    }

    private long count() throws InterruptedException {
        ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
        // No resolver or no cursor means nothing could be read, so the count is 0.
        if (contentResolver == null)
            return 0;
        Cursor cursor = prepareDataCursor(contentResolver, null);
        if (cursor == null)
            return 0;

        try {
            // An empty cursor, or one that fails on the first move, is closed here and reported as
            // 0.
            if (!cursor.moveToFirst()) {
                cursor.close();
            }
        } catch (Exception e) {
            cursor.close();
        }
        if (cursor.isClosed())
            return 0;

        // rows are sorted by contact id, so each change of id starts a new contact
        int indexContactId = cursor.getColumnIndex(Data.CONTACT_ID);
        long oldContactId = cursor.getLong(indexContactId);
        long contactsCount = 0;
        try {
            do {
                if (cursor.isClosed())
                    break;

                ensureActive();
                long contactId = cursor.getLong(indexContactId);
                if (contactId != oldContactId) {
                    contactsCount++;
                    oldContactId = contactId;
                }
                try {
                    if (!cursor.moveToNext())
                        cursor.close();
                } catch (Exception e) {
                    // A failing move is logged and ends the walk, so the count reached so far is
                    // returned.
                    Instance.preferences.logException(e);
                    cursor.close();
                }
            } while (!cursor.isClosed());
        } finally {
            cursor.close();
        }
        // The first contact never triggers a change, hence the plus one: ids 3, 3, 5, 7, 7 give
        // two changes and a count of 3.
        return contactsCount + 1;
    }

    @WorkerThread
    @Override
    public boolean doWork() throws InterruptedException {
        Json.Dict result = new Json.Dict();
        boolean success = true;
        try {
            result.put(COUNT, count());
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            success = false;
            result.put(COUNT, 0);
        }
        submitData(result);
        return success;
    }

}
