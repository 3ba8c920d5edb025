/*
 * Keeps the client's message store and moves messages between it, the database and the server. At
 * construction, stored rows are loaded into conversation summaries held by the roster manager, so
 * every lookup scans those conversations. Incoming message and status stanzas are merged into
 * them, saved through MessagesDao and announced with a MessageDataStoreChange fired on the
 * service. Sending first resolves recipient tokens, then finds or builds a conversation, then
 * starts a SendMessageTask. A MessageUpdater thread paces UI progress refreshes, and during a
 * client advisory replay window, counters shared with process(MessageDto) batch UI refreshes and
 * database flushes.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Intent;
import android.content.SharedPreferences;

import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.daos.MessagesDao;
import com.sylelio.daos.TTMainDao;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageDto;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.CSVStringBuilder;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.mixpanel.InviteCoWorkersEvent;
import com.sylelio.mixpanel.MessageRecallEvent;
import com.sylelio.mixpanel.MessageSentEvent;
import com.sylelio.mixpanel.MessageViewedEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.newui.onboarding.RegFlowS1_AppLoadingActivity;
import com.sylelio.refactor.SendMessageTask;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingMessageStanza;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.StatusEntityDto;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupMessage;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Message;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_ClientAdvisory;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_GroupMessage;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Message;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_RemoteWipe;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AccountLookup;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_MessageStatus;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_GroupMessageStatus;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_MessageForward;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_MessageStatus;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_MessageStatus;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.RecallMessageResultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Works through the service reference handed to the superclass, which it uses for roster access,
 * stanza delivery, notifications and data-change events.
 */
public class ConversationManager extends SolmeRoServiceLet {

	/**
	 * Callback for the send workflow: sendSuccess gets the conversation the message was started
	 * in, and sendFailure is given for a wrong flow command or a message that could not be
	 * started.
	 */
	public interface SendMessageToConversationsResult {
		public void sendSuccess(Conversation c);
		public void sendFailure();
	}
	
	/**
	 * Callback for forwarding. When the recipients are groups, each target conversation is
	 * forwarded separately, so fwdSuccess or fwdFailure can arrive several times for one call.
	 */
	public interface ForwardMessageToConversationsResult {
		public void fwdSuccess(Conversation c);
		public void fwdFailure();
	}
	
	/**
	 * Receives either every recipient with a super token plus their display names joined by ", ",
	 * or an empty list when any lookup failed.
	 */
	public interface GetSuperTokensForAllRecipientsResult {
		public void result(List<Recipient> out, String potentialGroupName);
	}
	/**
	 * Receives the found or created conversation, or null when group creation failed.
	 */
	private interface BuildConversationFromRecipientsWhichAllHaveSuperTokensResult {
		public void result(ConversationSummaryExt c);
	}
	
	private interface AddToRosterResult {
		public void success(Conversation c);
		
		public void failure();
	}
	
	
	/**
	 * photoType, isResend and deviceID are copied into each sent or forwarded analytics event;
	 * isResend is reset to false after every event, so a resend flag covers one event only.
	 */
	public String photoType=null;
	public Boolean isResend= false;
	public String deviceID=null;

	/**
	 * Sleep bounds for MessageUpdater: refreshes are at least 1000 ms apart, and the longest
	 * normal sleep is 1000*60*10 = 600000 ms (10 minutes).
	 */
	public static final long MIN_UPDATE_FREQUENCY_MILLIS = 1000L;
	public static final long MAX_UPDATE_FREQUENCY_MILLIS = 1000L * 60L * 10L;
	/**
	 * Fixed sleep used while the service is in power save state: 1000*60*30 = 1800000 ms (30
	 * minutes).
	 */
	public static final long PWRSAVE_UPDATE_FREQUENCY_MILLIS = 1000L * 60L * 30L;
	/**
	 * Timeout given to every stanza result handler created here, 10 seconds.
	 */
	private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;
	/**
	 * Created and started in the constructor; woken whenever a message is added, read or power
	 * save ends.
	 */
	MessageUpdater messageUpdaterThread = null;
	
	// This is for keeping track of messages which failed delivery on first attempt
	private Map<String,MessageExt> failedMessages = new ConcurrentHashMap<String,MessageExt>();
	
	/**
	 * Messages are loaded before the updater starts, so its first pass already sees the stored
	 * messages. The roster manager must already hold its conversations, since each row is attached
	 * to one of them.
	 */
	public ConversationManager(SolmeRoService tts) {
		super(tts);
		loadMessagesFromDB(null);
		
		messageUpdaterThread = new MessageUpdater();
		messageUpdaterThread.setName("ConversationManager.MessageUpdater");
		messageUpdaterThread.start();
		
		deviceID = TTDeviceInfo.i().getDeviceID(tts.getBaseContext());
	}
	
	/**
	 * Turns stored rows into MessageExt objects inside their conversations. Rows without a "cid"
	 * are deleted, while rows whose conversation is not in the roster are only logged and stay in
	 * the database. Recently failed sends are put back into failedMessages so they can be offered
	 * for retry.
	 */
	private void loadMessagesFromDB(List<Integer> rowIds) {
		Date now1 = new Date();
		TTLog.v("TTSTAT", "CMGR:CTOR:START");
		RosterManager rmgr = tts.getRosterManager();
		MessagesDao mDao = new MessagesDao(tts);
		List<TTMainDao.DBRow> rows = mDao.getRows(rowIds);
		int rowidcnt = 0;
		// A null result becomes an empty list, so the loop runs zero times and the logged count
		// stays 0.
		if (null != rows) {
			rowidcnt = rows.size();
		} else {
			rows = Collections.emptyList();
		}
		// Splits the timing log: T1 covers the database read and T2 covers building the objects.
		Date now2 = new Date();
		for (TTMainDao.DBRow r : rows) {
			String superKey = r.superKey;
			JSONObject jsonObj = r.json;
			long rowId = r.id;
			String conversationToken = jsonObj.optString("cid",null);
			// A row with no conversation token cannot be attached anywhere, so it is removed from
			// the database.
			if (conversationToken == null) {
				MessagesDao mDao2 = new MessagesDao(tts);
				mDao2.deleteRow(rowId);
			} else {
				ConversationSuperKey conversationSuperKey = new ConversationSuperKey(conversationToken);
				ConversationSummaryExt csumext = rmgr._getConversationSummaryExt(conversationSuperKey);
				if (null != csumext) {
					// A fresh dto is filled from the stored JSON, and the stored row id is kept on
					// the message.
					MessageDto msgdto = new MessageDto();
					MessageExt msgext = new MessageExt(csumext, msgdto);
					msgext.setRowId(rowId);
					msgext.fromJson(jsonObj);
					csumext.addMessage(msgext);
					
					int msgStatusId = msgext.getStatusIdFromStatus();
					Date clientCreatedOn = msgext.getCreatedOn();
					if(clientCreatedOn !=null){
						 Date cDate = new Date();
						// Age in whole minutes. A send-failed message created 30 minutes ago is
						// tracked again, while one created 56 minutes ago is not; a message with
						// no creation date is never tracked.
						long diff = cDate.getTime() - clientCreatedOn.getTime();
						long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
						if (msgStatusId == MessageExt.STATUS_SEND_FAILED_ID && minutes <= 55) {
							failedMessages.put(msgext.getClientIdOrServerId(), msgext);
						}
					}			
					
					// Group messages get their sender resolved to a roster member when the roster
					// knows the token.
					String senderToken = msgext.getFromGroupMemberToken();
					if (senderToken != null) {
						AccountEntityExt gm = tts.getRosterManager().getGroupMemberByToken(senderToken);
						if (gm != null) {
							msgext.setFromGroupMember(gm);
						}
					}
					// Expired messages are still added to the conversation here; they are only
					// logged.
					if (msgext.isExpired()) {
						TTLog.v("TTERR", "CM-CTOR:EXPIRED-MSG CONV:cid="+r.id+",key="+conversationSuperKey.getCompositeKey()+",id="+r.id+",key="+r.superKey+",j="+r.json);
					}
				} else {
					TTLog.v("TTERR", "CM-CTOR:MISSING CONV:cid="+r.id+",key="+conversationSuperKey.getCompositeKey()+",id="+r.id+",key="+r.superKey+",j="+r.json);
				}
			}
		}
		Date now3 = new Date();
		long t1 = (now2.getTime() - now1.getTime());
		long t2 = (now3.getTime() - now2.getTime());
		TTLog.v("TTSTAT", "CMGR:CTOR:END: T1="+t1+": T2="+t2+": MSGSST#="+rowidcnt);
	}
	
	/**
	 * Keyed by client-or-server id, so adding the same message again replaces the earlier entry.
	 */
	public void addFailedMessage(MessageExt msgext) {		
		failedMessages.put(msgext.getClientIdOrServerId(),msgext);		
	}
	
	public void deleteFailedMessage(String msgid) {		
		failedMessages.remove(msgid);
	}
	
	/**
	 * Returns the concurrent map itself, so changes made by a caller act on this manager's state.
	 */
	public Map<String,MessageExt> getFailedMessages() {
		return failedMessages;
	}
	
	public int getFailedMessagesCount() {
		return this.failedMessages.size();
	}

	/**
	 * Leaving power save interrupts the updater so it recomputes its sleep instead of finishing a
	 * 30-minute wait.
	 */
	public synchronized void powerSaveStateUpdated(boolean withinPowerSaveState) {
		if (withinPowerSaveState == false) {
			messageUpdaterThread.wakeUp();
		}
	}
	
	/**
	 * Linear scan over every conversation in the roster; the first match is returned, and a null
	 * id gives null.
	 */
	public MessageExt getMessageById(String id) {
		MessageExt m = null;
		if (id != null) {
			Collection<ConversationSummaryExt> allconvs = tts.getRosterManager()._getConversationsCollection();		
			for (ConversationSummaryExt csext: allconvs) {				
				m = csext.getMessageById(id);				
				if (m != null) {
					break;
				}
			}
		}
		return m;
	}
	
	/**
	 * Builds the conversation key from the dto. Group messages use sender org plus group; direct
	 * messages use the other party, which is the recipient when the message is from me and the
	 * sender otherwise. The message is then looked up by its client id.
	 */
	public MessageExt getMessageById(MessageDto msgdto, boolean isFromMe) {
		MessageExt ext = null;
		if (msgdto != null) {
			if (msgdto.getGroup() != null) {
				ConversationSuperKey cskey = new ConversationSuperKey(msgdto.getSenderOrg(), msgdto.getGroup());
				ConversationSummaryExt csext = tts.getRosterManager().getConversationBySuperkey(cskey, 1);
				if (csext != null) {
					ext = csext.getMessageById(msgdto.getTTIdFromClient());
				}
			} else {
				ConversationSuperKey cskey = null;
				if(isFromMe){
					cskey = new ConversationSuperKey(msgdto.getRecipientOrg(), msgdto.getRecipient());
				} else {
					cskey = new ConversationSuperKey(msgdto.getSenderOrg(), msgdto.getSender());
				}
				ConversationSummaryExt csext;
				// Distribution-list messages and plain direct messages are looked up with
				// different selectors passed to getConversationBySuperkey.
				if (msgdto.isDistributionList()) {
					csext = tts.getRosterManager().getConversationBySuperkey(cskey, 2);
				} else {
					csext = tts.getRosterManager().getConversationBySuperkey(cskey, 0);
				}
				if (csext != null) {
					ext = csext.getMessageById(msgdto.getTTIdFromClient());
				}
			}
		}
		return ext;
	}

	/**
	 * Does nothing for a message with no conversation.
	 */
	public void putMessageById(MessageExt m) {
		ConversationSummaryExt csext = m.getConversation();
		if (null != csext) {
			csext.updateMessage(m);
		}
	}
	
	/**
	 * Same as deleteMessageSilently, plus a deleted-message event for listeners.
	 */
	public void deleteMessage(MessageExt m) {
		deleteMessageSilently(m);
		MessageDataStoreChange dataChange = new MessageDataStoreChange();
		dataChange.addMessageDeleted(m);
		tts.fireMessageDataStoreChanged(dataChange);
	}
	
	/**
	 * Removes the database row, then the in-memory entry, then any decrypted and encrypted
	 * attachment files that are ready. A null message is ignored, and the boolean returned by
	 * File.delete is not checked.
	 */
	public void deleteMessageSilently(MessageExt m) {
		if (m != null) {
			tts.deleteDbMessage(m);
			ConversationSummaryExt c = m.getConversation();
			c.deleteMessage(m);
			if (m.hasAttachment()) {
				if (m.isDecryptedAttachmentReady()) {
					File dlFile = new File(m.getDecryptedAttachmentLocalFilename());
					dlFile.delete();				
				}
				if (m.isEncryptedAttachmentReady()) {
					File dlFile = new File(m.getEncryptedAttachmentLocalFilename());
					dlFile.delete();				
				}
			}
		}
	}

	/**
	 * Applies a server result for a message already in the store. The message is looked up by
	 * client id, then by server id, but only when that id is positive. Only the attachment
	 * reference and URL are taken from the reply, and an unknown message is ignored.
	 */
	public void process(IncomingIQResult_Message messageIq) {
		MessageDto msgdto = messageIq.getXmppMessageData();
		// Stanzas with source 1 must pass the visibility check before anything is stored.
		if (messageIq.getSrc() == 1) {
			if (! currentUserAllowedToSeeMessage(msgdto)) {
				return;
			}
		}
		MessageExt msgext = getMessageById(msgdto.getTTIdFromClient());
		if (msgext == null && msgdto.getTTIdFromServer() > 0) {
			msgext = getMessageById(Long.toString(msgdto.getTTIdFromServer()));
		}
		if (msgext != null) {
			// Only the attachment fields are taken from the received dto:
			//  AttachmentReference
			//  AttachmentUrl
			String attachmentReference = msgdto.getAttachmentReference();
			if (attachmentReference != null)
				msgext.dto.setAttachmentReference(attachmentReference);
			String attachmentUrl = msgdto.getAttachmentUrl();
			if (attachmentUrl != null)
				msgext.dto.setAttachmentUrl(attachmentUrl);
			new MessagesDao(tts).save(msgext);
		}
	}

	/**
	 * Merges the server's reply to a forward. The original message must still be in the store,
	 * because its attachment fields are copied into the reply data before it goes through the
	 * normal incoming path.
	 */
	public void process(OutgoingIQSet_MessageForward fwdMsg, IncomingMessageStanza messageIq) {
		MessageExt origMsgExt = getMessageById(fwdMsg.getOriginalMessageID());
		// Copy the attachment data from the original message
		MessageDto messageData = messageIq.getXmppMessageData();
		messageData.setAttachmentMimeType(origMsgExt.dto.getAttachmentMimeType());
		messageData.setAttachmentFileSize(origMsgExt.dto.getAttachmentFileSize());
		messageData.setAttachmentReference(origMsgExt.dto.getAttachmentReference());
		messageData.setAttachmentUrl(origMsgExt.dto.getAttachmentUrl());
		if (messageIq.getSrc() == 1) {
			if (! currentUserAllowedToSeeMessage(messageData)) {
				return;
			}
		}
		process(messageData);
	}
	
	/**
	 * Same gate and hand-off as the other process overloads; only the stanza type differs.
	 */
	public void process(IncomingIQSet_Message messageIq) {
		MessageDto messageData = messageIq.getXmppMessageData();
		if (messageIq.getSrc() == 1) {
			if (! currentUserAllowedToSeeMessage(messageData)) {
				return;
			}
		}
		process(messageData);
	}
	
	public void process(IncomingIQSet_GroupMessage messageIq) {
		MessageDto messageData = messageIq.getXmppMessageData();
		if (messageIq.getSrc() == 1) {
			if (! currentUserAllowedToSeeMessage(messageData)) {
				return;
			}
		}
		process(messageData);
	}
	
	public void process(IncomingIQResult_GroupMessage messageIq) {
		MessageDto messageData = messageIq.getXmppMessageData();
		if (messageIq.getSrc() == 1) {
			if (! currentUserAllowedToSeeMessage(messageData)) {
				return;
			}
		}
		process(messageData);
	}
	
	public boolean currentUserAllowedToSeeMessage(MessageDto messageData) {
		boolean ret = false;
		String myToken = SharedPrefsManager.i().getMyAccountToken(tts);
		if (myToken != null) {
			String groupToken = messageData.getGroup();
			if (groupToken == null) {
				if (myToken.equals(messageData.getSender())) {
					ret = true;
				} else if (myToken.equals(messageData.getRecipient())) {
					ret = true;
				}
			} else {
				// If we're in the group then OK
				RosterManager rmgr = tts.getRosterManager();
				if (rmgr.isContactInRoster(new ConversationSuperKey(groupToken))) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Applies a list of delivery statuses to stored messages. Every message that changes is
	 * collected, and one updated-message event is fired at the end, only when the set is not
	 * empty.
	 */
	public void processMessageStatus(Vector<StatusEntityDto> statusList) {
		Set<MessageExt> updatedMessages = new HashSet<MessageExt>();
		for(StatusEntityDto se : statusList){
			MessageExt m = getMessageById(se.getClientid());
			// The message may still be stored under its request id. It is deleted first, while its
			// old key still finds it, then re-keyed to the server's client id, cleared of its send
			// error, given the new status, re-added and saved.
			if (m == null && se.getMsgReqid() != null) {
				m = getMessageById(se.getMsgReqid());
				if (m != null) {
					ConversationSummaryExt csext = m.getConversation();
					tts.getConversationManager().deleteMessageSilently(m);
					m.dto.setTTIdFromClient(se.getClientid());
					m.setIsSendError(false);
					m.setStatusIfAllowed(se.getStatus());
					csext.addMessage(m);
					new MessagesDao(tts).save(m);
				}
			}
			if (m == null) continue;
			// A recalled status removes the message and fires its own deleted event at once.
			if (se.isRecalled()) {
				deleteMessage(m);
				continue;
			}			
			String myToken;
			String senderToken;
			String newStatus;
			String senderOrg;
			String recipientToken;
			String recipientOrg;
			String groupToken;
			boolean isFromMe;
			String conversationToken;
			String conversationOrg;
			boolean isGroup;
			
			boolean statusChanged;
			
			// For these messages, "Read" always calls markAsRead, whatever setStatusIfAllowed
			// would allow; any other status is applied only when allowed.
			if (m.isDor()) {
				if ("Read".equals(se.getStatus())) {
					m.markAsRead(this);
					updatedMessages.add(m);
					m.setDirty(true);
					new MessagesDao(tts).save(m);
					putMessageById(m);
				} else {					
					newStatus = se.getStatus();
					statusChanged = m.setStatusIfAllowed(newStatus);
					if(statusChanged){
						
						updatedMessages.add(m);
						m.setDirty(true);
						new MessagesDao(tts).save(m);
						putMessageById(m);
					}
				}
			} else {

				newStatus = se.getStatus();
				statusChanged = m.setStatusIfAllowed(newStatus);
				// A refused or unchanged status is neither saved nor reported.
				if(!statusChanged) {
					continue;
				}
				m.setDirty(true);
				new MessagesDao(tts).save(m);
				putMessageById(m);
				updatedMessages.add(m);				
				
				myToken = SharedPrefsManager.i().getMyAccountToken(tts);
				// With no account token the method returns at once, so later entries and the final
				// event are skipped.
				if (myToken == null) return;
							
				senderToken = m.dto.getSender();
				senderOrg = m.dto.getSenderOrg();
				recipientToken = m.dto.getRecipient();
				recipientOrg = m.dto.getRecipientOrg();
				groupToken = m.dto.getGroup();
				isGroup = (TTUtil.isEmpty(groupToken) ? false : true);
	
				isFromMe = myToken.equals(senderToken);
				
				/* The conversation status is only updated for non-group messages */
				
				if(!isGroup ) {
					if (isFromMe) {
						conversationToken = recipientToken;
						conversationOrg = senderOrg;
					} else {
						conversationToken = senderToken;
						conversationOrg = recipientOrg;
					}
					ConversationSuperKey conversationSuperKey = new ConversationSuperKey(conversationOrg, conversationToken);
					ConversationSummaryExt csext = tts.rosterManager._getConversationSummaryExt(conversationSuperKey);
					if (csext != null) {
						csext.updateMessageStatus(newStatus, m.getClientIdOrServerId());
					}
				}
			}
		}
		
		// Fire conversation data store changed events
		
		MessageDataStoreChange dataChange = new MessageDataStoreChange();
		// The set holds each message once even when the list updated it several times.
		for (MessageExt m : updatedMessages) {
			dataChange.addMessageUpdated(m);
		}
		
		if( dataChange.getMessagesUpdated() !=null && !dataChange.getMessagesUpdated().isEmpty()){
			tts.fireMessageDataStoreChanged(dataChange);	
		}		
	}

	
	/**
	 * Applies group statuses. Recalls delete the message whatever account the entry names; other
	 * entries apply only when their account id equals my token. A matched message is saved and
	 * pushed to its conversation even when the status did not change, and the event is fired even
	 * when empty.
	 */
	public void processGroupMessageStatus(Vector<StatusEntityDto> statusList){
		Set<MessageExt> updatedMessages = new HashSet<MessageExt>();
		MessageDataStoreChange dataChange = new MessageDataStoreChange();
		for(StatusEntityDto se : statusList){
			MessageExt m = getMessageById(se.getClientid());
			if (se.isRecalled()) {
				if (m != null) {
					deleteMessage(m);
				}
				continue;
			}
			String statusAccountToken = se.getAccountid();
			String myAccountToken = SharedPrefsManager.i().getMyAccountToken(tts);
			if(statusAccountToken == null || statusAccountToken.isEmpty()) {
				continue; 
			}
			if(myAccountToken == null || myAccountToken.isEmpty()) {
				continue; 
			}
			if(statusAccountToken.equals(myAccountToken)) {
				if (m != null) {
					String newStatus = se.getStatus();
					boolean StatusHasChanged= m.setStatusIfAllowed(newStatus);
					if(StatusHasChanged){
						updatedMessages.add(m);
						dataChange.addMessageUpdated(m);
					}	
					new MessagesDao(tts).save(m);
					m.getConversation().updateMessage(m);
				}
			}
		}
		tts.fireMessageDataStoreChanged(dataChange);
	}
	
	/**
	 * Advisory counters: offlineMessagesCount comes from the replay start stanza, and
	 * offlineMessagesRcvd counts calls to process(MessageDto).
	 */
	private int offlineMessagesCount = 0;
	/**
	 * Reset only by processClientAdvisory at the start of a replay window.
	 */
	private int offlineMessagesRcvd = 0;
	/**
	 * Stores one incoming message. Inside the advisory window the UI is refreshed only on every
	 * 128th message (128, 256, ...); outside it, on each one. dataChange stays null when not
	 * refreshing, so every use of it is guarded by refreshUI.
	 */
	private void process(MessageDto msgdto) {
		boolean refreshUI;
		offlineMessagesRcvd++;
		if (withinClientAdvisoryWindow) {
			if (offlineMessagesRcvd % 128 == 0) {
				refreshUI = true;
			} else {
				refreshUI = false;
			}
		} else {
			refreshUI = true;
		}
		MessageDataStoreChange dataChange = null;
		if (refreshUI) {
			dataChange = new MessageDataStoreChange();
		}
		ConversationSummaryExt csext;
		
		String myToken = SharedPrefsManager.i().getMyAccountToken(tts);
		// The counter has already been incremented even when no token is stored and nothing is
		// saved.
		if (myToken == null) return;
		
		RosterManager rmgr = tts.getRosterManager();
					
		String senderToken = msgdto.getSender();
		String senderOrg = msgdto.getSenderOrg();
		String recipientToken = msgdto.getRecipient();
		String recipientOrg = msgdto.getRecipientOrg();
		String groupToken = msgdto.getGroup();
		String conversationToken;
		String conversationOrg;
		boolean isGroup = (TTUtil.isEmpty(groupToken) ? false : true);

		boolean isFromMe = myToken.equals(senderToken);
		boolean isRecalled = msgdto.isRecalled();
		// Recalled messages and messages without a sender org are not stored at all.
		if (!isRecalled) {
			if(senderOrg != null) {
				try {
					// A group message is keyed by its group token with the sender org; direct
					// messages follow the same other-party rule as processMessageStatus.
					if (isGroup) {
						conversationToken = groupToken;
						conversationOrg = senderOrg;
					} else if (isFromMe) {
						conversationToken = recipientToken;
						conversationOrg = senderOrg;
					} else {
						conversationToken = senderToken;
						conversationOrg = recipientOrg;
					}
					ConversationSuperKey superKey = new ConversationSuperKey(conversationOrg, conversationToken);
					csext = rmgr._getConversationSummaryExt(superKey);
					// An unknown conversation gets a summary with an empty name, and its details
					// are fetched asynchronously. A conversation whose token is my own is never
					// created, and that message is dropped.
					if (csext == null) {
						if (conversationToken.equals(myToken)) {
							// No conversation is created with ourselves
							return;
						} else if (isGroup) {
							csext = rmgr._createGroupSummary(superKey, "");
							rmgr._fetchGroupDetails(superKey);
						} else {
							csext = rmgr._createAccountSummary(superKey, "");
							rmgr._fetchAccountDetails(superKey);
						}
						if (refreshUI) {
							dataChange.addConversationUpdated(csext);
						}
					}
					
					// At this point we know there is a conversation in the roster so we need to check if the message must be added
					MessageExt msgext= null;
						// Looked up by the dto's key first, then by server id when that id is
						// positive.
						msgext = getMessageById(msgdto, isFromMe);
						if (msgext == null && msgdto.getTTIdFromServer() > 0) {
							msgext = getMessageById(Long.toString(msgdto.getTTIdFromServer()));
						}
					// My own message coming back keeps the stored copy; only the time of the
					// server's answer is stamped, and only once, when it was sent but not yet
					// answered.
					if (isFromMe && msgext != null) {
						if (msgext.getSentToServer() != null && msgext.getReceivedSendResponseFromServer() == null) {
							msgext.setReceivedSendResponseFromServer(new Date());
						}
						
						new MessagesDao(tts).save(msgext);
						if (refreshUI) {
							dataChange.addMessageUpdated(msgext);
						}
					} else {
						// A received copy replaces any stored one with a MessageExt built from the
						// incoming dto, keeping the old row id.
						if (msgext != null) {
							long origRowId = msgext.getRowId();
							msgext = new MessageExt(csext, msgdto);
							msgext.setRowId(origRowId);
						} else {
							msgext = new MessageExt(csext, msgdto);
						}
					
						msgext.setIsFromMe(isFromMe);
						if (refreshUI) {
							dataChange.addMessageCreated(msgext);
						}
						
						if (isFromMe) {
							msgext.setStatusIfAllowed("Sent");
						}
					
						// A new incoming message is marked delivered, and a "Delivered" receipt is
						// sent as a REST status signed with the stored REST key and secret.
						if (!isFromMe) {
							if ("New".equals(msgext.dto.getStatus())) {
								msgext.markAsDelivered();
								String key = SharedPrefsManager.i().getRestKey(tts);
								String secret = SharedPrefsManager.i().getRestSecret(tts);
								OutgoingRest_MessageStatus status = new OutgoingRest_MessageStatus(msgext.getClientId(), "Delivered", key, secret);
								status.setId(tts.xmppSvc.nextID());
								tts.deliverStanza(status);
							}
						}
					
						// If
						//  - this conversation is open
						//  - this is not from me
						//  - the UI is in the foreground
						//  - the screen is ON
						// ...then set the read flag on it and send the read status
						
						if (tts.getOpenConversations().contains(csext)) {
							if (!isFromMe) {
								if (tts.isUIForegrounded()) {
									if (tts.isScreenOn()) {
										msgext.markAsRead(this);										
										String key = SharedPrefsManager.i().getRestKey(tts);
										String secret = SharedPrefsManager.i().getRestSecret(tts);
										OutgoingRest_MessageStatus status = new OutgoingRest_MessageStatus(msgext.getClientId(), "Read", key, secret);
										status.setId(tts.xmppSvc.nextID());
										tts.deliverStanza(status);
									}								
								}
							}							
						}
						// Add to summary extension and sort the conversations
						if (csext.addMessage(msgext)) {
							// addMessage returning true is taken as a change in conversation
							// order, which is flagged only when refreshing.
							if (refreshUI) {
								dataChange.setConversationOrderChanged();
							}
						}

						putMessageById(msgext);

						// Group messages get their sender resolved or created as a group member.
						if (isGroup) {
							if (! TTUtil.isEmpty(senderToken)) {
								AccountEntityExt member = rmgr.getOrCreateGroupMemberFromToken(senderToken);
								msgext.setFromGroupMember(member);
							}
						}
						
						if (refreshUI) {
							dataChange.addConversationUpdated(csext);
						}
					}
					
					// Update notifications outside the advisory window
					if (!isWithinClientAdvisoryWindow()) {
						// Notifications are not updated during the replay window.
						tts.getUserNotifMgr().updateNotifications(msgext, tts);
					}
					
					// A negative row id is taken to mean the conversation has not been stored yet,
					// for example one created above, so it is saved before the message.
					if (csext.dto.getRowId() < 0) {
						ConversationsSummaryDao csDao = new ConversationsSummaryDao(tts);
						csDao.save(csext);
					}
					new MessagesDao(tts).save(msgext);

					
					if (refreshUI) {
						tts.fireMessageDataStoreChanged(dataChange);
					}
					
					// Wakes the updater so the new message's timing is picked up without waiting
					// out the current sleep.
					messageUpdaterThread.wakeUp();

				} catch (IllegalArgumentException e) {
					TTLog.v("MAJOR ERROR. Bad token or org set for message");
					return;
				}
				// Inside the window the database is closed only on every 512th message; outside
				// it, after every message.
				if (withinClientAdvisoryWindow) {
					if (offlineMessagesRcvd % 512 == 0) {
						// Flush per 512 messages
						new MessagesDao(tts).closeDB();
					}
				} else {
					new MessagesDao(tts).closeDB();
				}
			}
		}
	}

	/**
	 * Every expired message is deleted with its own deleted event.
	 */
	public void deleteAllExpiredMessages(Conversation conversationObjNew) {
		for (Message m : conversationObjNew.getMessages()) {
			if (m.isExpired()) {			
				deleteMessage((MessageExt)m);
			}
		}
	}

	public void deleteAllMessages(Conversation conversationObjNew) {
		for (Message m : conversationObjNew.getMessages()) {
				deleteMessage((MessageExt)m);
		}
	}
	
	/**
	 * Incoming messages not yet read are marked read, saved and recorded as viewed. The "Read"
	 * receipts are sent in a second loop, after all local updates are done.
	 */
	public void markAllMessagesRead(Conversation conversationObjNew) {
		if (conversationObjNew != null) {
			conversationObjNew.getUnreadCount();
			ArrayList<String> clientIDs = new ArrayList<String>();
			for (Message msg : conversationObjNew.getMessages()) {
				MessageExt m = (MessageExt)msg;		
					if ((! m.isFromMe()) && (! m.isRead())) {
						clientIDs.add(m.getClientId());
						MixpanelManager.recordEvent(tts, new MessageViewedEvent(m));
						m.markAsRead(this);
						new MessagesDao(tts).save(m);
					}
			}
			for (String clientID: clientIDs) {
				String key = SharedPrefsManager.i().getRestKey(tts);
				String secret = SharedPrefsManager.i().getRestSecret(tts);
				OutgoingRest_MessageStatus status = new OutgoingRest_MessageStatus(clientID, "Read", key, secret);
				status.setId(tts.xmppSvc.nextID());
				tts.deliverStanza(status);
			}
		}
	}
	
	/**
	 * A failed send of my own is stamped with the time the user saw the failure, once. Failure
	 * notifications are refreshed even when nothing changed.
	 */
	public void markAllFailedMessagesAsViewed(Conversation conversationObjNew) {
		if (conversationObjNew != null) {
			for (MessageExt m: conversationObjNew.getMessages()) {
				if (m.isFromMe()) {
					boolean sendError = m.hasSendError();
					boolean alreadyViewed = m.getUserViewedSendFailureOn() != null;										
					if (sendError && !alreadyViewed) {
						m.setUserViewedSendFailureOn(new Date());
						new MessagesDao(tts).save(m);
					}
				}
			}
			tts.getUserNotifMgr().updateFailedNotifications(tts);
		}
	}
	
	/**
	 * Requests fresh statuses when my sent messages (not failed or deleted) look out of order.
	 * After sorting, the walk compares each status id with the one just before it: 3,3,2 needs no
	 * recheck, while 2,3 does. A recheck asks for every message whose status is not read.
	 */
	public void checkIfStatusReRequestNeeded(Conversation conversation) {
		if (conversation != null) {
			SortedSet<MessageExt> messages = conversation.getMessages();
			ArrayList<MessageExt> myMessages = new ArrayList<MessageExt>();
			Iterator<MessageExt> iterator = messages.iterator();
			MessageExt message;
			while(iterator.hasNext()){
				message = iterator.next();
				if(message.isFromMe() && message.getStatusIdFromStatus() != MessageExt.STATUS_SEND_FAILED_ID && message.getStatusIdFromStatus() != MessageExt.STATUS_DELETED_ID){
					myMessages.add(message);
				}
				Collections.sort(myMessages);
			}
			boolean messagesNeedRecheck = false; 
			Integer lowestStatusSoFar=null;
			iterator = myMessages.iterator();
			while(iterator.hasNext()){
				message = iterator.next();
				if(lowestStatusSoFar == null) {
					lowestStatusSoFar = message.getStatusIdFromStatus();
				}else {
					int currentMessageStatus = message.getStatusIdFromStatus();
					if(currentMessageStatus > lowestStatusSoFar) {
						messagesNeedRecheck = true;
						break;
					}
					lowestStatusSoFar = currentMessageStatus;
				}
			}
			if(myMessages.isEmpty() || !messagesNeedRecheck) {
			return;
			} else {
			OutgoingIQGet_MessageStatus rerequestStanza = new OutgoingIQGet_MessageStatus();
			rerequestStanza.setId(tts.xmppSvc.nextID());
			iterator = myMessages.iterator();
			while(iterator.hasNext()){
				MessageExt msgext = iterator.next();
				if(msgext.getStatusIdFromStatus() != MessageExt.STATUS_READ_ID) {
					rerequestStanza.addStatus(msgext.getClientIdOrServerId());
				}
			}
			// send out re-requst IQ message STANZA
			if (rerequestStanza.getStatusListSize() > 0) {
				tts.deliverStanza(rerequestStanza);
				} else {
				return;			
				}
			}	
		}
	}
	
	/**
	 * The same check over every conversation at once. Collections.sort can throw
	 * IllegalArgumentException when compareTo breaks its contract; that is logged, and the check
	 * goes on with the list as it stands.
	 */
	public void checkIfStatusReRequestNeeded() {
		ArrayList<Message> myMessages = new ArrayList<Message>();
		Collection<ConversationSummaryExt> allconvs = tts.getRosterManager()._getConversationsCollection();		
		for (ConversationSummaryExt csext: allconvs) {
			SortedSet<MessageExt> allMessages = csext.getMessages();	
			for (MessageExt msg: allMessages) {
				MessageExt msgext = msg;
				if (msgext.isFromMe() && msgext.getStatusIdFromStatus() != MessageExt.STATUS_SEND_FAILED_ID  && msgext.getStatusIdFromStatus() != MessageExt.STATUS_DELETED_ID) {
						myMessages.add(msgext);
				}
			}
		}
		try {
		Collections.sort(myMessages);
		} catch (IllegalArgumentException ex) {
			TTLog.v(ex);
		}
		boolean messagesNeedRecheck = false; 
		Integer lowestStatusSoFar=null;
		for (Message message : myMessages) {
			if(lowestStatusSoFar == null) {
				lowestStatusSoFar = message.getStatusIdFromStatus();
			} else {
				int currentMessageStatus = message.getStatusIdFromStatus();
				if(currentMessageStatus > lowestStatusSoFar) {
					messagesNeedRecheck = true;
					break;
				}
				lowestStatusSoFar = currentMessageStatus;
			}
		}
		if(myMessages.isEmpty() || !messagesNeedRecheck) {
			return;
		} else {
			OutgoingIQGet_MessageStatus rerequestStanza = new OutgoingIQGet_MessageStatus();
			rerequestStanza.setId(tts.xmppSvc.nextID());
			for (Message msg : myMessages) {
				MessageExt msgext = (MessageExt) msg;
				if(msgext.getStatusIdFromStatus() != MessageExt.STATUS_READ_ID) {
					rerequestStanza.addStatus(msgext.getClientIdOrServerId());
				}
			}
			// send out re-requst IQ message STANZA
			if (rerequestStanza.getStatusListSize() > 0) {
				tts.deliverStanza(rerequestStanza);
			}
		}
	}
	
	/**
	 * Conversations with no matching account are skipped, so the result can be shorter than the
	 * input.
	 */
	private List<AccountEntityExt> getAccountsFromConversations(List<Conversation> conversations) {
		List<AccountEntityExt> ret = new ArrayList<AccountEntityExt>(conversations.size());
		for (Conversation c : conversations) {
			AccountEntityExt a = tts.getRosterManager().getAccountBySuperkey(c.getCompositeKey());
			if (a != null) {
				ret.add(a);
			}
		}
		return ret;
	}

	/**
	 * The body is a single space. Success is reported at once when sendMessage returns an id; a
	 * null id is reported as a failure.
	 */
	public String sendAttachmentMessage(
			Conversation currentConversation,
			byte[] attachment,
			String mime,
			ConversationManager.SendMessageToConversationsResult result) {
		String msgId = sendMessage((ConversationSummaryExt)currentConversation," ", attachment, mime, null, null);
		if (result != null && msgId != null) result.sendSuccess(currentConversation);
		else if (result != null) result.sendFailure();
		return msgId;
	}
	
	
	/**
	 * Resolves a super token for every recipient. Those with a token pass straight through; the
	 * rest are looked up one stanza each, matched back by stanza id. The result is given once: the
	 * full list, or an empty list when a lookup fails or times out.
	 */
	public void getSuperTokensForAllRecipients(final List<Recipient> in, final GetSuperTokensForAllRecipientsResult result) {
		final List<Recipient> out = new ArrayList<Recipient>();
		final Map<String, Recipient> recipientsByStanzaId = new HashMap<String, Recipient>();
		final CSVStringBuilder potentialGroupName = new CSVStringBuilder(", ");
		// Guards the callback so the result is given at most once, even though handlers run later
		// and may fail or time out separately.
		final AtomicBoolean answered = new AtomicBoolean(false);
		try {
		for (final Recipient r : in) {
			// A recipient without a non-empty super token is looked up by email, phone and display
			// name.
			if (r == null || r.getSuperToken() == null || TTUtil.isEmpty(r.getSuperToken().getToken())) {
				final OutgoingIQGet_AccountLookup outStanza = new OutgoingIQGet_AccountLookup();
				final String stanzaId = XmppManager.getInstance().nextID();
				outStanza.setId(stanzaId);
				// Maps the stanza id to its recipient, so the reply handler can find which
				// recipient was answered.
				recipientsByStanzaId.put(stanzaId,r);
				TTLog.v("~~~~~~~~~~~~~~~~ WORKFLOW TEST outStanza.getId():" + outStanza.getId() +" recipientsByStanzaId.size:" + recipientsByStanzaId.size());
				// The phone number is put in international form before the lookup.
				String internationalNumber = TTUtil.getInternationalPhoneNumber(r.getPhoneNumber());
				outStanza.setEmailAddress(r.getEmailAddress());
				outStanza.setPhoneNumber(internationalNumber);
				outStanza.setDisplayName(r.getDisplayName());					
				tts.deliverStanza(outStanza, new ActionResult_StanzaHandler(MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
					
								// The first timeout or failure hands back an empty list; later ones
								// are ignored.
								@Override
								public void onTimeout(OutgoingStanza outgoing) {
									if (answered.compareAndSet(false, true)) result.result(new ArrayList<Recipient>(), potentialGroupName.toString());
								}
					
								@Override
								public void onSuccess(OutgoingStanza outgoing,
										IncomingStanza incoming) {
									final IncomingIQResult_AccountDetails resultStanza = (IncomingIQResult_AccountDetails) incoming;
									// Token and display name are taken from the first complete
									// account in the reply.
									String token = resultStanza.getCompleteAccounts().firstElement().getToken();
									String name = resultStanza.getCompleteAccounts().firstElement().getDisplayName();
									final Recipient rec = recipientsByStanzaId.get(outgoing.getId());
									final ConversationSuperKey superKey = new ConversationSuperKey();
									
									
										// A fixed org id is set first, then replaced by the
										// recipient's own org id when it has one.
										superKey.setOrg("UpM28mnfW65vJkbqEATtKvxm");
										
										if (r.getOrgID()!=null) {
											superKey.setOrg(r.getOrgID());
										}
									
									superKey.setToken(token);
									rec.setToken(superKey);
									out.add(rec);
									potentialGroupName.append(name);
									// Completes when every input recipient is in the output. With
									// 3 recipients of which 2 already have tokens, the third reply
									// makes 3 == 3 and the result is given. On the first such
									// completion, a one-time notice is shown and a setting records
									// that it fired.
									if (in.size() == out.size() && answered.compareAndSet(false, true)) {
										result.result(out, potentialGroupName.toString());
										if (!UserSettingsManager.getInstance().isMsgAnyone1stMsgWarningFired(tts)) {
											UserSettingsManager.getInstance().setIsMsgAnyone1stMsgWarningFired(tts, "1");
											
											tts.fireSurfaceMessage("Please note that if this contact does not "
													+ "have the Acme Messenger app they will receive your message in the form of a secure SMS or email notification.");
										}
									}
								}
								
								@Override
								public void onFaliure(OutgoingStanza outgoing,
										IncomingStanza incoming) {
									TTLog.v("~~~~~~~~~~~~~~~~ WORKFLOW onFaliure() in:" + in.size() + " out:" + out.size() +" ");
									if (answered.compareAndSet(false, true)) result.result(new ArrayList<Recipient>(), potentialGroupName.toString());
								}
							});
					
				} else {
					// Recipients that already have tokens are added at once, so when all of them
					// do, the result is given before this method returns.
					out.add(r);
					potentialGroupName.append(r.getDisplayName());
					if (in.size() == out.size() && answered.compareAndSet(false, true)) {
						result.result(out, potentialGroupName.toString());
					}
				}
			}
		} catch (Exception ex) {
			TTLog.v(ex);
			if (answered.compareAndSet(false, true)) result.result(new ArrayList<Recipient>(), potentialGroupName.toString());
		}
	}
	
	/**
	 * One recipient resolves to its existing conversation, or to a new list or account summary
	 * whose details are fetched asynchronously; the callback runs at once. Several recipients
	 * become a new group named with potentialGroupName, and the callback runs when the roster
	 * manager reports success or failure.
	 */
	private void buildConversationFromRecipientsWhichAllHaveSuperTokens(
			final List<Recipient> recipients,
			final String potentialGroupName,
			final BuildConversationFromRecipientsWhichAllHaveSuperTokensResult callback) {
		if (recipients.size() == 1) {
			Recipient r = recipients.get(0);
			ConversationSummaryExt c = tts.getRosterManager()._getConversationSummaryExt(r.getSuperToken());
			if (c != null) {								
				callback.result(c);
			} else {
				if(r.isDL()){
					ConversationSummaryExt newlyAddedConversation = tts.getRosterManager()._createListSummary(r);
					tts.getRosterManager()._fetchListDetails(r.getSuperToken());
					callback.result(newlyAddedConversation);
				}else{
					ConversationSummaryExt newlyAddedConversation = tts.getRosterManager()._createAccountSummary(r);
				tts.getRosterManager()._fetchAccountDetails(r.getSuperToken());
				callback.result(newlyAddedConversation);
			}
		}
		} else {
			byte[] emptyArray = new byte[0];			
			tts.getRosterManager().createGroupFromRecipients(recipients,
					1330, emptyArray,
					potentialGroupName, new RosterManager.CreateGroupResult() {
						@Override
						public void onGroupCreateSuccess(ConversationSummaryExt c) {
							callback.result(c);
						}
						
						@Override
						public void onGroupCreateFailure(String message) {
							callback.result(null);
						}
					});
		}
	}
	
	/**
	 * Forwards the workflow's message, whose id is the workflow token. Only the "FORWARD_MESSAGE"
	 * command is accepted. The forward stanza goes out after recipient tokens are resolved, and
	 * success also merges the server reply into the store and records an analytics event.
	 */
	public void forwardMessage(final SolmeRoWorkflow solmeRoWorkflow,
			final ForwardMessageToConversationsResult result,
			final MessageSentEvent.ConversationOrigin origin) {	
		
					
		if (!solmeRoWorkflow.getFlowCommand().equals("FORWARD_MESSAGE")) {
			result.fwdFailure();
		}else {	

			getSuperTokensForAllRecipients(solmeRoWorkflow.getRecipients(),
					new GetSuperTokensForAllRecipientsResult() {
						
						@Override
						public void result(List<Recipient> recipients, String potentialGroupName) {
							// An empty list means a token lookup failed, which is reported below
							// as a failure.
							if (recipients.size() > 0) {
								ConversationSuperKey token = recipients.get(0).getSuperToken();
								boolean isGroup = recipients.get(0).isGroup();
								
								// if it is a group then forward the workflow to multiple recipients
								if(isGroup)	{								
									for(Recipient r:recipients)	{	
										ConversationSuperKey cskey = r.getSuperToken();
										ConversationSummaryExt csext;
											                     
										if (r.isGroup()) {
											csext = tts.getRosterManager().getConversationBySuperkey(cskey, 1);
										} else if (r.isDL()) {
											csext = tts.getRosterManager().getConversationBySuperkey(cskey, 2);
										} else {
											csext = tts.getRosterManager().getConversationBySuperkey(cskey, 0);
										}
									if (csext != null) {							
									final OutgoingIQSet_MessageForward fwdMsg = new OutgoingIQSet_MessageForward();						
									fwdMsg.setOriginalMessageID(solmeRoWorkflow.getToken());	// set original message id which is to be sent 							
									fwdMsg.setRecipient(csext);		// set conversation object (read from roster) 
								  
									// set conversation key superToken (roster key)
									if (csext.isGroup()) {
										fwdMsg.setRecipientType(OutgoingIQSet_MessageForward.TYPE_GROUP);
									} else {
										fwdMsg.setRecipientType(OutgoingIQSet_MessageForward.TYPE_ACCOUNT);
									}
									final ConversationSummaryExt ext = csext;					
									tts.deliverStanza(fwdMsg,
										new ActionResult_StanzaHandler(
											MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
										@Override
										public void onSuccess(
												OutgoingStanza outgoing,
												IncomingStanza incoming) {	
											
											// Success is reported before the reply is merged into
											// the store and before analytics, so an exception in
											// the later steps does not turn it into a failure.
											result.fwdSuccess(ext);	
																				
											OutgoingIQSet_MessageForward fwdMsg = (OutgoingIQSet_MessageForward)outgoing;
											IncomingMessageStanza fwdMsgRes = (IncomingMessageStanza)incoming;
											process(fwdMsg,fwdMsgRes);
											
											try {												
												MessageExt originalMessage = getMessageById(solmeRoWorkflow.getToken());
												String message = null;
												String mimeType = null;
												byte[] attachmentData = null;
												boolean composeFirst = false;
												
												if (originalMessage != null) {													
													message = originalMessage.getMessageText();
													mimeType = originalMessage.getAttachmentMimeType();													
												}
												MessageSentEvent event = new MessageSentEvent(ext, ext.getTTLFromOrgOrConversation(tts), 
														message, attachmentData, mimeType, composeFirst, origin, solmeRoWorkflow, tts,
														fwdMsg.getOriginalMessageID());
												event.setForwarded(true, solmeRoWorkflow, ext);
												event.setPhotoType(photoType);
												// Reads and clears the resend flag, so it applies to
												// this event only.
												event.setIsResend(getResend());
												setResend(false);
												event.setDeviceID(deviceID);
												MixpanelManager.recordEvent(tts, event);
											} catch (Exception ex) {
												TTLog.v(ex);
											}
										}
										@Override
										public void onFaliure(
												OutgoingStanza outgoing,
												IncomingStanza incoming) {
											result.fwdFailure();
										}
										@Override
										public void onTimeout(
												OutgoingStanza outgoing) {
											result.fwdFailure();
										}
									});
								}
							}
							} else {
								// Otherwise one conversation is found or built for all recipients,
								// and a null conversation produces no callback.
								buildConversationFromRecipientsWhichAllHaveSuperTokens(recipients, potentialGroupName, new BuildConversationFromRecipientsWhichAllHaveSuperTokensResult() {
									@Override
									public void result(final ConversationSummaryExt c) {
										if (c != null) {		
																	
											final OutgoingIQSet_MessageForward fwdMsg = new OutgoingIQSet_MessageForward();						
											fwdMsg.setOriginalMessageID(solmeRoWorkflow.getToken());	// set original message id which is to be sent 							
											fwdMsg.setRecipient(c);		// set conversation object (read from roster) 
										  
											// set conversation key superToken (roster key)
											if (c.isGroup()) {
												fwdMsg.setRecipientType(OutgoingIQSet_MessageForward.TYPE_GROUP);
											} else {
												fwdMsg.setRecipientType(OutgoingIQSet_MessageForward.TYPE_ACCOUNT);
											}						
					
											tts.deliverStanza(fwdMsg,
												new ActionResult_StanzaHandler(
													MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
												@Override
												public void onSuccess(
														OutgoingStanza outgoing,
														IncomingStanza incoming) {	
													
													result.fwdSuccess(c);	
																						
													OutgoingIQSet_MessageForward fwdMsg = (OutgoingIQSet_MessageForward)outgoing;
													IncomingMessageStanza fwdMsgRes = (IncomingMessageStanza)incoming;
													process(fwdMsg,fwdMsgRes);
													
													try {												
														MessageExt originalMessage = getMessageById(solmeRoWorkflow.getToken());
														String message = null;
														String mimeType = null;
														byte[] attachmentData = null;
														boolean composeFirst = false;
														
														if (originalMessage != null) {													
															message = originalMessage.getMessageText();
															mimeType = originalMessage.getAttachmentMimeType();													
														}
														MessageSentEvent event = new MessageSentEvent(c, c.getTTLFromOrgOrConversation(tts), 
																message, attachmentData, mimeType, composeFirst, origin, solmeRoWorkflow, tts,
																fwdMsg.getOriginalMessageID());
														event.setForwarded(true, solmeRoWorkflow, c);
														event.setIsResend(getResend());
														setResend(false);
														if(deviceID!=null) {
															event.setDeviceID(deviceID);
														} 
														if(photoType!=null) {
															event.setPhotoType(photoType);
														}
														MixpanelManager.recordEvent(tts, event);
													} catch (Exception ex) {
														TTLog.v(ex);
													}
												}
												@Override
												public void onFaliure(
														OutgoingStanza outgoing,
														IncomingStanza incoming) {
													result.fwdFailure();
												}
												@Override
												public void onTimeout(
														OutgoingStanza outgoing) {
													result.fwdFailure();
												}
											});
										}
									}
								});
							}							
						} else {
							TTLog.v("There was a problem fetching a message anyone recipient token");
							result.fwdFailure();
							return;
						}
						
					}
					});
		}		
	}
	
	/**
	 * Sends the workflow's text and attachment. Only the "SEND_MESSAGE" command is accepted. The
	 * attachment is read before the command check and before any asynchronous step. Analytics for
	 * the invite case is wrapped so that its failure cannot stop the send. An empty recipient list
	 * is only logged, with no callback.
	 */
	public void sendMessage(final SolmeRoWorkflow solmeRoWorkflow, final SendMessageToConversationsResult result,
			final MessageSentEvent.ConversationOrigin origin) {

		final byte[] localAttachmentData = solmeRoWorkflow.getAttachmentData(tts);

		if (!solmeRoWorkflow.getFlowCommand().equals("SEND_MESSAGE")) {
			result.sendFailure();
		}else {			
	
			try {
				if (solmeRoWorkflow.isMessageAnyone()) {
					InviteCoWorkersEvent event = new InviteCoWorkersEvent();
					event.setMessageAnyone(solmeRoWorkflow.isMessageAnyone());
					String recipientsEmailDomain = solmeRoWorkflow.getRecipientsEmailDomain();				
					if (!TTUtil.isEmpty(recipientsEmailDomain)) {
						event.setOrgName( recipientsEmailDomain );
					}
					MixpanelManager.recordEvent(tts, event);
				}
			} catch (Exception ex) {
				TTLog.v(ex);			
			}
			
			getSuperTokensForAllRecipients(solmeRoWorkflow.getRecipients(),
					new GetSuperTokensForAllRecipientsResult() {
						
						@Override
						public void result(List<Recipient> recipients, String potentialGroupName) {
							if (recipients.size() > 0) {
								buildConversationFromRecipientsWhichAllHaveSuperTokens(recipients, potentialGroupName, new BuildConversationFromRecipientsWhichAllHaveSuperTokensResult() {
									@Override
									public void result(final ConversationSummaryExt c) {
										if (c != null) {										
											final String messageBody = solmeRoWorkflow.getTextMessage();
											final String mime = solmeRoWorkflow.getAttachmentMimeType();											
											
											// Success is reported as soon as the send task is
											// started, not when the server answers; nothing
											// stored or queued is reported as a failure.
											if (sendMessage(c, messageBody, localAttachmentData,mime, null, null) == null) {
												result.sendFailure();
												return;
											}
											result.sendSuccess(c);
											
											try {
												MessageDto msgdto = new MessageDto();
												MessageSentEvent event = new MessageSentEvent(c, c.getTTLFromOrgOrConversation(tts), 
														messageBody, 
														localAttachmentData,
														mime, 
														solmeRoWorkflow.isComposeFirst(), 
														origin, 
														solmeRoWorkflow, tts, c.getSummaryMessage().getClientId());
												event.setForwarded(false, solmeRoWorkflow, c);
												event.setIsResend(getResend());
												setResend(false);
												if(deviceID!=null) {
													event.setDeviceID(deviceID);
												} 
												if(photoType!=null) {													
													event.setPhotoType(photoType);
												}
												if (msgdto != null) {
													event.setDistributionList(msgdto);
												}
												
												MixpanelManager.recordEvent(tts, event);
												
											} catch (Exception ex) {
												TTLog.v(ex);
											}
										}
									}
								});
							} else {
								TTLog.v("There was a problem fetching a message anyone recipient token");
								return;
							}
							
						}
					});
		}
	}

	
	
	/**
	 * Creates the message locally and starts its delivery. A null conversation, or a mime type
	 * with an empty attachment, returns null, and nothing is stored. The message is added to the
	 * conversation before the task runs, so it shows at once.
	 */
	private String sendMessage(final ConversationSummaryExt csext, String messageBody, byte[] attachment, String mime,
			String latd, String longtd) {
	
				final String messageId = tts.xmppSvc.nextID();
				if (csext == null) {return null;}
				if (mime != null && attachment.length == 0) {return null;}
				final String myToken = SharedPrefsManager.i().getMyAccountToken(tts);
				MessageDto msgdto = new MessageDto();
				
				msgdto.setLatitude(latd);
				msgdto.setLongitude(longtd);
				msgdto.setId(messageId);
				msgdto.setRecipient(csext.getToken());
				msgdto.setSender(myToken);
				msgdto.setRecipientOrg(csext.getOrgId());
				msgdto.setSenderOrg(csext.getOrgId());
				// Sort position follows the conversation's latest message: a summary at sort
				// number 41 gives 42 in the same series; an empty conversation starts at 1 in
				// series 1.
				if (csext.getSummaryMessage() != null) {
					msgdto.setSortNumber(csext.getSummaryMessage().getSortNumber() + 1);
					msgdto.setSortSeries(csext.getSummaryMessage().getSortSeries());
				} else {
					msgdto.setSortNumber(1);
					msgdto.setSortSeries(1);					
				}
				msgdto.setTo(csext.getToken());				
				msgdto.setIsDistributionList(csext.isDistributionList());
				msgdto.setFrom(myToken);
				// TTL is treated as minutes: a TTL of 60 becomes 60*60*1000 = 3600000 ms, so
				// deleteAt falls one hour after creation.
				Integer ttl = csext.getTTLFromOrgOrConversation(tts);
				msgdto.setTtl(Integer.toString(ttl));
				msgdto.setDor("0");
				msgdto.setTTIdFromClient(messageId);
				
				msgdto.setBody(messageBody);
				Date now = new Date();
				msgdto.setClientCreatedOn(now);
				long ttlval = ttl;
				ttlval = 60 * ttlval;
				ttlval = ttlval * 1000;				
				Date deleteAt = new Date(now.getTime() + (ttlval));	// millis
				msgdto.setDeleteAt(deleteAt);
				MessageExt msgext = new MessageExt(csext, msgdto);								
				msgext.setIsFromMe(true);
				msgext.setSentToServer(new Date());
				if (csext.getSummaryMessage() != null) {
					msgext.setSortNumber(csext.getSummaryMessage().getSortNumber() + 1);
					msgext.setSortSeries(csext.getSummaryMessage().getSortSeries());
				} else {
					msgext.setSortNumber(1);
					msgext.setSortSeries(1);
				}
				csext.addMessage(msgext);
				putMessageById(msgext);
				messageUpdaterThread.wakeUp();
				// The status re-request check runs against this conversation before the send task
				// starts.
				checkIfStatusReRequestNeeded(csext);
				SendMessageTask sendMessageTask = new SendMessageTask(attachment, csext, msgext, tts, mime);
				sendMessageTask.execute();
				return messageId;
		
	}
	
	// Advisory window state
	private boolean withinClientAdvisoryWindow = false;
	/**
	 * Set at replay stop and never cleared, so it records that at least one window has finished.
	 */
	private boolean advisoryWindowCompleted = false;
	/**
	 * A replay start sets the window flag and resets the counters only when no start was recorded
	 * or the last one was more than 60000 ms ago. A repeated start 30 s later keeps counting, so
	 * the 128 and 512 cadences carry on. A replay stop flushes the database and clears the flag.
	 */
	public void processClientAdvisory(IncomingIQSet_ClientAdvisory clientAdvisory) {
		if (clientAdvisory.isReplayStart()) {
			withinClientAdvisoryWindow = true;
			SolmeRoApplication.setInAdvisoryWindow(withinClientAdvisoryWindow);
			TTLog.v("TTADVISORY", "processClientAdvisory: START" + " #=" + clientAdvisory.getOfflineMessagesCount());				
			Long lastAdvWinStartTime = SharedPrefsManager.i().getLastAdvWinStartTime(tts);
			long currentDate = new Date().getTime();
			if(lastAdvWinStartTime > 0 ) {
				if (currentDate - lastAdvWinStartTime > 60000) {
					SharedPrefsManager.i().setLastAdvWinStartTime(tts, currentDate);
					offlineMessagesCount = clientAdvisory.getOfflineMessagesCount();
					offlineMessagesRcvd = 0;
				}
			} else {
				SharedPrefsManager.i().setLastAdvWinStartTime(tts, currentDate);
				offlineMessagesCount = clientAdvisory.getOfflineMessagesCount();
				offlineMessagesRcvd = 0;
			}			
		} else if (clientAdvisory.isReplayStop()) {
			MessagesDao mDao = new MessagesDao(tts);
			mDao.closeDB();
			withinClientAdvisoryWindow = false;
			SolmeRoApplication.setInAdvisoryWindow(withinClientAdvisoryWindow);
			advisoryWindowCompleted = true;
			TTLog.v("TTADVISORY", "processClientAdvisory: STOP");				
		}
	}
	public boolean isWithinClientAdvisoryWindow() {
		return withinClientAdvisoryWindow;
	}

	public boolean isAdvisoryWindowOver() {
		return advisoryWindowCompleted;
	}
	
	
	public int getOfflineMessagesCount() {
		return offlineMessagesCount;
	}
	
	public int getOfflineMessagesRcvd() {
		return offlineMessagesRcvd;
	}
	
	/**
	 * Other stored data is cleared first, then the messages table is truncated, then the roster
	 * manager logs out.
	 */
	public void processLogout()  {
		TTLog.v("TTEVENTS","CMGR.processLogout - clear all data");
		tts.oobaManager.removeAllData();		
		MessagesDao mDao = new MessagesDao(tts);
		mDao.truncate();
		tts.getRosterManager().processLogout();
		TTLog.v("LOGOUTNORMAL", "Remove All Data:truncate messages db");
	}	
	
	/**
	 * The recall status is handed to delivery, and the local copy is deleted right after, without
	 * waiting for the server's answer.
	 */
	public void recallMessage(Message m){
		OutgoingIQSet_MessageStatus status = new OutgoingIQSet_MessageStatus();
		status.addStatus(m.getClientId(), "", 1);
		tts.userNotifMgr.startProgressDialog("Recalling Message...");
		tts.deliverStanza(status,new RecallMessageResultHandler(tts, MESSAGE_DELIVERY_TIMEOUT_MILLIS));
		
		tts.getConversationManager().deleteMessage((MessageExt)m);
		MessageRecallEvent event = new MessageRecallEvent(m.getClientIdOrServerId());
		MixpanelManager.recordEvent(tts, event);
		
	}
	
	/**
	 * Group variant: a group status stanza with its own id and the recalled flag, followed by the
	 * same immediate local delete.
	 */
	public void recallGroupMessage(Message m){
		OutgoingIQSet_GroupMessageStatus outStanza = new OutgoingIQSet_GroupMessageStatus();
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setClientId(m.getClientId());
		outStanza.setIsRecalled(true);
		tts.userNotifMgr.startProgressDialog("Recalling Message...");
		tts.deliverStanza(outStanza,new RecallMessageResultHandler(tts, MESSAGE_DELIVERY_TIMEOUT_MILLIS));
		
		tts.getConversationManager().deleteMessage((MessageExt)m);
		MessageRecallEvent event = new MessageRecallEvent(m.getClientIdOrServerId());
		MixpanelManager.recordEvent(tts, event);
		
	}
	
	/**
	 * Logs out, then stores the forced-logout flag with commit, which writes synchronously. Every
	 * listening activity is finished, then the loading screen is started from the first activity
	 * still in that list, if there is one; with an empty list nothing is launched.
	 */
	public void processRemoteWipe(IncomingIQSet_RemoteWipe remoteWipe){

		tts.logout(null);
		
		// Flag the forced logout in the shared preferences
		SharedPreferences prefs = tts.getSharedPreferences("forcedlogout", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("forcedlogout", true);
		editor.commit();
		
		// Close all listening activities and relaunch the app loading screen
		Iterator<TigerActivity> iterator = tts.getListeningTigerActivities().iterator();
		while(iterator.hasNext()){
			TigerActivity ta = iterator.next();
			ta.finish();
		} 
		Intent i = new Intent(tts.getBaseContext(), RegFlowS1_AppLoadingActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		iterator = tts.getListeningTigerActivities().iterator();
		if(iterator.hasNext()){
			TigerActivity ta = iterator.next();
			ta.startActivity(i);
		}
	}
	
	/**
	 * Saves the read message and wakes the updater so its new timing is picked up.
	 */
	public void dorMessageRead(MessageExt m) {
		new MessagesDao(tts).save(m);
		messageUpdaterThread.wakeUp();
	}
	
	/**
	 * Refreshes visible message progress in a loop. If the last refresh was under 1000 ms ago, it
	 * sleeps for the remainder without refreshing. Otherwise it refreshes and sleeps for the
	 * smallest update frequency among all messages, capped at 10 minutes, and stops scanning a
	 * conversation once it reaches 1000 ms or less. Power save replaces the sleep with 30 minutes.
	 */
	public class MessageUpdater extends Thread {
		// Don't process more than once every second
		boolean running = true;
		long lastUpdateMillis = 0;
		@Override
		public void run() {
			while(running) {
				long nextSleep = -1;
				if (lastUpdateMillis > 0) {
					// A refresh 300 ms ago gives a 700 ms sleep, and the next pass refreshes.
					long lastUpdateAgo = System.currentTimeMillis() - lastUpdateMillis;
					if (lastUpdateAgo < MIN_UPDATE_FREQUENCY_MILLIS) {
						nextSleep = MIN_UPDATE_FREQUENCY_MILLIS - lastUpdateAgo;
					}
				}
				if (nextSleep == -1) {
					lastUpdateMillis = System.currentTimeMillis();
					tts.fireUpdateVisibleMessagesProgress();
					Collection<ConversationSummaryExt> allconvs = tts.getRosterManager()._getConversationsCollection();
					long minUpdateFrequency = MAX_UPDATE_FREQUENCY_MILLIS;
					for (ConversationSummaryExt csext: allconvs) {
						SortedSet<MessageExt> allMessages = csext.getMessages();	
						for (Message msg: allMessages) {
							MessageExt msgext = (MessageExt)msg;
							Long longObj = msgext.getUpdateFrequency();
							if (longObj != null) {
								minUpdateFrequency = Math.min(minUpdateFrequency, longObj);
								if (minUpdateFrequency <= MIN_UPDATE_FREQUENCY_MILLIS) break;
							}
						}
					}
					// A message asking for a 5000 ms frequency makes the thread sleep 5 s; with
					// none, it sleeps 600000 ms.
					nextSleep = minUpdateFrequency;					
				}
				if ( tts.isWithinPowerSaveState() ) {
					// we are in power save state, don't check frequent
					nextSleep = PWRSAVE_UPDATE_FREQUENCY_MILLIS;
				}
				// An interrupt only ends the sleep, and the loop runs again unless running was
				// cleared.
				try {
					Thread.sleep(nextSleep);
				} catch (InterruptedException e) {}
			}
		}
		/**
		 * If the thread is not asleep, the interrupt flag stays set and the next sleep ends at
		 * once, so a wake-up is not lost.
		 */
		public void wakeUp() {
			interrupt();
		}
		/**
		 * The flag is cleared before the interrupt, so the woken loop sees it and exits.
		 */
		public void shutdown() {
			running = false;
			interrupt();
		}
	}
	
	/**
	 * Stops the updater thread and then the roster manager.
	 */
	@Override
	public void shutdown() {
		if (messageUpdaterThread != null) {
			messageUpdaterThread.shutdown();
		}
		if (tts.rosterManager != null) {
			tts.rosterManager.shutdown();			
		}
	}
	
	public void setPhotoType(String photoType){
		this.photoType = photoType;
	}
	
	public void setResend(Boolean isResend){
		this.isResend = isResend;
	}

	/**
	 * Unboxes isResend, so setResend must be given a non-null value.
	 */
	public boolean getResend() {
		return isResend;
	}
	
}
