/*
 * Holds one chat message's data and converts it to and from a JSONObject. The body is kept only as
 * ciphertext produced through Crypto2, which is built from the application context. setBody
 * encrypts on every write and getBody decrypts on every read, so the plain text is never held in a
 * field. toJson writes the fields under short wire keys, and fromJson reads the same keys back,
 * taking either a plain messageText or a Base64 encryptedMessageText. Several getters derive their
 * values instead of echoing a field: the TTL default, the group test and the forwarded flag.
 */
package com.sylelio.dtos;

import com.mixpanel.android.util.Base64Coder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.hooks.Crypto2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields thread, parentThread, type, replay, isLiveWireMessage and streamEventID are neither
 * written by toJson nor read by fromJson, so a JSON round trip loses them.
 */
public class MessageDto {
    private String id;
    private String from;

    private String to;
    private String type;
    private String thread;
    private String parentThread;
    /**
     * Kept as text, where null means unset; getTtl then reports 720, while toJson leaves the ttl
     * key out.
     */
    private String ttl;
    /**
     * Raw flag text, which getDor ignores for group messages.
     */
    private String dor;
    /**
     * Only the text 1, after trimming, counts as forwarded in isForwarded.
     */
    private String forward;
    private boolean hasUserBeenNotified = false;

    /**
     * Initial state of a new message; fromJson overwrites it with null when statusString is
     * absent.
     */
    private String status = "Sending";
    private Date deleteAt;
    private String ttIdFromClient;
    private long ttIdFromServer;
    private String distributionList;
    private String recipient;
    private String recipientOrg;
    /**
     * A non-null value marks the message as a group message, which in turn changes what getDor
     * returns.
     */
    private String fromGroupToken;
    private String sender;
    private String senderOrg;
    /**
     * Both sort values start at 0, and fromJson resets them to 0 when their keys are missing.
     */
    private long sortSeries = 0L;
    private long sortNumber = 0L;
    private String original_sender = null;
    private String original_sender_display_name = null;
    private Date original_timestamp = null;
    private String replay = "0";
    private boolean isRecalled = false;
    private boolean isForever = false;
    private boolean isDistList = false;
    private String attachmentUrl;
    private String attachmentFileSize;
    private String attachmentReference;
    private String attachmentMimeType;
    private boolean isLiveWireMessage;
    private String latitude = null;
    private String longitude = null;
    private boolean hasBeenShownToUserInUI = false;
    private Date userViewedSendFailureOn = null;
    private String streamEventID = null;
    private Date clientCreatedOn;
    private Date serverCreatedOn;

    public Date getUserViewedSendFailureOn() {
        return userViewedSendFailureOn;
    }

    public void setUserViewedSendFailureOn(Date userViewedSendFailureOn) {
        this.userViewedSendFailureOn = userViewedSendFailureOn;
    }

    public Date getClientCreatedOn() {
        return clientCreatedOn;
    }

    public void setClientCreatedOn(Date clientCreatedOn) {
        this.clientCreatedOn = clientCreatedOn;
    }

    public Date getServerCreatedOn() {
        return serverCreatedOn;
    }

    public void setServerCreatedOn(Date serverCreatedOn) {
        this.serverCreatedOn = serverCreatedOn;
    }

    public String getDistributionList() {
        return distributionList;
    }

    public void setDistributionList(String distributionList) {
        this.distributionList = distributionList;
    }

    public String getRecipientOrg() {
        return recipientOrg;
    }

    public void setRecipientOrg(String recipientOrg) {
        this.recipientOrg = recipientOrg;
    }

    public String getSenderOrg() {
        return senderOrg;
    }

    public void setSenderOrg(String senderOrg) {
        this.senderOrg = senderOrg;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String dump() {
        String retValue = "";

        return retValue;

    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setAttachmentMimeType(String attachmentMimeType) {
        this.attachmentMimeType = attachmentMimeType;
    }

    public void setAttachmentFileSize(String attachmentFileSize) {
        this.attachmentFileSize = attachmentFileSize;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getAttachmentMimeType() {
        return attachmentMimeType;
    }

    public String getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Ciphertext from Crypto2; null means there is no body, and getBody then returns null.
     */
    private byte[] encryptedBody;

    /**
     * A null body, or an encryption error that is only printed, leaves the previous ciphertext in
     * place instead of clearing it. A new Crypto2 is created on every call.
     */
    public void setBody(String body) {
        if (body != null) {
            Crypto2 crypto = new Crypto2(SolmeRoApplication.getAppContext());
            try {
                // getBytes uses the platform default charset while getBody decodes as UTF-8; on
                // Android the two agree, because the default there is UTF-8.
                encryptedBody = crypto.encrypt(body.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts on every call, so frequent readers pay that cost each time. It returns null when no
     * ciphertext is stored or when decryption throws; the exception is only printed.
     */
    public String getBody() {
        Crypto2 crypto = new Crypto2(SolmeRoApplication.getAppContext());
        String returnString = null;
        try {
            if (encryptedBody != null) {
                returnString = new String(crypto.decrypt(this.encryptedBody), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getThread() {
        return this.thread;
    }

    public void setParentThread(String parentThread) {
        this.parentThread = parentThread;
    }

    public String getParentThread() {
        return this.parentThread;
    }

    /**
     * Example: if ttl was never set, or was set to null, this returns 720, but toJson writes the
     * raw field, so the default never reaches the JSON.
     */
    public String getTtl() {
        return ttl == null ? "720" : ttl;
    }

    public boolean hasUserBeenNotified() {
        return this.hasUserBeenNotified;
    }

    public void setUserHasBeenNotified(boolean notified) {
        this.hasUserBeenNotified = notified;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    /**
     * Group messages always report 0 here whatever dor holds, yet toJson still writes the stored
     * dor.
     */
    public String getDor() {
        return isGroupMessage() ? "0" : dor;
    }

    public void setDor(String dor) {
        this.dor = dor;
    }

    /**
     * Example: the text " 1 " gives true, while "0", "true" or null give false.
     */
    public boolean isForwarded() {
        return forward == null ? false : forward.trim().equals("1");
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(Date deleteAt) {
        this.deleteAt = deleteAt;
    }

    public String getTTIdFromClient() {
        return this.ttIdFromClient;
    }

    public void setTTIdFromClient(String id) {
        this.ttIdFromClient = id;
    }

    public long getTTIdFromServer() {
        return this.ttIdFromServer;
    }

    public void setTTIdFromServer(long id) {
        this.ttIdFromServer = id;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long getSortSeries() {
        return this.sortSeries;
    }

    public void setSortSeries(long sortSeries) {
        this.sortSeries = sortSeries;
    }

    public long getSortNumber() {
        return this.sortNumber;
    }

    public void setSortNumber(long sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getOriginalSender() {
        return this.original_sender;
    }

    public void setOriginalSender(String original_sender) {
        this.original_sender = original_sender;
    }

    public String getOriginal_sender_display_name() {
        return original_sender_display_name;
    }

    public void setOriginal_sender_display_name(String original_sender_display_name) {
        this.original_sender_display_name = original_sender_display_name;
    }

    public Date getOriginalTimestamp() {
        return this.original_timestamp;
    }

    public void setOriginalTimestamp(Date ts) {
        this.original_timestamp = ts;
    }

    public String getReplay() {
        return this.replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    /**
     * Depends only on fromGroupToken, which setGroup sets, or which fromJson fills from
     * fromGroupMemberToken.
     */
    public boolean isGroupMessage() {
        return fromGroupToken != null;
    }

    public boolean isRecalled() {
        return isRecalled;
    }

    public void setRecalled(boolean recall) {
        this.isRecalled = recall;
    }

    public String getGroup() {
        return fromGroupToken;
    }

    public void setGroup(String group) {
        this.fromGroupToken = group;
    }

    public boolean isLiveWireMessage() {
        return isLiveWireMessage;
    }

    public void setLiveWireMessage(boolean liveWireMessage) {
        isLiveWireMessage = liveWireMessage;
    }

    public boolean isForever() {
        return isForever;
    }

    public void setForever(boolean isForever) {
        this.isForever = isForever;
    }

    public void setAttachmentReference(String attachmentReference) {
        this.attachmentReference = attachmentReference;
    }

    public String getAttachmentReference() {
        return this.attachmentReference;
    }

    public boolean hasBeenShownToUserInUI() {
        return hasBeenShownToUserInUI;
    }

    public void setHasBeenShownToUserInUI(boolean hasBeenShownToUserInUI) {
        this.hasBeenShownToUserInUI = hasBeenShownToUserInUI;
    }

    public boolean isDistributionList() {
        return isDistList;
    }

    public void setIsDistributionList(boolean isDl) { this.isDistList = isDl; }

    public String getStreamEventID() {
        return streamEventID;
    }

    public void setStreamEventID(String streamEventID) {
        this.streamEventID = streamEventID;
    }

    /**
     * Fills the caller's object in place instead of returning a new one. putOpt skips a key whose
     * value is null, so unset strings and dates are simply absent, while primitives such as
     * sortSeries, serverId and the booleans are always written. A JSONException is logged through
     * TTLog and stops the remaining puts, leaving obj partly filled.
     */
    public void toJson(JSONObject obj) {
        try {
            obj.putOpt("id", id);
            // The ciphertext is Base64-encoded so it can travel as a JSON string; with no body an
            // encoded empty string is written instead, so the encryptedMessageText key is always
            // present.
            if (encryptedBody != null) {
                obj.putOpt("encryptedMessageText", new String(Base64Coder.encode(encryptedBody)));
            } else {
                obj.putOpt("encryptedMessageText", new String(Base64Coder.encodeString("")));
            }
            obj.putOpt("msgfrom", from);
            obj.putOpt("msgto", to);
            obj.putOpt("shown_to_user_in_UI", hasBeenShownToUserInUI);
            obj.putOpt("ttl", ttl);
            obj.putOpt("isDor", dor);
            obj.putOpt("isFwd", forward);
            obj.putOpt("hasUserBeenNotified", hasUserBeenNotified);
            obj.putOpt("statusString", status);

            // Dates are stored as epoch milliseconds, and fromJson turns only positive values back
            // into dates.
            if (clientCreatedOn != null) {
                obj.putOpt("clientCreatedOn", clientCreatedOn.getTime());
            }
            if (serverCreatedOn != null) {
                obj.putOpt("serverCreatedOn", serverCreatedOn.getTime());
            }
            if (deleteAt != null) {
                obj.putOpt("deleteAt", deleteAt.getTime());
            }
            obj.putOpt("clientId", ttIdFromClient);
            // Written as a number, which fromJson reads back through optString and Long.parseLong.
            obj.putOpt("serverId", ttIdFromServer);
            obj.putOpt("rcpnt", recipient);
            obj.putOpt("msgsender", sender);
            obj.putOpt("distlist", distributionList);
            obj.putOpt("rcpntOrg", recipientOrg);
            obj.putOpt("senderOrg", senderOrg);
            obj.putOpt("fromGroupMemberToken", fromGroupToken);
            obj.putOpt("attachmentUrl", attachmentUrl);
            obj.putOpt("attref", attachmentReference);
            obj.putOpt("attachmentMimeType", attachmentMimeType);
            obj.putOpt("attachmentFileSize", attachmentFileSize);
            obj.putOpt("sortSeries", sortSeries);
            obj.putOpt("sortNumber", sortNumber);
            if (original_sender != null) {
                obj.putOpt("origsender", original_sender);
            }
            if (original_timestamp != null) {
                obj.putOpt("origts", original_timestamp.getTime());
            }
            obj.putOpt("isrecalled", isRecalled);
            obj.putOpt("isForever", isForever);
            obj.putOpt("isdl", isDistList);
            obj.putOpt("latd", latitude);
            obj.putOpt("longtd", longitude);
            if (userViewedSendFailureOn != null) {
                obj.putOpt("userViewedSendFailureOn", userViewedSendFailureOn.getTime());
            }
            // Uses put instead of putOpt; in the org.json API a null value here removes any
            // existing originalSenderDisplayName key instead of being skipped.
            obj.put("originalSenderDisplayName", original_sender_display_name);
        } catch (JSONException e) {
            TTLog.v(e);
        }

    }

    /**
     * Overwrites this instance from obj using the keys that toJson writes. String fields become
     * null when their key is absent. Date fields are assigned only when the stored value is
     * positive, so an absent or zero timestamp leaves whatever date the instance already held.
     */
    public void fromJson(JSONObject obj) {
        this.id = obj.optString("id", null);
        // Stored messages may carry plain messageText instead of encryptedMessageText.
        if (obj.optString("messageText", null) != null) {
            // The plain text is encrypted through setBody, so a failed encryption leaves the
            // earlier ciphertext unchanged.
            setBody(obj.optString("messageText", null));
        } else {
            String encData = obj.optString("encryptedMessageText", null);
            if (encData != null) {
                try {
                    // On an OutOfMemoryError the image loader's memory cache is cleared to free
                    // heap, and the decode is retried once; a second OutOfMemoryError is not
                    // caught and propagates to the caller.
                    encryptedBody = Base64Coder.decode(encData);
                } catch (OutOfMemoryError r) {
                    ImageLoader.getInstance().clearMemoryCache();
                    encryptedBody = Base64Coder.decode(encData);
                }
            } else {
                encryptedBody = null;
            }
        }
        this.from = obj.optString("msgfrom", null);
        this.to = obj.optString("msgto", null);
        this.ttl = obj.optString("ttl", null);
        this.dor = obj.optString("isDor", null);
        this.forward = obj.optString("isFwd", null);
        this.hasUserBeenNotified = obj.optBoolean("hasUserBeenNotified", false);
        // Unlike the field default Sending, a missing key sets the status to null.
        this.status = obj.optString("statusString", null);
        this.hasBeenShownToUserInUI = obj.optBoolean("shown_to_user_in_UI", false);

        long cts = obj.optLong("clientCreatedOn", 0L);
        // Zero is the optLong fallback for a missing key, so only positive values count as a
        // timestamp.
        if (cts > 0) {
            this.clientCreatedOn = new Date(cts);
        }
        cts = obj.optLong("serverCreatedOn", 0L);
        if (cts > 0) {
            this.serverCreatedOn = new Date(cts);
        }

        long ca = obj.optLong("deleteAt", 0L);
        if (ca > 0) {
            this.deleteAt = new Date(ca);
        }
        this.ttIdFromClient = obj.optString("clientId", null);
        try {
            // A missing serverId makes optString return null, and Long.parseLong then throws
            // NumberFormatException, so the id falls back to 0; a non-numeric string takes the
            // same path. Example: serverId 42 written by toJson reads back as the text 42 and
            // parses to 42.
            this.ttIdFromServer = Long.parseLong(obj.optString("serverId", null));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.ttIdFromServer = 0L;
        }
        this.recipient = obj.optString("rcpnt", null);
        this.sender = obj.optString("msgsender", null);
        this.distributionList = obj.optString("distlist", null);
        this.recipientOrg = obj.optString("rcpntOrg", null);
        this.senderOrg = obj.optString("senderOrg", null);
        this.fromGroupToken = obj.optString("fromGroupMemberToken", null);
        this.attachmentUrl = obj.optString("attachmentUrl", null);
        this.attachmentReference = obj.optString("attref", null);
        this.attachmentMimeType = obj.optString("attachmentMimeType", null);
        this.attachmentFileSize = obj.optString("attachmentFileSize", null);
        this.sortSeries = obj.optLong("sortSeries", 0L);
        this.sortNumber = obj.optLong("sortNumber", 0L);
        this.original_sender = obj.optString("origsender", null);
        // Same rule as the other timestamps: a missing or non-positive origts keeps any earlier
        // original timestamp.
        long ots = obj.optLong("origts", 0L);
        if (ots > 0) {
            original_timestamp = new Date(ots);
        }
        this.isRecalled = obj.optBoolean("isrecalled", false);
        this.isForever = obj.optBoolean("isForever", false);
        this.isDistList = obj.optBoolean("isdl", false);
        this.latitude = obj.optString("latd", null);
        this.longitude = obj.optString("longtd", null);
        // A missing or zero value leaves any earlier failure-view date in place, matching the
        // other date fields.
        long userViewedSendFailureOnLongVal = obj.optLong("userViewedSendFailureOn", 0L);
        if (userViewedSendFailureOnLongVal > 0) {
            userViewedSendFailureOn = new Date(userViewedSendFailureOnLongVal);
        }
        // Called without a fallback, optString returns an empty string instead of null when the
        // key is absent, unlike the other string fields here.
        this.original_sender_display_name = obj.optString("originalSenderDisplayName");
    }


}
