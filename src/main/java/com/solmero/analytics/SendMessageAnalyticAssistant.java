/*
 * Keeps shared, in-memory analytics data keyed by message ID: a photo origin per message, plus
 * sets of IDs marked as resent or as markup. Callers add an entry when a message is sent, then
 * look it up or remove it by ID, and clear() empties everything. Because the state sits in a
 * single enum constant, every caller sees the same collections, and nothing is kept beyond the
 * process.
 */
package com.solmero.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.solmero.conversation.attachment_send.holder.PictureAttachment;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.ttandroid.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * To help us keep track of additional data that will be used for analytics.
 */

public enum SendMessageAnalyticAssistant {

    INSTANCE;

    /**
     * Maps message ID to photo origin; a second put for the same ID replaces the earlier origin.
     */
    private HashMap<String, String> photoTypes = new HashMap<>();
    private Set<String> resendMessageIds = new HashSet<>();
    /**
     * ArraySet is a compact set suited to few entries; it behaves like the HashSet above.
     */
    private Set<String> markupMessageIds = new ArraySet<>();

    /**
     * Only type 0 attachments are recorded: a PictureAttachment stores its getOrigin(), any other
     * attachment stores "Camera". Returns true only when an origin was stored.
     */
    public boolean addAttachmentAnalytic(Message message, SendAttachment attachment) {
        if (message == null || attachment == null) {
            return false;
        }

        String photoType = null;

        switch (attachment.mType) {
            case 0:
                if (attachment instanceof PictureAttachment) {
                    photoType = ((PictureAttachment) attachment).getOrigin();
                } else {
                    photoType = "Camera";
                }
                break;
        }

        // A PictureAttachment whose getOrigin() is null ends here too, so nothing is stored and
        // the result is false.
        if (photoType != null) {
            photoTypes.put(message.getMessageId(), photoType);
            return true;
        }

        return false;
    }

    @Nullable
    public String removeAttachmentAnalytic(String messageId) {
        // Both null and empty IDs return null without touching the map; otherwise the removed
        // origin is returned, or null if none was stored.
        if (TextUtils.isEmpty(messageId)) {
            return null;
        }

        return photoTypes.remove(messageId);

    }

    @Nullable
    public String getPhotoType(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return null;
        }

        return photoTypes.get(messageId);
    }

    public boolean addResendMessageAnalytics(Message message) {
        if (message == null) {
            return false;
        }

        // Returns false when the ID is already present, since Set.add ignores duplicates.
        return resendMessageIds.add(message.getMessageId());
    }

    public boolean removeResendMessage(String messageId) {
        if (messageId == null) {
            return false;
        }

        return resendMessageIds.remove(messageId);
    }

    public boolean isResendMessage(String messageId) {
        if (messageId == null) {
            return false;
        }

        return resendMessageIds.contains(messageId);
    }

    public boolean isMarkupMessage(String messageId) {
        // The markup methods fold the null check into one expression and give the same results as
        // the resend methods.
        return messageId != null && markupMessageIds.contains(messageId);
    }

    public boolean removeMarkupMessage(String messageId) {
        return messageId != null && markupMessageIds.remove(messageId);
    }

    public boolean addMarkupMessageAnalytics(Message message) {
        return message != null && markupMessageIds.add(message.getMessageId());
    }

    public void clear() {
        photoTypes.clear();
        resendMessageIds.clear();
        markupMessageIds.clear();
    }
}
