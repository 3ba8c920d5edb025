/*
 * Declares the contract every message in the view-model meets: a transport dto, a status lifecycle
 * with string and numeric forms, sort keys, client and server ids, attachment file names,
 * group-sender details, send and retry timestamps, TTL-based expiry, and JSON conversion. It
 * extends Comparable<Message>, so messages can be sorted directly. The constants below give the
 * status values and the time spans, in milliseconds, that implementations work with.
 */
package com.sylelio.dtos;

import android.content.Context;

import com.sylelio.newservice.mgrservicelets.ConversationManager;

import java.util.Date;

import org.json.JSONObject;

/**
 * Message representation in the SolmeRo view-model
 */
public interface Message extends Comparable<Message> {
    /**
     * Numeric status ids, paired by name with the string statuses. No constant has the value 2,
     * and STATUS_UNKNOWN_ID has no string counterpart.
     */
    public static final int STATUS_UNKNOWN_ID = 0;
    public static final int STATUS_RCVD_NEW_ID = 1;
    public static final int STATUS_SENDING_ID = 3;
    public static final int STATUS_SENT_ID = 4;
    public static final String STATUS_RCVD_NEW = "Rcvd";
    public static final int STATUS_DELIVERED_ID = 5;
    public static final String STATUS_DELIVERED = "Delivered";
    public static final int STATUS_READ_ID = 6;
    public static final String STATUS_READ = "Read";
    public static final int STATUS_DELETED_ID = 7;
    public static final String STATUS_DELETED = "Deleted";
    public static final int STATUS_SEND_FAILED_ID = 8;
    public static final String STATUS_SEND_FAILED = "Failed";

    /**
     * These two strings sit apart from their ids (3 and 4) but belong to the same status set.
     */
    public static final String STATUS_SENDING = "Sending";
    public static final String STATUS_SENT = "Sent";
    /**
     * Boxed Long constants holding 1000, 10000, 60000 and 600000 milliseconds; the long primitives
     * further down hold other spans.
     */
    public static final Long ONE_SECOND_MILLIS_OBJ = Long.valueOf((long) 1000);
    public static final Long TEN_SECONDS_MILLIS_OBJ = Long.valueOf((long) 10000);            // 10 seconds in milliseconds
    public static final Long ONE_MINUTE_MILLIS_OBJ = Long.valueOf((long) 1000 * 60);
    public static final Long TEN_MINUTE_MILLIS_OBJ = Long.valueOf((long) 10 * (1000 * 60));    // 10 minutes in milliseconds

    /**
     * Negative, so adding it to a time gives a moment five seconds earlier: now plus -5000 ms.
     */
    public static final long FIVE_SECONDS_AGO_MILLIS = -5 * 1000;
    public static final long ONE_MINUTE_MILLIS = 1000 * 60;
    /**
     * 300000 ms is 5 × 60 × 1000, or five minutes; 3600000 ms is 60 × 60 × 1000, or one hour.
     */
    public static final long FIVE_MINUTES_MILLIS = 300000;
    public static final long ONE_HOUR_MILLIS = 3600000;

    /**
     * Redeclared from Comparable; each implementation defines the ordering itself.
     */
    public int compareTo(Message another);

    /**
     * Transport DTO of the message.
     */
    public MessageDto getDto();

    public abstract void setMessageDetails(MessageDto d);

    /**
     * Status handling logic/methods
     */
    public String getStatus();

    /**
     * Returns a boolean so callers can tell whether the requested status was accepted.
     */
    public boolean setStatusIfAllowed(String status);

    public boolean isSending();

    public boolean isSent();

    public boolean isSendError();

    public boolean isDelivered();

    public boolean isDeleted();

    public boolean isRead();

    /**
     * Return true if we should treat this as a DOR message (disappearing on reply).
     */
    public boolean isDor();

    /**
     * Catch up the status to "Delivered"
     *
     */
    public void markAsDelivered();

    public void markAsRead(ConversationManager newServiceConversationManager);

    public String getMessageText();


    public boolean isFromMe();

    public void setIsFromMe(boolean bool);

    /**
     * Date this message was created.
     */
    public Date getCreatedOn();

    public long getRowId();

    /**
     * Sort order of the message.
     */
    public long getSortNumber();

    public void setSortNumber(long i);

    public void setSortSeries(long i);

    public long getSortSeries();

    public void setRowId(long l);


    public String getClientId();

    public String getServerId();

    /**
     * Return the client id if it exists, otherwise the server id
     */
    public String getClientIdOrServerId();

    public boolean hasAttachment();

    public boolean isGroup();

    public int getSendRetries();

    public boolean isUnreadMessage();

    public ConversationSummaryExt getConversation();

    public void setConversation(ConversationSummaryExt conversationSummaryExt);

    public void setSendRetries(int sendRetries);

    public Date getSentToServer();

    public void setSentToServer(Date sentOn);

    public Date getReceivedSendResponseFromServer();

    public void setReceivedSendResponseFromServer(Date sentOn);

    public void setFromGroupMember(AccountEntityExt fromAccountEntityExt);

    public String getOriginalSenderDisplayName();

    public void setOriginalSenderDisplayName(String name);

    public String getFromGroupMemberSuperkey();

    public String getGroupSuperkey();

    public String getFromGroupMemberToken();

    public void setIsSendError(boolean b);

    public void setAttachmentMimeType(String attachmentMimeType);

    public String getAttachmentMimeType();

    /**
     * There are two overloads each for the encrypted and decrypted attachment file names: one
     * takes a Context and the other does not.
     */
    public String getEncryptedAttachmentLocalFilename(Context c);

    public String getEncryptedAttachmentLocalFilename();

    public void setEncryptedAttachmentLocalFilename(String s);

    public String getDecryptedAttachmentLocalFilename(Context c);

    public String getDecryptedAttachmentLocalFilename();

    public boolean isDirty();

    public void setDirty(boolean dirty);

    public Date getUserViewedSendFailureOn();

    public void setUserViewedSendFailureOn(Date dateToSet);

    public boolean isDecryptedAttachmentReady();

    public boolean isEncryptedAttachmentReady();

    public boolean isExpired();

    public boolean isForwarded();

    public String getTtl();

    /**
     * TTL is exposed in two forms, the raw string and a millisecond count.
     */
    public long getTtlAsMilliseconds();

    /**
     * Look at the TTL value and determine when to do network update of existence of message
     */
    public Long getUpdateFrequency();

    public Date getDeleteAt();

    /**
     * Declared without public, but interface methods are public anyway.
     */
    boolean hasBeenShownToUserInUI();

    public void setHasBeenShownToUserInUI();

    public boolean isBangMessage();

    public void setBangMessage(boolean b);

    /**
     * Return true if the sending account had detected any sort of framework error
     * that prevented the sending account from sending the message correctly
     */
    public boolean hasSendError();

    public boolean hasUserBeenNotified();

    public void setUserHasBeenNotified(boolean b);

    public JSONObject toJson();

    public void fromJson(JSONObject j);

    public int getStatusIdFromStatus();
}
