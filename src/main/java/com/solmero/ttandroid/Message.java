/*
 * Builds chat messages for sending, forwarding, JSON parsing and Parcel transfer on top of
 * MessageParse, which holds the fields. messageForSend and messageForForward both call generate
 * for the target roster entry first. They then set body, priority, time-to-live, disappear-on-read
 * and expiry, converting minutes to milliseconds for the expiry. Status orders delivery states so
 * callers can compare progress, and generateRoleSenderMetadata builds the metadata object
 * describing a role sender.
 */
package com.solmero.ttandroid;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.exceptions.TTException;
import com.solmero.ttandroid.message.Attachment;
import com.solmero.ttandroid.message.MessageParse;
import com.solmero.ttandroid.roles.RoleTag;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Message extends MessageParse implements Parcelable {
    @Deprecated
    private Message() {}

    /**
     * Rebuilds a message through the private constructor, with fill reading the parcel.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message m = new Message();
            m.fill(in);
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public final static int MESSAGE_TYPE_REGULAR = 0;
    public final static int MESSAGE_TYPE_BANG = 1;

    /**
     * Declaration order is the progress order, from FAILED up to CONFIRMED; reordering the
     * constants changes isAtLeast results.
     */
    public enum Status {
        FAILED, SENDING, NEW, SENT, DELIVERED, READ, CONFIRMED;

        /**
         * Compares ordinals: DELIVERED.isAtLeast(SENT) is true, SENT.isAtLeast(READ) is false, and
         * FAILED is below everything.
         */
        public boolean isAtLeast(@NonNull final Status status) {
            return compareTo(status) >= 0;
        }
    }

    // 20MB
    public static final long MAX_FILE_SIZE_BYTES = 20971520;

    @NonNull
    public static Message messageForSend(
            final String body,
            final int priority,
            @NonNull final RosterEntry roster,
            final long expirationMinutes,
            final File attachmentImage,
            final String attachmentName,
            final boolean disappearOnRead
    ) throws TTException {
        // A null file skips the check, and a file of exactly 20971520 bytes is still allowed
        // because the test is strictly greater.
        if (attachmentImage != null && attachmentImage.length() > MAX_FILE_SIZE_BYTES) {
            throw new TTException("File must be less than 20MB.");
        }

        final Message m = new Message();
        // generate runs first, and the expiry below reads mCreatedTime after it.
        m.generate(attachmentImage, attachmentName, roster);
        m.mBody = body;
        m.mPriority = priority;
        m.mTtl = expirationMinutes;
        m.mIsDor = disappearOnRead;
        // Minutes to milliseconds: 5 minutes gives mCreatedTime + 300000.
        m.mExpiresAtTime = m.mCreatedTime + (expirationMinutes * 60000);

        return m;
    }

    @NonNull
    public static Message messageForForward(@NonNull Message m, @NonNull RosterEntry r) {
        Message forward = new Message();
        forward.generate(null, null, r);
        forward.mTtl = m.getTtl();
        forward.mBody = m.getBody();
        forward.mPriority = m.getPriority();
        // Shares the same Attachment reference as the original message.
        forward.attachment = m.attachment;
        forward.mIsForwarded = true;
        forward.mOriginalSenderId = m.mSenderId;
        forward.mOriginalTimestamp = m.mCreatedTime;
        forward.mIsDor = m.isDor();
        // Expiry counts from the original message's creation time, not the forward's; an original
        // at 1000000 ms with ttl 60 expires at 4600000.
        forward.mExpiresAtTime = forward.mOriginalTimestamp + (m.mTtl * 60000);

        JSONObject metadata = forward.getMessageMetadataJson();

        if (metadata == null) {
            metadata = new JSONObject();
        }

        if (m.getMessageMetadataJson() != null) {
            // Takes original_data if the source was itself a forward, otherwise its data, so
            // repeated forwards keep the first message's data under original_data.
            final JSONArray origMetadata
                    = m.getMessageMetadataJson().optJSONArray(
                    m.isForwarded() ? "original_data"
                            : "data");
            if (origMetadata != null) {
                try {
                    metadata.put("original_data", origMetadata);
                } catch (JSONException e) {
                    Timber.e(e, "Error getting original metadata");
                }
            }
        }

        // Stored even when no original data was found, so the forward always gets a metadata
        // object.
        forward.setMessageMetadataJson(metadata);

        return forward;
    }

    /**
     * Sets every field directly with no derivation; expiresAtTime is taken as given rather than
     * computed from ttl.
     */
    public Message(
            @NonNull String id,
            int messageType,
            @Nullable String body,
            @NonNull String senderId,
            @NonNull String senderOrg,
            @NonNull String recipientId,
            @NonNull String recipientOrg,
            @NonNull String rosterId,
            @NonNull String rosterOrgId,
            boolean isGroup,
            boolean isPublicGroup,
            long sortSeries,
            long sortNumber,
            long ttl,
            boolean isDor,
            int priority,
            long createdTime,
            long expiresAtTime,
            @NonNull Status status,
            int readCount,
            int readCountMax,
            boolean forwarded,
            @Nullable final String originalSenderId,
            @Nullable final String originalSenderDisplayName,
            long originalTimestamp,
            @Nullable final Attachment attachment,
            @Nullable final JSONObject messageMetadata
    ) {
        mMessageId = id;
        mMessageType = messageType;
        mBody = body;
        mSenderId = senderId;
        mSenderOrgId = senderOrg;
        mRecipientId = recipientId;
        mRecipientOrgId = recipientOrg;
        mRosterId = rosterId;
        mRosterOrgId = rosterOrgId;
        mIsGroup = isGroup;
        mIsPublicGroup = isPublicGroup;
        mSortSeries = sortSeries;
        mSortNumber = sortNumber;
        mTtl = ttl;
        mIsDor = isDor;
        mPriority = priority;
        mCreatedTime = createdTime;
        mExpiresAtTime = expiresAtTime;
        mStatus = status;
        mReadCount = readCount;
        mReadCountMax = readCountMax;
        mIsForwarded = forwarded;
        mOriginalSenderId = originalSenderId;
        mOriginalSenderDisplayName = originalSenderDisplayName;
        mOriginalTimestamp = originalTimestamp;
        this.attachment = attachment;
        setMessageMetadataJson(messageMetadata);
    }

    /**
     * Use this method to create a message from a Json object
     * @param json Json Object to create Message
     * @return Message
     * @throws JSONException when Json Object is corrupted
     */
    @NonNull
    public static Message fromJson(@NonNull JSONObject json) throws JSONException {
        Message message = new Message();
        message.fill(json);

        return message;
    }

    /**
     * Use this method to get metadata of role sender
     * @param role role sender
     * @return metadata of role sender
     * @throws JSONException when Json Object is corrupted
     */
    @NonNull
    public static JSONObject generateRoleSenderMetadata(@NonNull Role role) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("token", role.getId());
        payload.put("display_name", role.getDisplayName());
        RoleTag tag = role.getRoleTag();
        payload.put("tag_name", tag.getTagName());
        payload.put("tag_id", tag.getTagId());
        payload.put("tag_color", tag.getTagColor());

        JSONObject metadata = new JSONObject();
        metadata.put("namespace", "solmero:message:role:sender");
        metadata.put("mimetype", "application/json");
        metadata.put("payload", payload.toString());

        return metadata;
    }

    @Deprecated
    public Message(String id, String body) {
        this.mMessageId = id;
        this.mBody = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only MESSAGE_TYPE_BANG counts; any other type, including unknown values, is not a bang.
     */
    public boolean isBang() {
        return this.mMessageType == MESSAGE_TYPE_BANG;
    }

}
