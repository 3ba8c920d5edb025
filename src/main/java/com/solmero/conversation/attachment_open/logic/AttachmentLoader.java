/*
 * Resolves the local file for one attachment once, at construction, then serves it either straight
 * from disk or through a download into that path. getAttachment reports a file that exists and is
 * not mid-fetch synchronously; otherwise it asks the conversation manager to download, and the
 * outcome reaches the caller through AttachmentFetchListener. That listener holds the caller
 * weakly and records failed downloads in analytics. The static shouldGetAttachment decides whether
 * fetching should happen at all: a locally stored attachment always qualifies, manual-only
 * requests stop there, and otherwise the auto-download policy decides.
 */
package com.solmero.conversation.attachment_open.logic;

import android.content.Context;

import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.conversation.listener.ConversationListener;
import com.solmero.utils.TTAttachmentUtil;
import com.solmero.utils.TTConstants;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Wraps the logic for downloading attachments.
 */
public class AttachmentLoader {

    private String attachmentId;
    /**
     * Set once by createAttachmentFile; getAttachment treats null as a failure and never downloads
     * in that case.
     */
    private File attachmentFile;
    private Context context;
    private String extension;
    private String fileName;

    public AttachmentLoader(Context context, String attachmentId,
                            String extension, String fileName) {
        this.context = context;
        this.attachmentId = attachmentId;
        this.extension = extension;
        this.fileName = fileName;
        createAttachmentFile();
    }

    private void createAttachmentFile() {
        attachmentFile = TTAttachmentUtil.getAttachmentFile(context, attachmentId,
                TTAttachmentUtil.generateNameWithExtension(fileName, extension));
    }

    /**
     * An existing file alone is not enough: it counts as available only when the manager reports
     * no fetch in progress for this id.
     */
    private boolean isAttachmentAvailable() {
        return attachmentFile.exists()
                && !TT.getInstance().getConversationManager().isGettingAttachment(attachmentId);
    }

    /**
     * Doesn't check for write permission but assumes that the proper permission
     * checks have been done before.
     */
    public void getAttachment(AttachmentLoaderResult result) {

        // Reports failure with a freshly built Throwable and the same message, and skips the
        // download entirely.
        if (attachmentFile == null) {
            if (result != null) {
                result.onAttachmentFetchFailed(new Throwable("Error creating attachment file"),
                        "Error creating attachment file");
            }
            return;
        }

        // Cached path: the callback runs synchronously on the caller's thread with the
        // constructor-resolved file and this attachmentId.
        if (isAttachmentAvailable()) {
            if (result != null) {
                result.onAttachmentFetched(attachmentFile, attachmentId);
            }
            return;
        }
        // Downloads into the already resolved absolute path; the result arrives later via the
        // listener and is dropped if the caller has been collected by then.
        TT tt = TT.getInstance();
        tt.getConversationManager().getAttachment(attachmentFile.getAbsolutePath(),
                attachmentId, new AttachmentFetchListener(result, extension));
    }

    public boolean shouldGetAttachment(boolean manualOnly) {
        return shouldGetAttachment(context, this.attachmentId, manualOnly);
    }

    /**
     * Checks run in order: stored locally, then manualOnly, then policy. Example: not stored,
     * manualOnly false, policy UNMETERED and large data limited, so the switch breaks and the
     * method returns false.
     */
    public static boolean shouldGetAttachment(Context context, String id, boolean manualOnly) {
        if (TT.getInstance().getConversationManager().isAttachmentStoredLocally(id)) return true;
        if (manualOnly) return false;

        int policy = TTDataSaverUtil.getInstance().getAutoDownloadAttachmentsPolicy();
        switch (policy) {
            case TTConstants.IntegerConstants.AUTO_DOWNLOAD_ATTACHMENTS_OPTION_NEVER:
                // never auto-download
                return false;
            case TTConstants.IntegerConstants.AUTO_DOWNLOAD_ATTACHMENTS_OPTION_UNMETERED:
                // only when large data usage isn't limited
                if (!TTUtils.shouldLimitLargeDataUsage(context)) {
                    return true;
                }
                break;
            case TTConstants.IntegerConstants.AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS:
                // always auto-download
                return true;
            // An unknown policy value throws instead of falling back to a default.
            default:
                throw new IllegalArgumentException(
                        "Unexpected option: " + policy);
        }
        return false;
    }

    /**
     * The weak reference keeps a pending download from holding the caller alive; when it is gone,
     * callbacks are skipped.
     */
    private static class AttachmentFetchListener implements ConversationListener {

        private WeakReference<AttachmentLoaderResult> resultRef;
        private String extension;

        AttachmentFetchListener(AttachmentLoaderResult result, String extension) {
            resultRef = new WeakReference<>(result);
            this.extension = extension;
        }

        @Override
        public void onAttachmentFetchFailed(Throwable t, String msg) {
            AttachmentLoaderResult result = resultRef.get();
            if (result != null) {
                result.onAttachmentFetchFailed(t, msg);
            }
            // Recorded whether or not the caller is still reachable.
            AnalyticsWrapper.trackAttachmentDownloadFailed(extension);
        }

        @Override
        public void onAttachmentFetched(File file, String messageId) {
            AttachmentLoaderResult result = resultRef.get();
            if (result != null) {
                result.onAttachmentFetched(file, messageId);
            }
        }
    }

    public interface AttachmentLoaderResult {

        /**
         * Called on failure.
         */
        void onAttachmentFetchFailed(Throwable t, String msg);

        /**
         * Called when attachment has been fetched.<br>
         * Note that the receiver of this event may receive it after it is no longer interested.
         */
        void onAttachmentFetched(File file, String messageId);
    }
}
