/*
 * Runs one contacts query job on a worker thread and reports to a Callback in a fixed order:
 * onStarted, then any onDataCollected calls from doWork, then onComplete. The two worker-thread
 * callbacks run while holding the callback's cancel lock, and onComplete is posted to the main
 * handler. Cancellation is a thread interrupt: run catches the InterruptedException, logs it and
 * sends no onComplete. Any other exception ends with onComplete(false).
 */
package cz.dorvezo.libsoftphone.internal.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;

import java.util.concurrent.locks.Lock;

/**
 * Base class for contacts data collection work run on a worker thread.
 * <p>
 * The work may be cancelled by interrupting the worker thread, so implementors of {@link #doWork()}
 * must not block in ways that cannot be interrupted (for example by sleeping or by monitor lock).
 * Inspecting {@link #ensureActive()} regularly lets the work stop in reasonable time.
 * Prefer {@link java.util.concurrent.locks.ReentrantLock} over synchronized blocks to stay interruptible.
 */
public abstract class ContactsDataCollectionWork implements Runnable {

    private static final Log LOG = new Log(ContactsDataCollectionWork.class);
    private final        Callback mCallback;

    public ContactsDataCollectionWork(@NonNull Callback callback) {
        mCallback = callback;
    }

    /**
     * Reports complete along with the "success" flag on the main thread.
     *
     * @param success signals whether the work finished successfully
     */
    @WorkerThread
    private void reportComplete(boolean success) {
        // The lambda's this is the work itself, so onComplete receives this instance on the main
        // thread even though run executes elsewhere.
        AndroidUtil.handler.post(() -> mCallback.onComplete(this, success));
    }

    /**
     * Reports start of work, this is called before actual {@link #doWork()} method.
     */
    @WorkerThread
    private void reportStart() throws InterruptedException {
        // lockInterruptibly lets an interrupt raised while waiting for the lock abort the start
        // before onStarted runs.
        mCallback.getCancelLock().lockInterruptibly();
        try {
            mCallback.onStarted(this);
        } finally {
            mCallback.getCancelLock().unlock();
        }
    }

    @WorkerThread
    public abstract boolean doWork() throws InterruptedException;

    /**
     * Allows interrupting the worker at any time during the doWork method execution.
     * Inspects whether worker's thread hasn't been interrupted.
     *
     * @return always true
     * @throws InterruptedException if the work has been cancelled
     */
    @WorkerThread
    protected boolean ensureActive() throws InterruptedException {
        // isInterrupted does not clear the flag, so later interruptible calls such as
        // lockInterruptibly also see the cancellation.
        if (Thread.currentThread().isInterrupted())
            throw new InterruptedException("Work is cancelled : " + this);
        return true;
    }

    @NonNull
    public Context getContext() {
        return AndroidUtil.getApplicationContext();
    }

    /**
     * Provides the cursor for all data rows of the supported mime types, sorted by contact id.
     *
     * @param contentResolver resolver used to obtain the cursor
     * @param columns         columns to be extracted
     * @return cursor over data rows and limited columns
     */
    protected Cursor prepareDataCursor(ContentResolver contentResolver, String[] columns) {
        // Each value binds, in order, to one MIMETYPE = ? placeholder in the selection.
        String[] mimeTypes = new String[]{
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
                CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.Im.CONTENT_ITEM_TYPE,
                CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE
        };

        // The clauses are joined by OR, so a row matches when its mime type equals any bound
        // value.
        StringBuilder selection = new StringBuilder();
        selection.append(Data.MIMETYPE).append(" = ?");
        for (int i = 1; i < 11; i++) {
            selection.append(" OR ").append(Data.MIMETYPE).append(" = ?");
        }
        // Ascending CONTACT_ID keeps all rows of one contact adjacent, which ContactsCount relies
        // on; a null columns array returns every column.
        return contentResolver.query(
                Data.CONTENT_URI,
                columns,
                selection.toString(),
                mimeTypes,
                Data.CONTACT_ID + " ASC"
        );
    }

    @WorkerThread
    @Override
    public void run() {
        try {
            reportStart();
            boolean success;
            success = doWork();
            // Checked again after doWork, so a cancel that arrives after doWork's last own check
            // still suppresses onComplete.
            ensureActive();
            reportComplete(success);
        } catch (InterruptedException e) {
            LOG.info("Contacts data collection work cancelled : " + e.getMessage());
        } catch (Exception e) {
            LOG.error("Exception while contacts data collection work : " + e.getMessage());
            // Any failure other than cancellation, including one thrown by onStarted, still ends
            // with onComplete(false).
            reportComplete(false);
        }
    }

    /**
     * Submits resulting data to the callback while holding its cancel lock.
     *
     * @param data arbitrary data in the form the callback expects
     */
    @WorkerThread
    @SuppressWarnings("WeakerAccess")
    protected void submitData(Object data) throws InterruptedException {
        // A thread holding the same lock can rely on onDataCollected not running meanwhile. An
        // interrupt while waiting skips delivery and propagates to run.
        mCallback.getCancelLock().lockInterruptibly();
        try {
            mCallback.onDataCollected(this, data);
        } finally {
            mCallback.getCancelLock().unlock();
        }
    }

    /**
     * Callback receiving the progress and resulting data of the work.
     */
    public interface Callback {

        /**
         * Called on the worker thread from submitData with the cancel lock held; data is whatever
         * the subclass passes.
         */
        @WorkerThread
        void onDataCollected(ContactsDataCollectionWork work, Object data);

        @WorkerThread
        void onStarted(ContactsDataCollectionWork work);

        /**
         * Posted to the main thread; not called when run ends with an InterruptedException.
         */
        @MainThread
        void onComplete(ContactsDataCollectionWork work, boolean success);

        /**
         * The lock the work acquires around onStarted and onDataCollected; it must be the same
         * instance on every call for that exclusion to hold.
         */
        @NonNull
        Lock getCancelLock();

    }

}
