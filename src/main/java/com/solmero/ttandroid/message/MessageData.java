/*
 * Holds the state of one chat message: ids of sender, recipient and roster, status, sort keys,
 * attachment and several optional metadata objects. The two generate methods prepare a new
 * outgoing message; the three-argument form first runs the two-argument form and then adds the
 * sender name, metadata and addressing from a roster entry. Equality and hash code depend only on
 * the message id, while compareTo orders by sort series and then sort number, so identity and
 * ordering are independent.
 */
package com.solmero.ttandroid.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Messages;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.ttandroid.message.team.TeamRequest;
import com.solmero.ttandroid.settings.UserSetting;

import java.io.File;

import org.json.JSONObject;

import timber.log.Timber;

public class MessageData implements Comparable<MessageData> {

    protected static final String ATTACHMENT_NAME = "attachment_name";

    /**
     * Null when no file was attached; the deprecated getters below then return null or 0.
     */
    @Nullable
    protected Attachment attachment;

    protected String mBody;

    protected ClinicalAlertMetadata mClinicalAlertMetadata;

    protected long mCreatedTime;

    protected EscalationExecution mEscalationExecution;

    protected long mExpiresAtTime;

    protected boolean mIsDor;

    protected boolean mIsForwarded = false;

    protected boolean mIsGroup;

    protected boolean mIsPublicGroup;

    /**
     * The only field used by equals and hashCode; generate or setId must set it before hashCode is
     * called.
     */
    @NonNull
    protected String mMessageId;

    protected int mMessageType;

    /**
     * Stays null until setMessageMetadataJson is called, and that setter never stores null.
     */
    @Nullable
    protected JSONObject mMetadataJson;

    protected PatientNetworkMessageMetadata mOriginalPatientNetworkMetadata;

    protected RoleMessageMetadata mOriginalRoleMessageMetadata;

    protected String mOriginalSenderDisplayName;

    protected String mOriginalSenderId;

    protected long mOriginalTimestamp;

    protected PatientCareMetadata mPatientCareMetadata;

    protected PatientNetworkMessageMetadata mPatientNetworkMessageMetadata;

    protected int mPriority;

    protected int mReadCount;

    protected int mReadCountMax;

    protected String mRecipientId;

    protected String mRecipientOrgId;

    protected RoleMessageMetadata mRoleMessageMetadata;

    protected String mRosterId;

    protected String mRosterOrgId;

    protected String mSenderDisplayName;

    protected String mSenderId;

    protected String mSenderOrgId;

    /**
     * Tie-breaker in compareTo when two messages have the same mSortSeries.
     */
    protected long mSortNumber;

    protected long mSortSeries;

    /**
     * May be null, in which case didMessageReachedServer and isRead both report false.
     */
    protected Message.Status mStatus;

    protected TeamRequest mTeamRequest;

    protected long mTtl;

    protected VwrMessageMetadata vwrMessageMetadata;

    public boolean didMessageReachedServer() {
        if (mStatus != null) {
            // True when the status isAtLeast NEW, as defined by Message.Status.
            return mStatus.isAtLeast(Message.Status.NEW);
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal when their ids match, whatever their other fields hold, so an
        // updated copy counts as the same entry in hash-based collections.
        return o instanceof MessageData && Util.areEqual(mMessageId, ((MessageData)o).mMessageId);
    }

    /**
     * Creates a new message by setting the message id, setting initial sort info, and setting
     * the status, created time, sender id, and attachment based on provided values. Priority
     * is left unchanged.
     *
     * @param file optional file to attach to the message
     * @param mime the mime type if a file is provided
     */
    protected void generate(@Nullable File file, @Nullable String mime) {
        // A fresh id makes this a distinct message for equals and hashCode.
        mMessageId = Messages.INSTANCE.generateMessageId();

        // Integer.MAX_VALUE as series places the new message after any message with a smaller
        // series; among such messages the creation time decides, e.g. one created at 1000 ms sorts
        // before one at 2000 ms.
        mSortSeries = Integer.MAX_VALUE;
        mSortNumber = System.currentTimeMillis();

        mStatus = Message.Status.SENDING;

        mCreatedTime = System.currentTimeMillis();

        // The sender is the logged-in user, so isSentByMe is true for generated messages while
        // that user stays logged in.
        mSenderId = TT.getInstance().getAccountManager().getUserId();

        if (file != null) {
            // Records the mime type, the file length cast to int and the file name; without a file
            // the attachment field keeps its current value.
            attachment = new Attachment(mime, (int)file.length(), file.getName());
        }
    }

    @Nullable
    public Attachment getAttachment() {
        return attachment;
    }

    /**
     * @return the attachment name or {@code null} if the message does not have an attachment
     */
    @Deprecated
    @Nullable
    public String getAttachmentName() {
        if(this.attachment != null) {
            return this.attachment.getName();
        }
        return null;
    }

    /**
     * @return the attachment size or 0 if the message does not have an attachment
     */
    @Deprecated
    public int getAttachmentSize() {
        if(this.attachment != null) {
            return this.attachment.getSize();
        }
        return 0;
    }

    /**
     * @return the attachment type or {@code null} if the message does not have an attachment
     */
    @Deprecated
    public String getAttachmentType() {
        if(this.attachment != null) {
            return this.attachment.getMimeType();
        }
        return null;
    }

    public String getBody() {
        return mBody;
    }

    @Nullable
    public ClinicalAlertMetadata getClinicalAlertMetadata() {
        return mClinicalAlertMetadata;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    @Nullable
    public EscalationExecution getEscalationExecution() {
        return mEscalationExecution;
    }

    public long getExpiresAtTime() {
        return mExpiresAtTime;
    }

    @NonNull
    public String getId() {
        return mMessageId;
    }

    @NonNull
    public String getMessageId() {
        return mMessageId;
    }

    /**
     * @return the metadata json or {@code null} if no value exists
     */
    @Nullable
    public JSONObject getMessageMetadataJson() {
        return mMetadataJson;
    }

    public int getMessageType() {
        return mMessageType;
    }

    @Nullable
    public PatientNetworkMessageMetadata getOriginalPatientNetworkMessageMetadata() {
        return mOriginalPatientNetworkMetadata;
    }

    @Nullable
    public RoleMessageMetadata getOriginalRoleMessageMetadata() {
        return mOriginalRoleMessageMetadata;
    }

    public String getOriginalSenderDisplayName() {
        return mOriginalSenderDisplayName;
    }

    public String getOriginalSenderId() {
        return mOriginalSenderId;
    }

    public long getOriginalTimestamp() {
        return mOriginalTimestamp;
    }

    @Nullable
    public PatientCareMetadata getPatientCareMetadata() {
        return mPatientCareMetadata;
    }

    @Nullable
    public PatientNetworkMessageMetadata getPatientNetworkMessageMetadata() {
        return mPatientNetworkMessageMetadata;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getReadCount() {
        return mReadCount;
    }

    public int getReadCountMax() {
        return mReadCountMax;
    }

    public String getRecipientId() {
        return mRecipientId;
    }

    public String getRecipientOrgId() {
        return mRecipientOrgId;
    }

    @Nullable
    public RoleMessageMetadata getRoleMessageMetadata() {
        return mRoleMessageMetadata;
    }

    public String getRosterId() {
        return mRosterId;
    }

    public String getRosterOrganizationId() {
        return mRosterOrgId;
    }

    public String getSenderDisplayName() {
        return mSenderDisplayName;
    }

    public String getSenderId() {
        return mSenderId;
    }

    public String getSenderOrgId() {
        return mSenderOrgId;
    }

    public long getSortNumber() {
        return mSortNumber;
    }

    public long getSortSeries() {
        return mSortSeries;
    }

    public Message.Status getStatus() {
        return mStatus;
    }

    @Nullable
    public TeamRequest getTeamRequest() {
        return mTeamRequest;
    }

    public long getTtl() {
        return mTtl;
    }

    @Nullable
    public VwrMessageMetadata getVwrMessageMetadata() {
        return vwrMessageMetadata;
    }

    /**
     * @return true if the message has an attachment
     */
    @Deprecated
    public boolean hasAttachment() {
        return this.attachment != null;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the id; throws NullPointerException while the id is
        // still null.
        return mMessageId.hashCode();
    }

    public boolean isDor() {
        return mIsDor;
    }

    public boolean isForwarded() {
        return mIsForwarded;
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    /**
     * Checks in order: sent by the current user; else, for role messages, whether the user has
     * opted into the message's role in the sender's org; else, for groups, whether the sender id
     * is among that org's opted-in role ids. Anything else is not mine.
     */
    public boolean isMine() {
        if (isSentByMe()) {
            return true;
        } else if (mRoleMessageMetadata != null) {
            return TT.getInstance().getRoleManager().getOptedIntoRoleIdsSet(mSenderOrgId)
                    .contains(mRoleMessageMetadata.getRoleId());
        } else if (isGroup()) {
            return TT.getInstance().getRoleManager().getOptedIntoRoleIdsSet(mSenderOrgId)
                    .contains(mSenderId);
        }
        return false;
    }

    public boolean isPublicGroup() {
        return mIsPublicGroup;
    }

    public boolean isRead() {
        if (mStatus != null) {
            // Same null rule as didMessageReachedServer, with READ as the threshold.
            return mStatus.isAtLeast(Message.Status.READ);
        }
        return false;
    }

    public boolean isSentByMe() {
        // getUserId() is dereferenced, so a null user id throws here instead of returning false.
        return TT.getInstance().getAccountManager().getUserId().equals(mSenderId);
    }

    public void setExpiresAtTime(long time) {
        this.mExpiresAtTime = time;
    }

    public void setGroup(boolean isGroup) {
        this.mIsGroup = isGroup;
    }

    public void setId(String login) {
        mMessageId = login;
    }

    public void setIsForwarded(boolean isForwarded) {
        this.mIsForwarded = isForwarded;
    }

    public void setMessageMetadataJson(@Nullable JSONObject jsonObjectToSet) {
        // Null is replaced by an empty object, so after any call the getter returns non-null.
        mMetadataJson = jsonObjectToSet == null ? new JSONObject() : jsonObjectToSet;
    }

    public void setOriginalSenderDisplayName(String displayName) {
        this.mOriginalSenderDisplayName = displayName;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setReadCount(int readCount) {
        this.mReadCount = readCount;
    }

    public void setReadCountMax(int readCountMax) {
        this.mReadCountMax = readCountMax;
    }

    /**
     * Returns its argument, so the call can also serve as an expression.
     */
    public String setSenderDisplayName(String senderDisplayName) {
        mSenderDisplayName = senderDisplayName;
        return senderDisplayName;
    }

    public void setSortNumber(long sortNumber) {
        mSortNumber = sortNumber;
    }

    public void setSortSeries(long sortSeries) {
        mSortSeries = sortSeries;
    }

    public void setStatus(@NonNull Message.Status status) {
        mStatus = status;
    }

    public void setTtl(long pTtl) {
        this.mTtl = pTtl;
    }

    @Override
    public int compareTo(@NonNull MessageData messageData) {
        // Long.compare avoids the overflow that subtracting could cause; e.g. series 5 against
        // Integer.MAX_VALUE gives a negative result, so series 5 sorts first, and equal series
        // fall through to the sort number.
        final int comparison = Long.compare(mSortSeries, messageData.mSortSeries);
        if (comparison != 0) return comparison;

        return Long.compare(mSortNumber, messageData.mSortNumber);
    }

    /**
     * Creates a new message by setting the message id, setting initial sort info, setting
     * the status, created time, sender id, sender display name, and attachment based on provided
     * values, then setting recipient id/org id and roster id/org id based on provided values.
     * Priority is left unchanged.
     *
     * @param file optional file to attach to the message
     * @param mime the mime type if a file is provided
     * @param roster the roster entry representing the intended recipient, either roster or user
     */
    protected void generate(@Nullable File file, @Nullable String mime, @NonNull RosterEntry roster) {
        // Runs the basic setup first, so id, sort keys, status, sender id and attachment exist
        // before the roster fields are set.
        generate(file, mime);

        // A failing settings lookup, such as a non-String value failing the cast, is logged and
        // leaves mSenderDisplayName unchanged; if it stays null the metadata step below is
        // skipped.
        try {
            mSenderDisplayName = (String)TT.getInstance().getSettingsManager().get(UserSetting.DISPLAY_NAME);
        } catch (Exception e) {
            Timber.e(e, "Error getting current user's display name");
        }

        if (mSenderDisplayName != null) {
            try {
                // This local shadows the field; existing metadata is reused and extended,
                // otherwise a new object is filled and stored.
                JSONObject mMetadataJson = getMessageMetadataJson();
                if(mMetadataJson == null) {
                    mMetadataJson = new JSONObject();
                }

                mMetadataJson.put("sender_display_name", mSenderDisplayName);

                // The groupStatusesSynced flag is added only for group rosters that are not rooms.
                if (roster.isGroup() && !roster.isRoom()) {
                    mMetadataJson.put("groupStatusesSynced", true);
                }

                this.setMessageMetadataJson(mMetadataJson);
            } catch (Exception e) {
                Timber.e(e, "generate");
            }
        }

        // The sender org comes from the recipient roster, so sender, recipient and roster share
        // one org id, and recipient and roster share one id.
        mSenderOrgId = roster.getOrgId();

        mRecipientId = roster.getId();
        mRecipientOrgId = roster.getOrgId();

        mRosterId = roster.getId();
        mRosterOrgId = roster.getOrgId();
    }

}
