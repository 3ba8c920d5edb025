/*
 * Sends outgoing chat messages, attachments and other requests from a process-wide singleton. Each
 * request is first saved as a persisted request row in a separate outgoing database, then sent
 * through the HTTP manager; on success the local message row is rewritten under the
 * server-assigned id and the persisted row is deleted. Plain messages run on the "MessageThread"
 * handler through SendMessageHandler. Attachments run on a two-thread scheduled executor through
 * AttachmentSendTask. Any other request type goes to "OtherRequestThread" through
 * OutgoingMessageHandler. When a send fails, a pending flag is set and a retry sweep is scheduled;
 * the sweep re-reads the persisted rows, applies their retry policy and resends them. Connectivity
 * broadcasts and the "hibernate" pub-sub event start, stop and trigger these sweeps, and init must
 * run before sending, which sendMessage does on its own when no handler exists yet.
 */
package com.solmero.ttandroid.modules.outgoing;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.ttandroid.group.StatusEvent;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.ttandroid.message.RoleMessageMetadata;
import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.ttandroid.modules.outgoing.requests.PersistedRequestFactory;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.roster.RosterManager;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.ttandroid.sse.BatchUpdateHelper;
import com.solmero.ttandroid.sse.BatchUpdateUtils;
import com.solmero.ttandroid.utils.MessageUtils;
import com.solmero.ttandroid.web.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OutgoingMessageManager extends BroadcastReceiver implements TTPubSub.Listener {
    /**
     * The only pub-sub event subscribed in the constructor; onEventReceived reacts to it by
     * stopping or restarting all worker threads.
     */
    private static final String[] listenedEvents = {"hibernate"};
    /**
     * Result codes from sendPersistedMessage and createRosterIfNeeded. Callers treat FAILED and
     * FAILED_NO_NETWORK as retryable, FAILED_HIBERNATE switches the account into hibernation, and
     * SUCCESS removes the message from inFlightMessages.
     */
    public static byte STATE_SUCCESS = 1;
    public static byte STATE_FAILED = 2;
    public static byte STATE_FAILED_NO_NETWORK = 3;
    public static byte STATE_FAILED_HIBERNATE = 4;
    /**
     * Created lazily by getInstance and reset to null by close, so the next getInstance after
     * close builds a fresh manager.
     */
    private static OutgoingMessageManager instance;
    /**
     * Pending flags start true so the first connectivity change after start-up sweeps any rows
     * left in the outgoing database. A sweep sets its flag to false only when it finishes with no
     * retryable failure.
     */
    private final AtomicBoolean normalRetryPending = new AtomicBoolean(true);
    private final AtomicBoolean attachmentRetryPending = new AtomicBoolean(true);
    /**
     * The runnables are single reused instances, so removeCallbacks can cancel an earlier post of
     * the same task before it is reposted.
     */
    private final NormalRetryTask normalRetryRunnable = new NormalRetryTask();
    private final AttachmentRetryTask attachmentRetryRunnable = new AttachmentRetryTask();
    private final RetryPendingRequestsTask otherRetryRunnable = new RetryPendingRequestsTask(this);
    final PersistedRequestFactory requestFactory = new PersistedRequestFactory();
    /**
     * Used as a set of message ids currently being sent; every value is TRUE. Ids are removed on
     * success, when the message is marked failed, or when its stored message no longer exists.
     */
    final ConcurrentHashMap<String, Boolean> inFlightMessages = new ConcurrentHashMap<>();
    /**
     * Package-visible and read by onReceive to decide whether an other-request sweep is triggered
     * on reconnect.
     */
    final AtomicBoolean otherRetryPending = new AtomicBoolean(true);
    /**
     * Registered in init and again when hibernation ends, and unregistered in close and when
     * hibernation starts.
     */
    private final IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    private Context context;
    private OutgoingMessageManager.SendMessageHandler messageHandler;
    private OutgoingMessageHandler otherRequestHandler;
    /**
     * Runs AttachmentSendTask and AttachmentRetryTask, so up to two attachment jobs can run at the
     * same time, separately from the message handler thread.
     */
    private ScheduledThreadPoolExecutor retryExecutor;
    /**
     * The last scheduled attachment sweep. scheduleAttachmentRetry cancels it before scheduling a
     * new one, so only one sweep per schedule call stays pending through this field.
     */
    private ScheduledFuture<?> attachmentRetryFuture;

    /**
     * Only subscribes to pub-sub; the handler threads and executor are created later by init or by
     * the hibernation wake-up.
     */
    private OutgoingMessageManager(Context context) {
        this.context = context;
        TT.getInstance().getTTPubSub().addListeners(this, listenedEvents);
    }

    /**
     * With arg2 set to UNIQUE, every queued but not yet handled message with the same what is
     * removed first, so only the newest request of that kind is left waiting. A request already
     * being handled is not affected.
     */
    private void enqueueOtherMessage(Message msg) {
        if (msg.arg2 == MessageConstants.UNIQUE) {
            Timber.v("handleOtherMsgs - message is unique, removing any pending from the queue.");
            this.otherRequestHandler.removeMessages(msg.what);
        }

        this.otherRequestHandler.sendMessage(msg);
    }

    /**
     * Returns one of the STATE_ codes. The roster is created first when asked; then forwarded,
     * attachment or regular sending is chosen, and the HTTP response is mapped to a state. A null
     * response means no network, status 440 means hibernation, 200, 204 or 304 go to
     * handleMessageResponse, and any other status is a plain failure.
     */
    private byte sendPersistedMessage(Data persistedMessage, com.solmero.ttandroid.Message msg, RosterEntry rosterEntry, boolean createRoster) {
        // A roster failure is returned as is, so the message is not sent and the caller decides
        // whether to retry from that code.
        if (createRoster) {
            byte rosterResult = this.createRosterIfNeeded(rosterEntry, msg);
            if (rosterResult != STATE_SUCCESS) {
                return rosterResult;
            }
        }

        String messageType;
        JSONObject response;
        // The forwarded check comes before the attachment check, so a forwarded attachment always
        // uses the forward request. messageType first holds the original message id read from the
        // persisted JSON and is then overwritten with the label used in logs.
        if (msg.isForwarded()) {
            messageType = persistedMessage.getJsonData().optString("forwardMessageId");
            response = TT.getInstance().getHttpManager().forwardMessageRequest(messageType, msg);
            messageType = "forward";
        } else if (msg.hasAttachment()) {
            response = TT.getInstance().getHttpManager().sendAttachment(msg);
            messageType = "attachment";
        } else {
            response = TT.getInstance().getHttpManager().sendMessageRequest(msg);
            messageType = "regular";
        }

        // A null response is reported as FAILED_NO_NETWORK, which every caller treats as
        // retryable.
        if (response == null) {
            Timber.e("handleSendMessage %s - Message sending failed. Response is NULL", new Object[]{messageType});
            return STATE_FAILED_NO_NETWORK;
        } else {
            int statusCode = response.optInt("status_code");
            // 440 is tested before the success codes and leads the callers to set the account
            // hibernate status.
            if (statusCode == 440) {
                Timber.e("handleSendMessage %s - Message sending failed. Error: %d : %s", new Object[]{messageType, statusCode, response.optString("error_message")});
                return STATE_FAILED_HIBERNATE;
            } else if (isSuccessStatus(statusCode)) {
                Timber.d("handleSendMessage %s - Message sending success. Status: %d", new Object[]{messageType, statusCode});
                return this.handleMessageResponse(response, persistedMessage, msg, rosterEntry);
            } else {
                Timber.e("handleSendMessage %s - Message sending failed. Error: %d : %s", new Object[]{messageType, statusCode, response.optString("error_message")});
                return STATE_FAILED;
            }
        }
    }

    /**
     * Each ensure call creates its worker only when the field is null, so calling this again after
     * partial setup is harmless.
     */
    private void startThreads() {
        this.ensureMessageHandler();
        this.ensureOtherRequestHandler();
        this.ensureRetryExecutor();
    }

    /**
     * Two core threads, non-daemon, priority 4 (one below Thread.NORM_PRIORITY), named "FT
     * Thread-0", "FT Thread-1" and so on from a counter private to this factory.
     */
    private void ensureRetryExecutor() {
        if (this.retryExecutor == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                AtomicInteger threadCounter = new AtomicInteger(0);

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    Thread thread = new Thread(r, "FT Thread-" + this.threadCounter.getAndIncrement());
                    thread.setPriority(4);
                    thread.setDaemon(false);
                    return thread;
                }
            };
            this.retryExecutor = new ScheduledThreadPoolExecutor(2, threadFactory);
        }

    }

    /**
     * getLooper is called after start because HandlerThread only has a looper once its thread is
     * running; getLooper waits until it exists.
     */
    private void ensureMessageHandler() {
        if (this.messageHandler == null) {
            HandlerThread ht = new HandlerThread("MessageThread", Process.THREAD_PRIORITY_BACKGROUND);
            ht.start();
            this.messageHandler = new OutgoingMessageManager.SendMessageHandler(ht.getLooper());
        }

    }

    private void ensureOtherRequestHandler() {
        if (this.otherRequestHandler == null) {
            HandlerThread requestThread = new HandlerThread("OtherRequestThread", Process.THREAD_PRIORITY_BACKGROUND);
            requestThread.start();
            this.otherRequestHandler = new OutgoingMessageHandler(requestThread.getLooper(), this);
        }

    }

    /**
     * Inserts one SENT status event for each member id in the database transaction passed in, so
     * the group read counters start with every recipient at SENT.
     */
    private void insertGroupStatuses(SupportSQLiteDatabase db, Collection<String> memberIds, com.solmero.ttandroid.Message message) {
        Timber.d("insertGroupStatusesInDb - Update message for group - Group has %d recipients", new Object[]{memberIds.size()});
        Iterator<String> memberIterator = memberIds.iterator();

        while (memberIterator.hasNext()) {
            String memberId = memberIterator.next();
            StatusEvent statusEvent = StatusEvent.with(message, memberId, com.solmero.ttandroid.Message.Status.SENT);
            DB.insertStatusInDB(db, statusEvent);
        }
    }

    /**
     * Counter-based policy using "retries_completed" in the row JSON. With a threshold of 3, the
     * first three sweeps raise the counter to 1, 2 and 3 and return true; the fourth finds 3 >= 3,
     * deletes the row and returns false. A null database returns false without deleting anything,
     * and a JSON error deletes the row.
     */
    private boolean shouldRetryByCount(Data persistedMsg, JSONObject jsonData, int retryCount) {
        SupportSQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return false;
        } else {
            try {
                int retriesCompleted = jsonData.optInt("retries_completed", 0);
                if (retriesCompleted >= retryCount) {
                    Timber.v("isRetryRequiredForFiniteRetryCount - deleting persistant request due to finite retry count");
                    OutgoingRequestDao.deleteData(persistedMsg, db);
                    return false;
                }

                ++retriesCompleted;
                jsonData.put("retries_completed", retriesCompleted);
                // The incremented counter is written back to the row, so the count survives
                // process restarts.
                persistedMsg.setJsonData(jsonData);
                Timber.v("isRetryRequiredForFiniteRetryCount - updating persistant request: %d", new Object[]{retriesCompleted});
                OutgoingRequestDao.updateData(persistedMsg, db);
            } catch (JSONException e) {
                OutgoingRequestDao.deleteData(persistedMsg, db);
                return false;
            }

            return true;
        }
    }

    /**
     * Age is measured from the row's stored time. With a 60000 ms threshold, a row stored 45 s ago
     * returns true and one stored 61 s ago is deleted and returns false. The result is false once
     * the threshold is reached even if the database is unavailable and the row stays.
     */
    private boolean shouldRetryByTime(Data persistedMsg, int retryTime) {
        long timeElapsed = System.currentTimeMillis() - persistedMsg.getStoredTime();
        if (timeElapsed >= (long) retryTime) {
            SupportSQLiteDatabase db = this.getWritableDatabase();
            if (db != null) {
                Timber.v("isRetryRequiredForFiniteTime - deleting persistant request due to finite time threshold hit");
                OutgoingRequestDao.deleteData(persistedMsg, db);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns a pair of the message to send and the number of roster rows touched by the message
     * insert, or null if the bundle lacks data, message or roster entry, the forwarded original is
     * missing, the database is null, or the transaction throws. Forwarding fills in the original
     * sender name and attachment, the attachment is copied or moved into a temp file and
     * encrypted, and the message is then inserted in one transaction.
     */
    private Pair<com.solmero.ttandroid.Message, Integer> persistMessageLocally(Message msg) {
        // peekData returns null when no bundle was attached, while getData would create an empty
        // one, so this check catches a Message sent with no data at all.
        Bundle encryptBundle = msg.peekData();
        if (encryptBundle == null) {
            Timber.e("persistMessageLocally data is null - unable to preprocess");
            return null;
        } else {
            Bundle bundle = msg.getData();
            com.solmero.ttandroid.Message msgTemp = (com.solmero.ttandroid.Message) bundle.getParcelable("message");
            if (msgTemp == null) {
                Timber.e("persistMessageLocally message is null - unable to preprocess");
                return null;
            } else {
                RosterEntry rosterEntry = (RosterEntry) bundle.getParcelable("rosterEntry");
                if (rosterEntry == null) {
                    Timber.e("persistMessageLocally error - roster entry is null");
                    return null;
                } else {
                    String fileAttachmentPath = bundle.getString("file");
                    // For forwards, "msgId" in the bundle is the id of the original message being
                    // forwarded, not of the new one.
                    if (bundle.getBoolean("forwardMessage")) {
                        Timber.v("persistMessageLocally - FORWARD MESSAGE");
                        String originalMessageId = bundle.getString("msgId");
                        MessageData originalMessage = DB.fetchMessage(originalMessageId);
                        if (originalMessage == null) {
                            Timber.e("persistMessageLocally original message is null - unable to preprocess");
                            return null;
                        }

                        // When no decrypted copy of the original attachment is available, the path
                        // from the "file" key is kept.
                        if (originalMessage.hasAttachment()) {
                            File decryptedAttachment = AttachmentHelper.getDecryptedAttachment(originalMessageId);
                            if (decryptedAttachment != null) {
                                fileAttachmentPath = decryptedAttachment.getPath();
                            }
                        }

                        msgTemp.setIsForwarded(true);
                        // An empty original sender id means the original was first-hand, so the
                        // name comes from its sender. Role users use "display_name" from their TT
                        // metadata. If the sender is not stored locally, the current user's
                        // display-name setting is used, which stays null if reading it throws. An
                        // original that was itself forwarded passes its stored name along.
                        if (TextUtils.isEmpty(originalMessage.getOriginalSenderId())) {
                            User user = TT.getInstance().getUserManager().getUserLocally(originalMessage.getSenderId(), originalMessage.getSenderOrgId());
                            if (user != null) {
                                if (user.isTypeRole()) {
                                    msgTemp.setOriginalSenderDisplayName(user.getTTMetadata().optString("display_name"));
                                } else {
                                    msgTemp.setOriginalSenderDisplayName(user.getDisplayName());
                                }
                            } else {
                                String senderDisplayName = null;

                                try {
                                    senderDisplayName = (String) TT.getInstance().getSettingsManager().get(UserSetting.DISPLAY_NAME);
                                } catch (Exception e) {
                                    Timber.e(e, "Exception in getting User Display Name");
                                }

                                msgTemp.setOriginalSenderDisplayName(senderDisplayName);
                            }
                        } else {
                            msgTemp.setOriginalSenderDisplayName(originalMessage.getOriginalSenderDisplayName());
                        }
                    } else {
                        Timber.v("persistMessageLocally - NON FORWARD MESSAGE");
                    }

                    File attachmentFile = null;
                    if (fileAttachmentPath != null) {
                        Timber.v("persistMessageLocally - fileAttachmentPath != null");
                        attachmentFile = new File(fileAttachmentPath);
                    }

                    // A missing path or a file that no longer exists skips copying and encryption
                    // entirely.
                    if (attachmentFile != null && attachmentFile.exists()) {
                        File newFile = AttachmentHelper.getTempFile(msgTemp.getMessageId());
                        // The "delete" flag chooses a move instead of a copy. If the move or copy
                        // throws, attachmentFile still points at the source file, and encryption
                        // reads from it instead.
                        if (bundle.getBoolean("delete")) {
                            Timber.v("Moving attachment to SDK directory");

                            try {
                                Util.moveFile(attachmentFile, newFile);
                                attachmentFile = newFile;
                            } catch (IOException e) {
                                Timber.e(e, "Couldn't move file to SDK directory");
                            }
                        } else {
                            Timber.v("Copying attachment to SDK directory");

                            try {
                                Util.copyFile(attachmentFile, newFile);
                                attachmentFile = newFile;
                            } catch (IOException e) {
                                Timber.e(e, "Couldn't copy external file to SDK directory");
                            }
                        }

                        File encryptedFile = AttachmentHelper.getEncryptedFile(this.context, msgTemp.getMessageId());
                        // An encrypted file that already exists for this message id is reused
                        // rather than encrypted again.
                        if (!encryptedFile.exists()) {
                            FileEncryptionUtil.encryptFile(encryptedFile, attachmentFile);
                        }
                    }

                    SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getWritableDatabase();
                    if (db == null) {
                        return null;
                    } else {
                        // Stays null when anything inside the transaction throws; the transaction
                        // then ends without being marked successful, so the inserts roll back.
                        Pair result = null;
                        db.beginTransaction();

                        try {
                            DB.updateMessageWithLatestSortInfo(db, msgTemp);
                            // The count returned here becomes the pair's second value; callers
                            // treat 0 as "the roster row does not exist yet" and ask for it to be
                            // created before sending.
                            int totalRosterRowsUpdated = DB.insertMessageInDB(db, msgTemp, rosterEntry.getId(), rosterEntry.getOrgId());
                            if (msgTemp.hasAttachment()) {
                                DB.insertAttachmentInDB(db, msgTemp.attachmentContentValues());
                            }

                            result = new Pair(msgTemp, totalRosterRowsUpdated);
                            // The event is published inside the transaction, before it is marked
                            // successful and committed.
                            TT.getInstance().getTTPubSub().publishEvent("TT.messageAdded", msgTemp);
                            db.setTransactionSuccessful();
                        } catch (Exception e) {
                            Timber.e(e, "Exception while sending message in presend message task");
                        } finally {
                            db.endTransaction();
                        }

                        return result;
                    }
                }
            }
        }
    }

    /**
     * Removing first and posting at the front keeps only one queued copy of the sweep and runs it
     * ahead of messages already waiting on the message thread. Nothing happens while the user is
     * offline.
     */
    private void triggerNormalRetry() {
        if (NetworkUtils.isUserOnline(this.context)) {
            this.messageHandler.removeCallbacks(this.normalRetryRunnable);
            this.messageHandler.postAtFrontOfQueue(this.normalRetryRunnable);
        }

    }

    /**
     * Same removal and front-of-queue posting as triggerNormalRetry, on the other-request thread.
     */
    void triggerOtherRetry() {
        if (NetworkUtils.isUserOnline(this.context)) {
            this.otherRequestHandler.removeCallbacks(this.otherRetryRunnable);
            this.otherRequestHandler.postAtFrontOfQueue(this.otherRetryRunnable);
        }

    }

    /**
     * Runs only when online and an attachment retry is pending. The delay is 5000 ms when the
     * account presence is online and 60000 ms otherwise. The earlier future is cancelled without
     * interrupting a sweep that is already running.
     */
    private void scheduleAttachmentRetry() {
        if (NetworkUtils.isUserOnline(this.context) && this.attachmentRetryPending.get()) {
            Timber.v("scheduleAttachmentRetryMessages - scheduling retryRequired");
            long delay;
            if (TT.getInstance().getAccountManager().isPresenceStatusOnline()) {
                delay = 5000L;
            } else {
                delay = 60000L;
            }

            if (this.attachmentRetryFuture != null) {
                this.attachmentRetryFuture.cancel(false);
            }
            this.attachmentRetryFuture = retryExecutor.schedule(this.attachmentRetryRunnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Same 5 s or 60 s delay rule. Unlike triggerOtherRetry, it does not remove an earlier post of
     * the runnable before posting.
     */
    void scheduleOtherRetryDelayed() {
        if (NetworkUtils.isUserOnline(this.context)) {
            long delay;
            if (TT.getInstance().getAccountManager().isPresenceStatusOnline()) {
                delay = 5000L;
            } else {
                delay = 60000L;
            }

            this.otherRequestHandler.postDelayed(this.otherRetryRunnable, delay);
        }
    }

    /**
     * Each scheduler checks connectivity on its own. Only the attachment one also checks its
     * pending flag.
     */
    private void scheduleAllRetries() {
        this.scheduleNormalRetryDelayed();
        this.scheduleAttachmentRetry();
        this.scheduleOtherRetryDelayed();
    }

    /**
     * Posts the normal sweep after 5 s when presence is online and after 60 s otherwise, without
     * removing earlier posts.
     */
    private void scheduleNormalRetryDelayed() {
        if (NetworkUtils.isUserOnline(this.context)) {
            long delay;
            if (TT.getInstance().getAccountManager().isPresenceStatusOnline()) {
                delay = 5000L;
            } else {
                delay = 60000L;
            }

            this.messageHandler.postDelayed(this.normalRetryRunnable, delay);
        }
    }

    /**
     * The caller supplies the delay; SendMessageHandler passes 120000 ms after a successful send
     * when no retry is pending.
     */
    private void scheduleRetryDelayed(long delay) {
        if (NetworkUtils.isUserOnline(this.context)) {
            Timber.v("scheduleRetryMessages");
            this.messageHandler.postDelayed(this.normalRetryRunnable, delay);
        }
    }

    /**
     * Looper.quit drops messages that have not been delivered yet, and shutdownNow interrupts
     * running executor tasks and discards queued ones. The fields are nulled so the ensure methods
     * build new workers on the next start.
     */
    private void stopThreads() {
        if (this.messageHandler != null) {
            this.messageHandler.getLooper().quit();
            this.messageHandler = null;
        }

        if (this.otherRequestHandler != null) {
            this.otherRequestHandler.getLooper().quit();
            this.otherRequestHandler = null;
        }

        if (this.retryExecutor != null) {
            this.retryExecutor.shutdownNow();
            this.retryExecutor = null;
        }

    }

    /**
     * Stores the persisted row id under "persistant_request_id" in the message metadata, creating
     * empty metadata if needed. The update uses conflict algorithm 4 (IGNORE) and returns the
     * number of rows updated, or 0 when the database is null or anything throws.
     */
    private int updateDbMessageWithRequestId(com.solmero.ttandroid.Message message, long persistantRequestId) {
        try {
            SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getWritableDatabase();
            if (db == null) {
                return 0;
            } else {
                JSONObject messageMetadata = message.getMessageMetadataJson();
                if (messageMetadata == null) {
                    messageMetadata = new JSONObject();
                }

                messageMetadata.put("persistant_request_id", persistantRequestId);
                ContentValues cv = new ContentValues();
                cv.put("msg_metadata", messageMetadata.toString());
                return db.update("message", 4, cv, "message_id=?", new String[]{message.getMessageId()});
            }
        } catch (Exception e) {
            Timber.e(e, "updateDbMessageWithPersistentRequestId");
            return 0;
        }
    }

    /**
     * Runs inside a batch transaction. If no message exists yet under the new id, the old row is
     * rewritten with the server id, sender name and group statuses, the request id is cleared, the
     * roster's latest message is updated, and escalation is synced. If the server message is
     * already stored, the old row is just deleted. Both cases queue a "msg_sent_to_server" event
     * with the old id. On an exception the helper is told of the error, and flushBatch always
     * runs.
     */
    private void updateMessageInDb(com.solmero.ttandroid.Message msg, String oldMessageId, RosterEntry rosterEntry) {
        BatchUpdateHelper helper = TT.getInstance().getNewBatchUpdateHelper();
        if (helper == null) {
            return;
        }

        SupportSQLiteDatabase db = helper.getWritableDbAndStartTransaction();

        try {
            com.solmero.ttandroid.Message dbMsg = DB.fetchMessage(db, msg.getId());
            if (dbMsg == null) {
                // The reply-less path in handleMessageResponse sets NEW, so that message is stored
                // as SENT here; a status parsed from a server reply is kept unless it is NEW.
                if (com.solmero.ttandroid.Message.Status.NEW == msg.getStatus()) {
                    msg.setStatus(com.solmero.ttandroid.Message.Status.SENT);
                }

                // The group's maximum read count equals the number of filtered recipients. For
                // example, 5 members minus the sender and one invisible user gives 3, and 3 SENT
                // status rows.
                if (rosterEntry.isGroup()) {
                    Set<String> memberIds = this.getGroupRecipientIds(db, msg, rosterEntry);
                    msg.setGroup(true);
                    msg.setReadCountMax(memberIds.size());
                    this.insertGroupStatuses(db, memberIds, msg);
                }

                if (rosterEntry.isGroup() && !rosterEntry.isRoom()) {
                    StatusEvent.setStatusesSyncedWithServer(msg, true);
                }

                MessageUtils.addSenderDisplayNameToMessageMetadata(msg);
                DB.updateMessageAndAttachmentInDB(db, oldMessageId, msg.contentValues(), msg.attachmentContentValues());
                // The request id is removed from metadata because handleMessageResponse deletes
                // the persisted row right after this method returns.
                this.clearDbRequestId(db, msg);
                ContentValues opCv = new ContentValues();
                opCv.put("latest_message_id", msg.getId());
                boolean rosterEntryUpdated = DB.updateRosterEntry(db, rosterEntry.getId(), rosterEntry.getOrgId(), opCv) > 0;
                if (rosterEntryUpdated) {
                    helper.addRosterEntryUpdated(rosterEntry.getId(), rosterEntry.getOrgId());
                }

                helper.addPubSub("msg_sent_to_server", Pair.create(oldMessageId, msg));
                if (msg.getEscalationExecution() != null) {
                    EscalationExecution newExecution = msg.getEscalationExecution();
                    // The original escalation entry is updated only when the execution is active
                    // and was triggered by this same message. A failure there is logged and does
                    // not abort the batch.
                    if (newExecution.isActive() && msg.getMessageId().equals(newExecution.getTriggeringMessageId())) {
                        try {
                            BatchUpdateUtils.updateOriginalEscalationEntry(helper, newExecution.getTriggeringMessageId(), rosterEntry.getId(), rosterEntry.getOrgId(), newExecution.isActive());
                        } catch (Exception e) {
                            Timber.e(e, "Error updating original escalation entry");
                        }
                    }
                }
            } else {
                // The server message was already stored, for example by another sync path. Only
                // the temporary row under the old id is removed, and the stored copy is published
                // instead.
                boolean isDeleted = DB.deleteMessage(db, oldMessageId);
                Timber.d("Message %s already exists, deleting original (aka request id): %s - isDeleted: %b", new Object[]{msg.getMessageId(), oldMessageId, isDeleted});
                helper.addPubSub("msg_sent_to_server", Pair.create(oldMessageId, dbMsg));
            }
        } catch (Exception e) {
            helper.onErrorOccurred();
            Timber.e(e, "updateMessageInDb - Exception while updating message id for attachments");
        } finally {
            helper.flushBatch();
        }

    }

    /**
     * The context is kept only from the call that creates the instance; later calls ignore their
     * argument.
     */
    public static OutgoingMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new OutgoingMessageManager(context);
        }

        return instance;
    }

    /**
     * The id comes from the parcelled message, or from "msgId" for a resend that carries no
     * message. ConcurrentHashMap rejects null keys, so a bundle with neither throws
     * NullPointerException.
     */
    private void trackInFlightMessage(Message msg) {
        Bundle bundle = msg.getData();
        com.solmero.ttandroid.Message message = (com.solmero.ttandroid.Message) bundle.getParcelable("message");
        String messageId;
        if (message != null) {
            messageId = message.getMessageId();
        } else {
            messageId = bundle.getString("msgId");
        }

        this.inFlightMessages.put(messageId, Boolean.TRUE);
    }

    /**
     * Repoints a pending "recall_message" request from the temporary id to the server id, so the
     * recall targets the message the server knows. A row without "type" throws inside the try and
     * is skipped. The loop stops after the first row it updates.
     */
    private void updateRecalledMessageRequest(String msgIdOfOriginal, String messageId) {
        Timber.e("checkIfRecalledMessagesNeedToBeUpdated %s vs %s", msgIdOfOriginal, messageId);
        SupportSQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return;
        }

        List<Data> genericMessages = OutgoingRequestDao.fetchOtherRequests(db);
        // Only the first matching recall request is repointed to the new message id
        for (Data data : genericMessages) {
            try {
                JSONObject jsonObject = data.getJsonData();
                String type = jsonObject.optString("type", null);
                if (!type.equals("recall_message") || !jsonObject.getString("msgId").equals(msgIdOfOriginal)) {
                    continue;
                }

                Timber.e("checkIfRecalledMessagesNeedToBeUpdated persisted request needs to be updated!");
                jsonObject.put("msgId", messageId);
                OutgoingRequestDao.updateData(data, db);
            } catch (Exception e) {
                Timber.e(e, "checkIfRecalledMessagesNeedToBeUpdated");
                continue;
            }
            break;
        }
    }

    /**
     * The plaintext temp copy under the old id is deleted first. The encrypted file is then
     * renamed to the server id, or the old encrypted file is deleted when one already exists under
     * the new id.
     */
    private void moveEncryptedAttachment(String msgIdOfOriginal, String messageId) {
        AttachmentHelper.getTempFile(msgIdOfOriginal).delete();

        File originalEncryptedFile = AttachmentHelper.getEncryptedFile(this.context, msgIdOfOriginal);
        File newEncryptedFile = AttachmentHelper.getEncryptedFile(this.context, messageId);
        if (!newEncryptedFile.exists()) {
            try {
                Util.moveFile(originalEncryptedFile, newEncryptedFile);
            } catch (IOException e) {
                Timber.e(e, "Couldn't copy original encrypted copy to new message");
            }
        } else {
            Timber.v("encrypted file already exists, don't move copy over");
            originalEncryptedFile.delete();
        }

    }

    /**
     * Removes "persistant_request_id" from the message metadata within the caller's transaction.
     * It returns 0 without updating when there is no metadata or when anything throws.
     */
    private int clearDbRequestId(SupportSQLiteDatabase db, com.solmero.ttandroid.Message message) {
        try {
            JSONObject metadataJson = message.getMessageMetadataJson();
            if (metadataJson == null) {
                return 0;
            } else {
                metadataJson.remove("persistant_request_id");
                ContentValues values = new ContentValues();
                values.put("msg_metadata", metadataJson.toString());
                return db.update("message", 4, values, "message_id=?", new String[]{message.getMessageId()});
            }
        } catch (Exception e) {
            Timber.e(e, "updateDbMessageWithPersistentRequestId");
            return 0;
        }
    }

    /**
     * The requestType argument only picks the threshold: 2 (attachments) gives 60000 ms and
     * anything else 120000 ms. "retry_policy" is written as 1 in both cases, so isRetryRequired
     * applies the time rule. For example, a text message row stored 130 s before a sweep is
     * dropped, because 130000 >= 120000.
     */
    private static JSONObject buildRequestJson(com.solmero.ttandroid.Message msg, RosterEntry entry, boolean shouldCreateRoster, int requestType) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("msgId", msg.getId());
        data.put("rosterId", entry.getId());
        data.put("rosterOrgId", entry.getOrgId());
        data.put("rosterType", entry.getType());
        data.put("createRoster", shouldCreateRoster);
        data.put("retry_policy", MessageConstants.RETRY_POLICY_FINITE_TIME);
        if (requestType == MessageConstants.ATTACHMENTS) {
            data.put("retry_policy_threshold", 60000);
        } else {
            data.put("retry_policy_threshold", 120000);
        }

        return data;
    }

    /**
     * Asks the roster manager to add the entry and then reads it back, and on success records the
     * message as the entry's latest. A network exception is mapped by status, an unknown host
     * counts as no network, and any other exception is a plain failure.
     */
    private byte createRosterIfNeeded(RosterEntry rosterEntry, com.solmero.ttandroid.Message msg) {
        RosterEntry dbEntry;
        try {
            RosterManager rosterManager = TT.getInstance().getRosterManager();
            rosterManager.addEntryToRoster(rosterEntry.getId(), rosterEntry.getOrgId(), rosterEntry.getType());
            dbEntry = rosterManager.getOrFetchRosterEntry(rosterEntry.getId(), rosterEntry.getOrgId(), rosterEntry.getType());
        } catch (Exception e) {
            if (e instanceof TTNetworkException) {
                return this.mapNetworkException((TTNetworkException) e);
            }
            if (e instanceof UnknownHostException) {
                return STATE_FAILED_NO_NETWORK;
            }
            Timber.wtf(e, "createRoster - Unknown error occurred.");
            return STATE_FAILED;
        }
        Timber.d("createRoster - Roster Created successfully");
        dbEntry.setLatestMessage(msg);
        return STATE_SUCCESS;
    }

    /**
     * Rebuilds a roster entry from the ids and type stored in the persisted row; missing keys
     * become empty strings through optString.
     */
    private RosterEntry rosterEntryFromJson(JSONObject jsonData) {
        RosterEntry entry = RosterEntry.getRosterEntry(jsonData.optString("rosterId"));
        entry.setRosterOrgId(jsonData.optString("rosterOrgId"));
        entry.setRosterType(jsonData.optString("rosterType"));
        return entry;
    }

    /**
     * Sets the stored status to FAILED, publishes the updated message and drops the id from
     * inFlightMessages. If the message database is null it returns before any of this, so the id
     * stays in flight.
     */
    private void markMessageFailed(String messageId) {
        ContentValues map = new ContentValues();
        map.put("status", com.solmero.ttandroid.Message.Status.FAILED.toString());
        SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getWritableDatabase();
        if (db == null) {
            return;
        }

        DB.updateMessage(db, messageId, map);
        com.solmero.ttandroid.Message message = DBDaoUtils.INSTANCE.getMessage(db, messageId);
        if (message != null) {
            TT.getInstance().getTTPubSub().publishEvent("TT.messageStatusUpdated", message);
        }

        this.inFlightMessages.remove(messageId);
    }

    /**
     * Returns an empty string when no device resource has been saved in the default preferences.
     */
    private String getDeviceResource() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
        return pref.getString("deviceResource", "");
    }

    /**
     * Recipients are the group's members minus the sender and, for role messages, the role id.
     * Users reported invisible in the roster's organization are also dropped. The returned set is
     * the one from the DAO, changed in place.
     */
    private Set<String> getGroupRecipientIds(SupportSQLiteDatabase db, com.solmero.ttandroid.Message message, RosterEntry rosterEntry) {
        Set<String> recipientIds = DBDaoUtils.INSTANCE.getGroupMemberIds(db, rosterEntry.getId());
        recipientIds.remove(message.getSenderId());
        RoleMessageMetadata roleMetadata = message.getRoleMessageMetadata();
        if (roleMetadata != null){
            recipientIds.remove(roleMetadata.getRoleId());
        }
        String recipientOrgId = message.getRosterOrganizationId();
        Iterator<String> iterator = recipientIds.iterator();
        while(iterator.hasNext()){
            String recipientId = iterator.next();
            User user = TT.getInstance().getUserManager().getUserSync(recipientId, recipientOrgId);
            if (user != null && user.isInvisible()){
                iterator.remove();
            }
        }
        return recipientIds;
    }

    /**
     * Unregistering throws IllegalArgumentException when the receiver is not registered, which is
     * caught so that shutdown continues. Threads are stopped, the outgoing database wrapper is
     * wiped and the singleton is cleared. Any other exception is only logged.
     */
    public void close() {
        try {
            try {
                this.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                Timber.v(e, "Receiver not registered");
            }
            this.stopThreads();
            TT.getInstance().getOutgoingDBHelperWrapper().wipe();
            instance = null;
        } catch (Exception e) {
            Timber.e(e, "Exception");
        }

    }

    /**
     * NO_RESPONSE maps to no network and 440 to hibernation, matching the status handling in
     * sendPersistedMessage; every other status is a plain failure.
     */
    private byte mapNetworkException(TTNetworkException networkException) {
        byte errorCode;
        switch (networkException.getStatus()) {
            case TTNetworkException.NO_RESPONSE:
                errorCode = STATE_FAILED_NO_NETWORK;
                break;
            case 440:
                errorCode = STATE_FAILED_HIBERNATE;
                break;
            default:
                errorCode = STATE_FAILED;
        }

        return errorCode;
    }

    /**
     * Attachments skip the message handler queue and run on the executor, so a slow upload does
     * not hold up text messages.
     */
    private void executeAttachmentMessage(Message msg) {
        OutgoingMessageManager.AttachmentSendTask attachmentSendRunnable = new OutgoingMessageManager.AttachmentSendTask(msg);
        this.retryExecutor.execute(attachmentSendRunnable);
    }

    /**
     * Handles two response shapes. Without "reply", the new id is read from TTheaders
     * "TT-X-Message-Id" and applied to the local message; with "reply", the whole server message
     * is parsed and stored, and pending recall requests are repointed. The persisted row is
     * deleted in both cases, and the result is always SUCCESS, even if parsing failed and the
     * local row was left unchanged.
     */
    private byte handleMessageResponse(@NonNull JSONObject response, Data persistedMessage, com.solmero.ttandroid.Message msg, RosterEntry entry) {
        String oldMessageId = msg.getMessageId();
        JSONObject reply = response.optJSONObject("reply");
        Timber.v("handleMsgResponse - %s", new Object[]{response});
        com.solmero.ttandroid.Message outgoingMessage;
        if (reply == null) {
            try {
                String newMessageId = response.getJSONObject("TTheaders").getString("TT-X-Message-Id");
                msg.setId(newMessageId);
                msg.setStatus(com.solmero.ttandroid.Message.Status.NEW);
                if (msg.hasAttachment()) {
                    this.moveEncryptedAttachment(oldMessageId, newMessageId);
                }

                this.updateMessageInDb(msg, oldMessageId, entry);
            } catch (JSONException e) {
                Timber.e(e, "handleMsgResponse");
            }
        } else {
            outgoingMessage = null;

            try {
                outgoingMessage = com.solmero.ttandroid.Message.fromJson(reply);
            } catch (JSONException e) {
                Timber.e(e, "handleMsgResponse");
            }

            if (outgoingMessage != null) {
                if (outgoingMessage.hasAttachment()) {
                    this.moveEncryptedAttachment(oldMessageId, outgoingMessage.getMessageId());
                }

                this.updateMessageInDb(outgoingMessage, oldMessageId, entry);
                this.updateRecalledMessageRequest(oldMessageId, outgoingMessage.getMessageId());
            }
        }

        // The delete happens whether or not the local update succeeded, so a parse failure does
        // not cause a resend.
        SupportSQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return STATE_SUCCESS;
        } else {
            int deleteData = OutgoingRequestDao.deleteData(persistedMessage, db);
            Timber.v("handleMsgResponse - totalDeleted: %d", new Object[]{deleteData});
            return STATE_SUCCESS;
        }
    }

    // Policy 1: retry until the time threshold, 2: always, 3: never (request dropped), 4: up to a retry count
    boolean isRetryRequired(Data persistedMsg) {
        if (persistedMsg == null) {
            return false;
        } else {
            JSONObject jsonData = persistedMsg.getJsonData();
            // A row without a policy defaults to NEVER and is deleted. A missing threshold is 0,
            // so under the time policy any row is already old enough to drop, and under the count
            // policy the first check deletes it.
            int retryPolicy = jsonData.optInt("retry_policy", MessageConstants.RETRY_POLICY_NEVER);
            int retryTimeOrCount = jsonData.optInt("retry_policy_threshold", 0);
            Timber.v("retryRequired: retryPolicy: %d", new Object[]{retryPolicy});
            switch (retryPolicy) {
                case MessageConstants.RETRY_POLICY_FINITE_TIME:
                    return this.shouldRetryByTime(persistedMsg, retryTimeOrCount);
                case MessageConstants.RETRY_POLICY_INFINITE:
                    return true;
                case MessageConstants.RETRY_POLICY_NEVER:
                    // Rows under this policy are deleted at their first sweep, and the caller
                    // marks the message failed.
                    SupportSQLiteDatabase db = this.getWritableDatabase();
                    if (db != null) {
                        OutgoingRequestDao.deleteData(persistedMsg, db);
                    }

                    return false;
                case MessageConstants.RETRY_POLICY_FINITE_COUNT:
                    return this.shouldRetryByCount(persistedMsg, jsonData, retryTimeOrCount);
                // An unknown policy returns false without deleting the row, so the caller marks
                // the message failed while the row is kept.
                default:
                    return false;
            }
        }
    }

    /**
     * The outgoing request database, which is separate from the message database reached through
     * getDatabaseHelper; callers return early when this is null.
     */
    @Nullable
    public SupportSQLiteDatabase getWritableDatabase() {
        return TT.getInstance().getOutgoingDBHelperWrapper().getWritableDatabase();
    }

    /**
     * Starts the workers. Login set-up and retry scheduling run only when an auth token exists,
     * and the connectivity receiver is registered either way.
     */
    public void init() {
        this.startThreads();
        String authToken = TT.getInstance().getAccountManager().getAuthToken();
        if (authToken != null) {
            TT.getInstance().getHttpManager().onLoginInit(authToken, this.getDeviceResource());
            this.scheduleAllRetries();
        }

        this.context.registerReceiver(this, this.connectivityFilter);
    }

    /**
     * Expects a Boolean payload for "hibernate". True unregisters the receiver and stops all
     * workers; false recreates them, schedules all sweeps and registers the receiver again.
     */
    @Override
    public void onEventReceived(@NonNull String eventType, @Nullable Object object) {
        if ("hibernate".equals(eventType)) {
            boolean hibernateStatus = (Boolean) object;
            if (hibernateStatus) {
                this.context.unregisterReceiver(this);
                this.stopThreads();
            } else {
                this.ensureMessageHandler();
                this.ensureOtherRequestHandler();
                this.ensureRetryExecutor();
                this.scheduleAllRetries();
                this.context.registerReceiver(this, this.connectivityFilter);
            }
        }

    }

    /**
     * Forwards the token and device resource to the HTTP manager without starting threads or
     * scheduling retries.
     */
    public void onLoginInit(String authToken) {
        Timber.v("onLoginInit");
        TT.getInstance().getHttpManager().onLoginInit(authToken, this.getDeviceResource());
    }

    /**
     * Acts only on a connectivity change while the user is online; each lane is retried only if
     * its pending flag is still set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action) && NetworkUtils.isUserOnline(context)) {
            if (normalRetryPending.get()) {
                triggerNormalRetry();
            }

            if (otherRetryPending.get()) {
                triggerOtherRetry();
            }

            if (attachmentRetryPending.get()) {
                scheduleAttachmentRetry();
            }
        }

    }

    /**
     * arg1 selects the lane: MESSAGE goes to the message thread, ATTACHMENTS to the executor, and
     * any other value to the other-request thread. Only message and attachment sends are added to
     * inFlightMessages. init runs first when the message handler has not been created or was
     * stopped.
     */
    public void sendMessage(Message msg) {
        if (this.messageHandler == null) {
            this.init();
        }

        switch (msg.arg1) {
            case MessageConstants.MESSAGE:
                this.trackInFlightMessage(msg);
                this.messageHandler.sendMessage(msg);
                break;
            case MessageConstants.ATTACHMENTS:
                this.trackInFlightMessage(msg);
                this.executeAttachmentMessage(msg);
                break;
            default:
                this.enqueueOtherMessage(msg);
        }

    }

    /**
     * 304 is counted as success along with 200 and 204.
     */
    private boolean isSuccessStatus(int statusCode) {
        switch (statusCode) {
            case 200:
            case 204:
            case 304:
                return true;
            default:
                return false;
        }
    }

    /**
     * Sweeps the persisted attachment rows on the executor. Each row is checked against its retry
     * policy, and a row that is no longer retryable marks its message failed. A row whose message
     * is gone is deleted; the rest are resent, creating the roster when it is not stored locally.
     */
    class AttachmentRetryTask implements Runnable {
        AttachmentRetryTask() {
        }

        @Override
        public void run() {
            try {
                Timber.v("AttachmentMessageRetryHandler run - about to change scheduled flag");
                boolean retryRequired = false;
                SupportSQLiteDatabase db = OutgoingMessageManager.this.getWritableDatabase();
                if (db == null) {
                    return;
                }

                List<Data> persistedEntries = OutgoingRequestDao.fetchType2Requests(db);
                Iterator<Data> entryIterator = persistedEntries.iterator();

                while (entryIterator.hasNext()) {
                    Data persistedMsg = entryIterator.next();
                    JSONObject data = persistedMsg.getJsonData();
                    String messageId = data.optString("msgId");
                    if (messageId == null) {
                        Timber.e("AttachmentMessageRetryHandler run - no message id in the persistent id, deleting persistent message");
                        OutgoingRequestDao.deleteData(persistedMsg, db);
                    }

                    // isRetryRequired may already have deleted the row before the message is
                    // marked failed.
                    if (!OutgoingMessageManager.this.isRetryRequired(persistedMsg)) {
                        OutgoingMessageManager.this.markMessageFailed(messageId);
                    } else {
                        Timber.v("AttachmentMessageRetryHandler run - fetching message with id: %s", new Object[]{messageId});
                        com.solmero.ttandroid.Message dbMessage = DB.fetchMessage(messageId);
                        if (dbMessage == null) {
                            Timber.e("AttachmentMessageRetryHandler run - message is null, nothing to retryRequired, deleting persistent message");
                            OutgoingRequestDao.deleteData(persistedMsg, db);
                            OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                        } else {
                            // The id is put back in flight because a retried message is being sent
                            // again.
                            OutgoingMessageManager.this.inFlightMessages.put(dbMessage.getMessageId(), Boolean.TRUE);
                            RosterEntry entry = OutgoingMessageManager.this.rosterEntryFromJson(data);
                            RosterEntry dbEntry = DB.fetchRosterEntry(entry.getId(), entry.getOrgId());
                            boolean shouldCreateRoster = dbEntry == null;
                            if (shouldCreateRoster) {
                                dbEntry = entry;
                            }

                            byte result = OutgoingMessageManager.this.sendPersistedMessage(persistedMsg, dbMessage, dbEntry, shouldCreateRoster);
                            // Here FAILED_HIBERNATE is handled like success: the id leaves
                            // inFlightMessages and no retry flag is set.
                            if (result != OutgoingMessageManager.STATE_FAILED_NO_NETWORK && result != OutgoingMessageManager.STATE_FAILED) {
                                Timber.e("AttachmentMessageRetryHandler run - remove %s from %s", messageId, OutgoingMessageManager.this.inFlightMessages.toString());
                                OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                            } else {
                                retryRequired = true;
                            }
                        }
                    }
                }

                // One retryable failure keeps the flag set and schedules another sweep. A clean
                // sweep clears the flag and triggers the other-request sweep, so those requests go
                // out after the attachments.
                if (retryRequired) {
                    OutgoingMessageManager.this.attachmentRetryPending.set(true);
                    Timber.v("IN AttachmentMessageRetryHandler about to scheduleAttachmentRetryMessages");
                    OutgoingMessageManager.this.scheduleAttachmentRetry();
                } else {
                    OutgoingMessageManager.this.attachmentRetryPending.set(false);
                    Timber.v("IN AttachmentMessageRetryHandler none to retryRequired!");
                    OutgoingMessageManager.this.triggerOtherRetry();
                }
            } catch (Exception e) {
                Timber.v(e, "IN AttachmentMessageRetryHandler");
            }

        }
    }

    /**
     * Sends one attachment message, either a new one from the bundle or a resend of a stored
     * message. The persisted row is inserted before the send, so a failed send leaves it for
     * AttachmentRetryTask.
     */
    class AttachmentSendTask implements Runnable {
        private final Message message;
        private final Bundle bundle;

        AttachmentSendTask(Message msg) {
            this.message = msg;
            // The bundle is captured with peekData when the task is built, so a Message without
            // data leads run to return at once.
            this.bundle = this.message.peekData();
        }

        /**
         * Builds a persisted row of type ATTACHMENTS with the 60000 ms time threshold; it returns
         * null when building the JSON throws.
         */
        private Data buildRequestData(com.solmero.ttandroid.Message msg, RosterEntry entry, boolean shouldCreateRoster) {
            try {
                JSONObject jsonData = buildRequestJson(msg, entry, shouldCreateRoster, MessageConstants.ATTACHMENTS);
                return new Data(MessageConstants.ATTACHMENTS, jsonData);
            } catch (JSONException e) {
                Timber.e(e, "JSONException");
                return null;
            }
        }

        @Override
        public void run() {
            try {
                Timber.e("AttachmentSendRunnable run() START");
                if (this.bundle == null) {
                    Timber.e("AttachmentSendRunnable run() START BUNDLE IS NULL? ");
                    return;
                }

                RosterEntry rosterEntry = (RosterEntry) this.bundle.getParcelable("rosterEntry");
                boolean resendMessage = this.bundle.getBoolean("resendMessage");
                File decryptedFile = null;
                com.solmero.ttandroid.Message msgTemp = (com.solmero.ttandroid.Message) this.message.getData().getParcelable("message");
                Timber.v("AttachmentSendRunnable run()");
                Timber.v("AttachmentSendRunnable run() : bundle msg data - %s", this.message.getData().toString());
                int totalRosterRowsUpdated;
                // A resend reloads the message by "msgId", falls back to the stored roster entry
                // for its recipient, marks it SENDING and needs a decrypted copy of the
                // attachment. Without that copy an attachment sweep is scheduled instead. The
                // count is set to 1 so no roster is created.
                if (resendMessage) {
                    Timber.v("AttachmentSendRunnable run() RESEND_MESSAGE");
                    msgTemp = DB.fetchMessage(this.bundle.getString("msgId"));
                    if (msgTemp == null) {
                        Timber.e("AttachmentSendRunnable run() - Attempting to resend attachment message but message is not found in DB");
                        return;
                    }

                    if (rosterEntry == null) {
                        rosterEntry = DB.fetchRosterEntry(msgTemp.getRecipientId(), msgTemp.getRecipientOrgId());
                        if (rosterEntry == null) {
                            Timber.e("AttachmentSendRunnable run() - Attempting to resend attachment message but roster entry is not found in DB");
                            return;
                        }
                    }

                    com.solmero.ttandroid.Message.Status status = com.solmero.ttandroid.Message.Status.SENDING;
                    msgTemp.setStatus(status);
                    ContentValues values = new ContentValues();
                    values.put("status", status.toString());
                    SupportSQLiteDatabase messageDb = TT.getInstance().getDatabaseHelper().getWritableDatabase();
                    if (messageDb == null) {
                        return;
                    }

                    DB.updateMessage(messageDb, msgTemp.getId(), values);
                    decryptedFile = AttachmentHelper.getDecryptedAttachment(msgTemp.getMessageId());
                    if (decryptedFile == null) {
                        OutgoingMessageManager.this.attachmentRetryPending.set(true);
                        OutgoingMessageManager.this.scheduleAttachmentRetry();
                        return;
                    }

                    TT.getInstance().getTTPubSub().publishEvent("TT.messageStatusUpdated", msgTemp);
                    totalRosterRowsUpdated = 1;
                } else {
                    // A new attachment must carry its roster entry, because persistMessageLocally
                    // also rejects a bundle without one.
                    if (rosterEntry == null) {
                        Timber.e("AttachmentSendRunnable run() - roster entry is null in the bundle & its not a resend message");
                        return;
                    }

                    Timber.v("AttachmentSendRunnable run() REGULAR ATTACHMENT MSG");
                    Pair result = OutgoingMessageManager.this.persistMessageLocally(this.message);
                    if (result == null) {
                        Timber.e("AttachmentSendRunnable unable to to process");
                        return;
                    }

                    msgTemp = (com.solmero.ttandroid.Message) result.first;
                    totalRosterRowsUpdated = (Integer) result.second;
                }

                SupportSQLiteDatabase db = OutgoingMessageManager.this.getWritableDatabase();
                if (db == null) {
                    return;
                }

                // A count of 0 means the message insert touched no roster row, so the roster is
                // created on the server before sending.
                Data persistedMsg = this.buildRequestData(msgTemp, rosterEntry, totalRosterRowsUpdated == 0);
                Timber.e("AttachmentSendRunnable run() about to insert outgoing request");
                long insertId = OutgoingRequestDao.insertData(persistedMsg, db);
                // Links the message to its persisted row through metadata; updateMessageInDb
                // clears the link once the send succeeds.
                OutgoingMessageManager.this.updateDbMessageWithRequestId(msgTemp, insertId);
                Timber.e("AttachmentSendRunnable run() about to get decrypted attachment totalRosterRowsUpdated: %d", new Object[]{totalRosterRowsUpdated});
                String messageId = msgTemp.getMessageId();
                byte result = OutgoingMessageManager.this.sendPersistedMessage(persistedMsg, msgTemp, rosterEntry, totalRosterRowsUpdated == 0);
                // The decrypted copy exists only for resends and is deleted whatever the send
                // result.
                if (decryptedFile != null) {
                    decryptedFile.delete();
                }

                // Hibernation is handed to the account manager without setting a retry flag; the
                // hibernate event then stops the workers.
                if (result == OutgoingMessageManager.STATE_FAILED_HIBERNATE) {
                    TT.getInstance().getAccountManager().setHibernateStatus(true);
                } else if (result != OutgoingMessageManager.STATE_FAILED && result != OutgoingMessageManager.STATE_FAILED_NO_NETWORK) {
                    Timber.e("AttachmentMessageRetryHandler run - remove " + messageId + " from " + OutgoingMessageManager.this.inFlightMessages.toString());
                    OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                    OutgoingMessageManager.this.triggerOtherRetry();
                    Timber.v("AttachmentSendRunnable run() IN AttachmentSendRunnable sent attachment success!");
                } else {
                    OutgoingMessageManager.this.attachmentRetryPending.set(true);
                    Timber.v("AttachmentSendRunnable run() IN AttachmentSendRunnable about to scheduleAttachmentRetryMessages : %s", new Object[]{result});
                    OutgoingMessageManager.this.scheduleAttachmentRetry();
                }
            } catch (Exception e) {
                Timber.v(e, "AttachmentSendRunnable run() Exception");
            }

        }
    }

    /**
     * Sweeps the persisted plain message rows on the message thread, applying the retry policy and
     * resending each row that still qualifies. An empty list returns early without changing
     * normalRetryPending.
     */
    class NormalRetryTask implements Runnable {
        NormalRetryTask() {
        }

        @Override
        public void run() {
            try {
                Timber.v("NormalMessageRetryHandler run()");
                boolean retryRequired = false;
                SupportSQLiteDatabase db = OutgoingMessageManager.this.getWritableDatabase();
                if (db == null) {
                    return;
                }

                List<Data> persistedMsgs = OutgoingRequestDao.fetchType1Requests(db);
                if (persistedMsgs.isEmpty()) {
                    Timber.e("NormalMessageRetryHandler run() persistedMsgs is empty");
                    return;
                }

                Timber.e("NormalMessageRetryHandler run() total persisted messages:%d", new Object[]{persistedMsgs.size()});
                Iterator<Data> msgIterator = persistedMsgs.iterator();

                while (msgIterator.hasNext()) {
                    Data persistedMsg = msgIterator.next();
                    JSONObject data = persistedMsg.getJsonData();
                    String messageId = data.optString("msgId");
                    // optString never returns null, so a row without "msgId" goes on with an empty
                    // id rather than being deleted here.
                    if (messageId == null) {
                        Timber.e("NormalMessageRetryHandler run(), message id in persisted message is null! deleting persistant request");
                        OutgoingRequestDao.deleteData(persistedMsg, db);
                    } else {
                        if (!OutgoingMessageManager.this.isRetryRequired(persistedMsg)) {
                            OutgoingMessageManager.this.markMessageFailed(messageId);
                            OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                        } else {
                            com.solmero.ttandroid.Message msg = DB.fetchMessage(messageId);
                            if (msg == null) {
                                Timber.e("NormalMessageRetryHandler run() - db message is null, deleting persistant request");
                                OutgoingRequestDao.deleteData(persistedMsg, db);
                                OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                                continue;
                            }

                            OutgoingMessageManager.this.inFlightMessages.put(messageId, Boolean.TRUE);
                            RosterEntry rosterEntry = OutgoingMessageManager.this.rosterEntryFromJson(data);
                            RosterEntry dbEntry = DB.fetchRosterEntry(rosterEntry.getId(), rosterEntry.getOrgId());
                            boolean shouldCreateRoster = dbEntry == null;
                            if (shouldCreateRoster) {
                                dbEntry = rosterEntry;
                            }

                            // A roster entry absent from the local database is taken from the row
                            // and created on the server during the send.
                            byte state = OutgoingMessageManager.this.sendPersistedMessage(persistedMsg, msg, dbEntry, shouldCreateRoster);
                            if (state != OutgoingMessageManager.STATE_FAILED && state != OutgoingMessageManager.STATE_FAILED_NO_NETWORK) {
                                OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                            } else {
                                Timber.e("NormalMessageRetryHandler run() - failure, requires retryRequired");
                                retryRequired = true;
                            }
                        }
                    }
                }

                // One retryable failure reschedules the sweep with the 5 s or 60 s delay. A clean
                // sweep clears the flag and triggers the other-request sweep.
                if (retryRequired) {
                    OutgoingMessageManager.this.normalRetryPending.set(true);
                    OutgoingMessageManager.this.scheduleNormalRetryDelayed();
                } else {
                    OutgoingMessageManager.this.normalRetryPending.set(false);
                    OutgoingMessageManager.this.triggerOtherRetry();
                }
            } catch (Exception e) {
                Timber.e(e, "NormalMessageRetryHandler run()");
            }

        }
    }

    /**
     * Handles MESSAGE sends on the message thread, one at a time in queue order, which is also
     * where NormalRetryTask runs, so sends and sweeps never overlap.
     */
    class SendMessageHandler extends Handler {
        SendMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Timber.v("IncomingHandler handleMessage");
            com.solmero.ttandroid.Message dbMessage;
            int totalRosterRowsUpdated;
            Bundle bundle = msg.getData();

            // A resend reloads the message by "msgId" and returns if it is gone. Attachment
            // messages are handed to the attachment executor. Others are set to SENDING and
            // published, and the count is set to 1 so the roster is not created again.
            if (bundle.getBoolean("resendMessage")) {
                dbMessage = DB.fetchMessage(bundle.getString("msgId"));
                if (dbMessage == null) {
                    return;
                }

                if (dbMessage.hasAttachment()) {
                    Timber.v("handleMessage message has an attachment -> rerouting resend message to handleAttachmentMsgs");
                    OutgoingMessageManager.this.executeAttachmentMessage(msg);
                    return;
                }

                com.solmero.ttandroid.Message.Status status = com.solmero.ttandroid.Message.Status.SENDING;
                dbMessage.setStatus(status);
                ContentValues values = new ContentValues();
                values.put("status", status.toString());
                SupportSQLiteDatabase messageDb = TT.getInstance().getDatabaseHelper().getWritableDatabase();
                if (messageDb == null) {
                    return;
                }

                DB.updateMessage(messageDb, dbMessage.getId(), values);
                TT.getInstance().getTTPubSub().publishEvent("TT.messageStatusUpdated", dbMessage);
                totalRosterRowsUpdated = 1;
            } else {
                // A new message is stored first; the pair's count decides whether the roster must
                // be created.
                Pair result = OutgoingMessageManager.this.persistMessageLocally(msg);
                if (result == null) {
                    Timber.v("IncomingHandler handleMessage - unable to process");
                    return;
                }

                dbMessage = (com.solmero.ttandroid.Message) result.first;
                totalRosterRowsUpdated = (Integer) result.second;
            }

            // The stored roster entry is preferred; the bundle's entry is used only when none
            // exists yet.
            RosterEntry rosterEntry = DB.fetchRosterEntry(dbMessage.getRosterId(), dbMessage.getRosterOrganizationId());
            if (rosterEntry == null) {
                rosterEntry = (RosterEntry) msg.getData().getParcelable("rosterEntry");
            }

            if (rosterEntry == null) {
                Timber.wtf("IncomingHandler handleMessage RosterEntry is null, unable to process");
                return;
            }

            Timber.v("IncomingHandler handleMessage creating pm");
            JSONObject jsonData = null;
            boolean shouldCreateRoster = totalRosterRowsUpdated == 0;

            try {
                jsonData = OutgoingMessageManager.buildRequestJson(dbMessage, rosterEntry, shouldCreateRoster, MessageConstants.MESSAGE);
                if (dbMessage.isForwarded()) {
                    // Storing the original id lets sendPersistedMessage, including later retries,
                    // call the forward request with the same original message.
                    jsonData.put("forwardMessageId", msg.getData().getString("msgId"));
                }
            } catch (JSONException e) {
                Timber.e(e, "JSONException");
            }

            // The request type is arg1, which is MESSAGE here, so NormalRetryTask's type-1 fetch
            // picks the row up if the send fails.
            Data persistedMessage = new Data(msg.arg1, jsonData);
            SupportSQLiteDatabase db = OutgoingMessageManager.this.getWritableDatabase();
            if (db == null) {
                return;
            }

            long insertId = OutgoingRequestDao.insertData(persistedMessage, db);
            OutgoingMessageManager.this.updateDbMessageWithRequestId(dbMessage, insertId);
            String messageId = dbMessage.getMessageId();
            byte state = OutgoingMessageManager.this.sendPersistedMessage(persistedMessage, dbMessage, rosterEntry, totalRosterRowsUpdated == 0);
            if (state == OutgoingMessageManager.STATE_FAILED_HIBERNATE) {
                Timber.i("App is hibernated, suspend everything!!");
                TT.getInstance().getAccountManager().setHibernateStatus(true);
            } else if (state != OutgoingMessageManager.STATE_FAILED_NO_NETWORK && state != OutgoingMessageManager.STATE_FAILED) {
                OutgoingMessageManager.this.inFlightMessages.remove(messageId);
                // After a success, a pending normal retry makes both sweeps run at once, since the
                // network is evidently working. Otherwise the next normal sweep is scheduled in
                // 120000 ms.
                if (OutgoingMessageManager.this.normalRetryPending.get()) {
                    OutgoingMessageManager.this.triggerNormalRetry();
                    OutgoingMessageManager.this.triggerOtherRetry();
                } else {
                    OutgoingMessageManager.this.scheduleRetryDelayed(120000L);
                }
            } else {
                // A retryable failure sets the pending flag so the next connectivity change also
                // triggers the sweep, and it schedules one with the 5 s or 60 s delay.
                OutgoingMessageManager.this.normalRetryPending.set(true);
                OutgoingMessageManager.this.scheduleNormalRetryDelayed();
            }

        }
    }



}
