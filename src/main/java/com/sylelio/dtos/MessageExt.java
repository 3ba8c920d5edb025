/*
 * Wraps a MessageDto with the client-side state a conversation's message list needs: ordered
 * status changes, send tracking, attachment file locations, expiry timing and a JSON round trip.
 * Most getters and setters delegate to the public dto field. Send timestamps, retry count,
 * send-error flag, attachment filenames and ready flags live on this object. toJson writes both
 * sets of data, and fromJson reads them back into an already assigned dto. Status updates from
 * markAsRead, markAsDelivered, setMessageDetails and fromJson all go through setStatusIfAllowed,
 * which compares numeric ids from statusIdByStatus. Many setters raise isDirty, and the owning
 * ConversationSummaryExt supplies the conversation token and the group flag.
 */
package com.sylelio.dtos;

import android.content.Context;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.mgrservicelets.ConversationManager;
import com.sylelio.util.CoreUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message extension for building into conversation index
 * 
 */
public class MessageExt implements Comparable<Message>, Message {
	
	/**
	 * Status strings as stored in the dto; only these values map to a non-zero id.
	 */
	public static final String STATUS_NEW_EXPIRED = "New-Expired";
    public static final String STATUS_NEW = "New";
    public static final String STATUS_SENDING = "Sending";
    public static final String STATUS_SENT = "Sent";
    public static final String STATUS_SEND_FAILED = "Failed";
    public static final String STATUS_DELIVERED = "Delivered";
    public static final String STATUS_READ = "Read";
    public static final String STATUS_DELETED= "Deleted";
    
    /**
     * These ids set the order setStatusIfAllowed enforces, so their relative values matter: New(1)
     * < New-Expired(2) < Sending(3) < Sent(4) < Delivered(5) < Read(6) < Deleted(7) < Failed(8).
     */
    public static final int STATUS_NEW_EXPIRED_ID = 2;
    public static final int STATUS_NEW_ID = 1;
    public static final int STATUS_SENDING_ID = 3;
    public static final int STATUS_SENT_ID = 4;
    public static final int STATUS_SEND_FAILED_ID = 8;
    public static final int STATUS_DELIVERED_ID = 5;
    public static final int STATUS_READ_ID = 6;
    public static final int STATUS_DELETED_ID= 7;
    public static final int STATUS_UNKNOWN_ID = 0;
	
    /**
     * Filled once by the static block below; getStatusIdFromStatus turns any string missing from
     * it, null included, into STATUS_UNKNOWN_ID.
     */
    public static Map<String, Integer> statusIdByStatus = new HashMap<String, Integer>();
    
    static {
    	statusIdByStatus.put(STATUS_NEW,STATUS_NEW_ID);
    	statusIdByStatus.put(STATUS_NEW_EXPIRED,STATUS_NEW_EXPIRED_ID);
    	statusIdByStatus.put(STATUS_SENDING,STATUS_SENDING_ID);
    	statusIdByStatus.put(STATUS_SENT,STATUS_SENT_ID);
    	statusIdByStatus.put(STATUS_DELIVERED,STATUS_DELIVERED_ID);
    	statusIdByStatus.put(STATUS_READ,STATUS_READ_ID);
    	statusIdByStatus.put(STATUS_DELETED,STATUS_DELETED_ID);
    	statusIdByStatus.put(STATUS_SEND_FAILED, STATUS_SEND_FAILED_ID);
    }
	
	/**
	 * Backing data for most accessors; every dto-backed method fails with a NullPointerException
	 * until this is assigned.
	 */
	public MessageDto dto;
	
	/**
	 * Read by isGroup (and therefore isDor) and by the two-argument constructor for the
	 * conversation token.
	 */
	ConversationSummaryExt csext;

	//The token can be set once for all messages in this conversation (rather than once per message)
	String conversationToken;
	
    /**
    * true if message was sent from this user
    */
    boolean isFromMe;
    
    private boolean isBangMessage = false;
    
    String originalSenderDisplayName = null;
    
    String timeSent = null;
    /**
     * Together with the response date below, this drives isSending: a send request is in flight
     * when this is set and the response is not.
     */
    Date sentToServer = null;
    Date receivedSendResponseFromServer = null;
    
    /**
     * Both values are reset by setStatusIfAllowed: a Failed status sets the error, and any other
     * accepted status clears it and zeroes the retries.
     */
    boolean isSendError = false;
    int sendRetries = 0;

    private AccountEntityExt fromGroupMember = null;
    
    //local encrypted attachment
    private String encryptedAttachmentLocalFilename;
    //local decrypted attachment
    private String decryptedAttachmentLocalFilename;
    private boolean encryptedAttachmentReady = false;
    private boolean decryptedAttachmentReady = false;
    private Date userViewedSendFailureOn = null;
    
    /**
     * Starts true so a new object counts as changed until a caller clears it with setDirty.
     */
    boolean isDirty = true;
    
    /**
     * Stays -1 until setRowId assigns a value.
     */
    long rowId = -1;

    /**
     * Leaves dto and csext null; dto must be assigned through the public field before fromJson or
     * any dto-backed call.
     */
    public MessageExt() {
    }
    
	public MessageExt(ConversationSummaryExt c, MessageDto d) {
		this.csext = c;
		this.dto = d;
		// c must be non-null, since its composite key is read here.
		this.conversationToken = c.getCompositeKey();
		// d is also this.dto, so this copies d onto itself; the call still matters because it runs
		// setStatusIfAllowed, which sets the send-error flag and retry count from d's status.
		setMessageDetails(d);
		isDirty = true;
	}

    public String getEncryptedAttachmentLocalFilename() {
    	return encryptedAttachmentLocalFilename;
    }

    public void setEncryptedAttachmentLocalFilename(String attachmentLocalFilename) {
    	this.encryptedAttachmentLocalFilename = attachmentLocalFilename;
    	this.isDirty = true;
    }

    public String getEncryptedAttachmentLocalFilename(Context con) {
    	// With a context the stored name is joined to the app files directory, e.g. "a.enc"
    	// becomes filesDir + "/a.enc"; with null the bare stored name is returned.
    	return (con != null)?(con.getFilesDir().getPath()+"/"+ getEncryptedAttachmentLocalFilename()):getEncryptedAttachmentLocalFilename();
    }

    /***************Get/set attachment details for this message*****************/
    
	public String getDecryptedAttachmentLocalFilename() {
		return decryptedAttachmentLocalFilename;
	}

	public void setDecryptedAttachmentLocalFilename(
			String decryptedAttachmentLocalFilename) {
		this.decryptedAttachmentLocalFilename = decryptedAttachmentLocalFilename;
	}

	public void setDecryptedAttachmentReady(boolean decryptedAttachmentReady) {
		this.decryptedAttachmentReady = decryptedAttachmentReady;
	}

	public String getAttachmentMimeType() {
		return dto.getAttachmentMimeType();
	}

	public String getDecryptedAttachmentLocalFilename(Context con) {
		return (con != null)?(con.getFilesDir().getPath()+"/"+ getDecryptedAttachmentLocalFilename()):getDecryptedAttachmentLocalFilename();
	}

	public void setAttachmentMimeType(String attachmentMimeType) {
		dto.setAttachmentMimeType(attachmentMimeType);
		this.isDirty = true;
	}
    
    public boolean hasAttachment() {
    	// True when either a local encrypted file name or a MIME type is present, so a message
    	// whose file is not yet downloaded still counts as having an attachment.
    	return !TTUtil.isEmpty(encryptedAttachmentLocalFilename) || !TTUtil.isEmpty(dto.getAttachmentMimeType());
    }
    
    public boolean isEncryptedAttachmentReady() {
    	return encryptedAttachmentReady;
    }
    public void setEncrAttachmentReady(boolean encrAttachmentReady) {
    	this.encryptedAttachmentReady = encrAttachmentReady;
    }
    public boolean isDecryptedAttachmentReady() {
    	return decryptedAttachmentReady;
    }
    public void setDecrAttachmentReady(boolean decrAttachmentReady) {
    	this.decryptedAttachmentReady = decrAttachmentReady;
    }

	public boolean isBangMessage() {
		return isBangMessage;
	}

    public void setUserHasBeenNotified(boolean hasUserBeenNotified) {
    	dto.setUserHasBeenNotified(hasUserBeenNotified);
    }

    public boolean hasUserBeenNotified() {
    	return dto.hasUserBeenNotified();
    }

    public boolean hasBeenShownToUserInUI() {
    	return dto.hasBeenShownToUserInUI();
    }

    public void setHasBeenShownToUserInUI() {
    	dto.setHasBeenShownToUserInUI(true);
    }

    public void setBangMessage(boolean isBangMessage) {
		this.isBangMessage = isBangMessage;
	}

	public long getTtlAsMilliseconds() {
		long ttl = 0;
		if (dto.getTtl() != null) {
			// A ttl with no space is parsed as a plain number and returned unchanged, e.g. "30"
			// gives 30, not 30 minutes; isExpired reads such bare values as minutes itself.
			if (dto.getTtl().indexOf(' ') == -1) {
				ttl = Long.parseLong(dto.getTtl());
			} else {
				// A "<n> <unit>" ttl is converted: "3 days" gives 3*86400000 = 259200000 ms. An
				// unrecognised unit leaves 0, and a non-numeric count throws NumberFormatException
				// to the caller.
				String[] parts = CoreUtil.split(dto.getTtl(), ' ');
				int multiplier = Integer.parseInt(parts[0]);
				if ("days".equals(parts[1]))
					ttl = 1000L*60*60*24 * multiplier;
				else if ("hours".equals(parts[1]))
					ttl = 1000L*60*60    * multiplier;
				else if ("minutes".equals(parts[1]))
					ttl = 1000L*60	       * multiplier;
			}
		}
		return ttl;
	}

	public void markAsRead(ConversationManager cm) {
		setStatusIfAllowed(STATUS_READ);
		// Only one-to-one messages received from someone else with dor "1" take this path (see
		// isDor).
		if (isDor()) {
			if (dto.getDeleteAt() != null) {
				long now = System.currentTimeMillis();
				long deleteInMillis = dto.getDeleteAt().getTime() - now;
				// If the delete time is more than a minute away it is pulled in to now + 60 s,
				// e.g. 10 minutes left becomes 1 minute, and the manager is told; a deadline
				// already within 60 s is left alone and the manager is not called.
				if (deleteInMillis > 60000L) {
					dto.setDeleteAt(new Date(now + 60000L));
					try {
						cm.dorMessageRead(this);
					} catch (Exception e) {
						TTLog.v(e);
					}
				}
			}
		}
	}

	public void setMessageDetails(MessageDto md) {
		this.isDirty = true;
		
		dto.setTTIdFromClient(md.getTTIdFromClient());
		// A zero server id in the update does not overwrite a server id already known.
		if (md.getTTIdFromServer() != 0) {
			dto.setTTIdFromServer(md.getTTIdFromServer());
		}
		this.dto.setUserHasBeenNotified(md.hasUserBeenNotified());
		dto.setBody(md.getBody());
		// The status is written directly here, so the setStatusIfAllowed call below compares equal
		// ids and always accepts; its effect is to update the send-error flag and retry count.
		dto.setStatus(md.getStatus());
		dto.setClientCreatedOn(md.getClientCreatedOn());
		dto.setServerCreatedOn(md.getServerCreatedOn());
		dto.setDeleteAt(md.getDeleteAt());
		dto.setSortSeries(md.getSortSeries());
		dto.setSortNumber(md.getSortNumber());
		String newStatusString = md.getStatus();
		setStatusIfAllowed(newStatusString);
		dto.setForever(md.isForever());
		
		String dorString = md.getDor();
		String ttlString = md.getTtl();
		dto.setDor(dorString);
		dto.setTtl(ttlString);
		
		dto.setAttachmentUrl(md.getAttachmentUrl());
		dto.setAttachmentMimeType(md.getAttachmentMimeType());
		dto.setAttachmentFileSize(md.getAttachmentFileSize());
		
		dto.setUserViewedSendFailureOn(md.getUserViewedSendFailureOn());
	}

	public ConversationSummaryExt getConversation() {
		return csext;
	}
	public void setConversation(ConversationSummaryExt conversation) {
		this.csext = conversation;
	}

	public String getApiRequestId() {
		return dto.getId();
	}

	public String getClientId() {
		return dto.getTTIdFromClient();
	}
	public String getServerId() {
		return Long.toString(dto.getTTIdFromServer());
	}
	public String getClientIdOrServerId() {
		// Prefers the client id; an empty client id falls back to the server id as text, which is
		// "0" when no server id is set.
		return !TTUtil.isEmpty(dto.getTTIdFromClient()) ? dto.getTTIdFromClient() : Long.toString(dto.getTTIdFromServer());
	}
	public String getMessageText() {
		return dto.getBody();
	}

	/**
	 * Keys are checked in order: same client-or-server id gives 0, then sortNumber when both are
	 * non-zero, then creation time when both are set. Any case those keys do not settle is
	 * ordered by client-or-server id, or returns 0 when an id is missing.
	 */
	@Override
	//Note: typically returns so newest messages are at the end of the list (small numbers at top, bigger numbers at the bottom)
	public int compareTo(Message other) {
		if ((getClientIdOrServerId() != null) && (other.getClientIdOrServerId() != null)
				&& (getClientIdOrServerId().equals(other.getClientIdOrServerId())))
			return 0;
		// A sort number of 0 is treated as unset, so ordering falls through to creation time.
		if (getSortNumber() != 0 && other.getSortNumber() != 0 && getSortNumber() > other.getSortNumber())
			return 1;
		if (getSortNumber() != 0 && other.getSortNumber() != 0 && getSortNumber() < other.getSortNumber())
			return -1;
		if (getCreatedOn() != null && other.getCreatedOn() != null && getCreatedOn().getTime() > other.getCreatedOn().getTime())
			return 1;
		if (getCreatedOn() != null && other.getCreatedOn() != null && getCreatedOn().getTime() < other.getCreatedOn().getTime())
			return -1;
		// Last resort is plain string ordering, so ids "10" and "9" sort with "10" first.
		if (getClientIdOrServerId() != null && other.getClientIdOrServerId() != null)
			return getClientIdOrServerId().compareTo(other.getClientIdOrServerId());
		return 0;
	}

	public Date getCreatedOn() {
		// Server creation time wins when present; the client time is used only before the server
		// has stamped the message.
		return dto.getServerCreatedOn() == null ? dto.getClientCreatedOn() : dto.getServerCreatedOn();
	}

	public String getTtl() {
		return dto.getTtl();
	}

	public Date getDeleteAt() {
		return dto.getDeleteAt();
	}

	public boolean isFromMe() {
		return isFromMe;
	}

	public boolean hasSendError() {
		return isSendError;
	}
	
	public boolean isRead() {
		return STATUS_READ.equals(dto.getStatus());
	}
    public boolean isSent() {
        return STATUS_SENT.equals(dto.getStatus());
    }

	public boolean isDelivered() {
		return STATUS_DELIVERED.equals(dto.getStatus());
	}
    public boolean isDeleted() {
        return STATUS_DELETED.equals(dto.getStatus());
    }

	public boolean isDor() {
		// Group messages and messages sent by this user are never delete-on-read, whatever the dor
		// value; isGroup needs csext to be set.
		if (!isGroup() && !isFromMe()) {
			return ("1".equals(dto.getDor()));
		} else {
			return false;
		}
	}

	public void markAsDelivered() {
		setStatusIfAllowed(STATUS_DELIVERED);
	}

	public void setIsFromMe(boolean isFromMe) {
		this.isFromMe = isFromMe;
	}

	public String getStatus() {
		return dto.getStatus();
	}

	public long getSortSeries() {
		return dto.getSortSeries();
	}
	public void setSortSeries(long sortSeries) {
		dto.setSortSeries(sortSeries);
	}
	public long getSortNumber() {
		return dto.getSortNumber();
	}
	public void setSortNumber(long sortNumber) {
		dto.setSortNumber(sortNumber);
	}

	public boolean setStatusIfAllowed(String newStatusString) {
		boolean statusChanged = false;
		// An unknown or null current status counts as 0, so any known new status is accepted over
		// it.
		int prevStatusAsInt = getStatusIdFromStatus(dto.getStatus());
		int newStatusAsInt = getStatusIdFromStatus(newStatusString);

		// A move is accepted when it goes forward (Sent to Read), when a Failed message is retried
		// or sent (Failed to Sending, 8 to 3), or when the new status is New; a backward step such
		// as Read to Delivered is rejected and returns false.
		if (
				(newStatusAsInt >= prevStatusAsInt)
				|| (prevStatusAsInt == STATUS_SEND_FAILED_ID && newStatusAsInt >= STATUS_SENDING_ID)
				|| (newStatusAsInt == STATUS_NEW_ID)
			) {
			dto.setStatus(newStatusString);
			statusChanged = true;
			isDirty = true;
			if (newStatusAsInt == STATUS_SEND_FAILED_ID) {
				setIsSendError(true);
			} else {
				setIsSendError(false);
				setSendRetries(0);
			}
		}
		return statusChanged;
	}

	public static int getStatusIdFromStatus(String string) {
		int ret = 0;
		try {
			// Map.get returns null for a missing key, and unboxing that null throws a
			// NullPointerException, which is swallowed so the result stays 0.
			ret = statusIdByStatus.get(string);
		} catch (Exception e) {
		}
		return ret;
	}

	public int getStatusIdFromStatus() {
		int ret = 0;
		try {
			ret = statusIdByStatus.get(getStatus());
		} catch (Exception e) {
		}
		return ret;
	}

	public boolean isGroup() {
		return csext.isGroup();
	}

	public String getFromGroupMemberToken() {
		// The sender is treated as a group member token only when the message carries a group.
		return dto.getGroup() != null ? dto.getSender() : null;
	}

	public String getFromGroupMemberSuperkey() {
		String ret = null;
		if (dto.getGroup() != null && dto.getRecipientOrg() != null && getFromGroupMemberToken() != null) {
			// Member superkey pairs the recipient org with the sender token; null if the group,
			// the org or the token is missing.
			ConversationSuperKey superkey = new ConversationSuperKey(dto.getRecipientOrg(), getFromGroupMemberToken());
			ret = superkey.getCompositeKey();
		} 
		return ret;
	}

	public String getGroupSuperkey() {
		String ret = null;
		if (dto.getGroup() != null && dto.getSenderOrg() != null && dto.getGroup() != null) {
			// Group superkey pairs the sender org with the group id; null when either is missing.
			ConversationSuperKey superkey = new ConversationSuperKey(dto.getSenderOrg(), dto.getGroup());
			ret = superkey.getCompositeKey();
		} 
		return ret;
	}

	public void setFromGroupMember(AccountEntityExt fromGroupMember) {
		this.fromGroupMember = fromGroupMember;
		this.isDirty = true;
	}

	public boolean isDirty() {
		return isDirty;
	}
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	public long getRowId() {
		return rowId;
	}
	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public boolean isUnreadMessage() {
		// A message without a delete time never counts as unread.
		boolean isUnexpired = dto.getDeleteAt() != null && dto.getDeleteAt().after(new Date());
		boolean isRecipient = !isFromMe();
		int statusAsInt = getStatusIdFromStatus(dto.getStatus());
		// Only New and Delivered count; a received message already marked Read, or carrying an
		// unknown status, is not unread.
		boolean isNewOrDelivered = statusAsInt == STATUS_NEW_ID || statusAsInt == STATUS_DELIVERED_ID;
	
		return isUnexpired && isRecipient && isNewOrDelivered;
	}

	/**
	 * A deleted message counts as expired. Without a server deleteAt, a bare ttl is read as
	 * minutes from client creation: "30" adds 30*60*1000 = 1800000 ms. A "<n> <unit>" ttl is read
	 * as getTtlAsMilliseconds reads it: "2 hours" adds 7200000 ms. An unparsable ttl adds 0.
	 */
	public boolean isExpired() {
		boolean expired = true;
		if (!isDeleted()) {
			Date hardDeleteAt = dto.getDeleteAt();
			if (hardDeleteAt == null) {
				//Doesn't have a hard delete, compute based on send time/TTL
				long ttl = 0;
				try {
					// A null ttl throws here and is swallowed, leaving ttl 0, so the message
					// expires at its client creation time.
					ttl = (dto.getTtl().indexOf(' ') == -1) ? Long.parseLong(dto.getTtl()) : getTtlAsMilliseconds()/(60*1000);
				} catch (Exception e) {
				}
				// ttl is in minutes at this point; dto.getClientCreatedOn must be non-null, as a
				// null value here is not caught.
				hardDeleteAt = new Date(dto.getClientCreatedOn().getTime() + ttl*60*1000);
				expired = hardDeleteAt.before(new Date());
			} else {
				//Use delete date from server
				expired = dto.getDeleteAt() != null && dto.getDeleteAt().before(new Date());
			}
		}
		return expired;
	}
	
	public Long getUpdateFrequency() {
		Long retobj;
		if (dto.getDeleteAt() == null) {
			retobj = TEN_MINUTE_MILLIS_OBJ;
		} else {
			long delay = dto.getDeleteAt().getTime() - System.currentTimeMillis();
			// Refresh interval tightens as the delete time nears: within 60 s (or up to 5 s past)
			// it is one second; otherwise under 5 minutes, including more than 5 s past, it is ten
			// seconds, e.g. a delay of 120000 ms; under an hour one minute; else ten minutes.
			if (delay < 60000L & delay > -5000) {
				retobj = ONE_SECOND_MILLIS_OBJ;
			} else if (delay < 300000L) {
				retobj = TEN_SECONDS_MILLIS_OBJ;
			} else if (delay < 3600000L) {
				retobj = ONE_MINUTE_MILLIS_OBJ;
			} else {
				retobj = TEN_MINUTE_MILLIS_OBJ;
			}
		}
		return retobj;
	}

	public int getSendRetries() {
		return sendRetries;
	}
	public void setSendRetries(int sendRetries) {
		this.sendRetries = sendRetries;
	}

	public boolean isSendError() {
		return isSendError;
	}
	public void setIsSendError(boolean isSendError) {
		this.isSendError = isSendError;
	}

	public boolean isSending() {
		// Reflects only the two timestamps, not the status string.
		return (sentToServer != null && receivedSendResponseFromServer == null);
	}
	
	public Date getSentToServer() {
		return sentToServer;
	}
	public void setSentToServer(Date sentToServer) {
		this.isDirty = true;
		this.sentToServer = sentToServer;
	}

	public Date getReceivedSendResponseFromServer() {
		return receivedSendResponseFromServer;
	}
	public void setReceivedSendResponseFromServer(Date receivedSendResponseFromServer) {
		this.isDirty = true;
		this.receivedSendResponseFromServer = receivedSendResponseFromServer;
	}

	public JSONObject toJson() {
		JSONObject j = new JSONObject();
		dto.toJson(j);
		try {
			// putOpt skips null values, so a missing conversation token writes no "cid" key.
			j.putOpt("cid", conversationToken);
			j.putOpt("isFromMe", isFromMe);
			j.putOpt("isSendError", isSendError);
			if (sentToServer != null) {
				j.putOpt("sentToServer", sentToServer.getTime());
			}
			if (receivedSendResponseFromServer != null) {
				j.putOpt("receivedSendResponseFromServer", receivedSendResponseFromServer.getTime());
			}
			j.putOpt("encrattready", encryptedAttachmentReady);
			// Local file names are written only while their ready flag is true, so a half-prepared
			// file is not restored as a path.
			if (encryptedAttachmentReady) {
				j.putOpt("encrattachmentLocalFile", encryptedAttachmentLocalFilename);
			}
			j.putOpt("decrattready", decryptedAttachmentReady);
			if (decryptedAttachmentReady) {
				j.putOpt("decrattachmentLocalFile", decryptedAttachmentLocalFilename);
			}
			j.putOpt("sendRetries", sendRetries);
		} catch (JSONException e) {
			TTLog.v(e);
		}
		return j;
	}

	public void fromJson(JSONObject j) {
		dto.fromJson(j);
		
		conversationToken = j.optString("cid", null);
		isFromMe = j.optBoolean("isFromMe", false);
		isSendError = j.optBoolean("isSendError", false);
		// Absent or zero timestamps leave the current fields untouched rather than clearing them.
		long sentToServerMillis = j.optLong("sentToServer", 0);
		if (sentToServerMillis > 0) {
			this.sentToServer = new Date(sentToServerMillis);
		}
		long receivedSendResponseFromServerMillis = j.optLong("receivedSendResponseFromServer", 0);
		if (receivedSendResponseFromServerMillis > 0) {
			this.receivedSendResponseFromServer = new Date(receivedSendResponseFromServerMillis);
		}
		
		// The saved status goes through the forward-only check, so it cannot move an already
		// advanced status backwards; a missing key gives null, which only replaces a status that
		// also maps to 0.
		String newStatusString = j.optString("statusString", null);
		setStatusIfAllowed(newStatusString);
		
		// File names are read whether or not their ready flags are set, and an absent key yields
		// null.
		encryptedAttachmentLocalFilename = j.optString("encrattachmentLocalFile", null);
		decryptedAttachmentLocalFilename = j.optString("decrattachmentLocalFile", null);
		encryptedAttachmentReady = j.optBoolean("encrattready", false);
		decryptedAttachmentReady = j.optBoolean("decrattready", false);
		sendRetries = j.optInt("sendRetries", 0);
	}

	public MessageDto getDto() {
		return dto;
	}

	public boolean isForwarded() {
		return dto.isForwarded();
	}

	public Date getUserViewedSendFailureOn() {
		return dto.getUserViewedSendFailureOn();
	}
	public void setUserViewedSendFailureOn(Date userViewedSendFailureOn) {
		this.isDirty = true;
		dto.setUserViewedSendFailureOn(userViewedSendFailureOn);
	}

	public String getOriginalSenderDisplayName() {
		return dto.getOriginal_sender_display_name();
	}

	@Override
	public void setOriginalSenderDisplayName(String originalSenderDisplayName) {
		// The name is stored on the dto, which is where the getter above reads it.
		dto.setOriginal_sender_display_name(originalSenderDisplayName);
	}
	
}
