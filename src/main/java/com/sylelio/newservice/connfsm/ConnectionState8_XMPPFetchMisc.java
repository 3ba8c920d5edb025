/*
 * Runs the post-login pass of the connection state machine and then hands over to the online
 * state. On the first timer tick it moves conversation summaries, conversation details and
 * messages from the old SQLite store into the new stores, in that order. It then asks the roster
 * manager for missing contact and group-member details, announces presence "available", may
 * schedule an address book upload and resends failed one-to-one messages. The order of the three
 * moves matters, because details and messages look up the summaries that the first move placed in
 * the roster manager. The call_issued flag keeps timer ticks from starting a second pass, and a
 * REST 401 clears the stored credentials and switches to key recovery.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.daos.MessagesDao;
import com.sylelio.daos.upgrade.ConversationsDetailsDaoOldSQLiteVer;
import com.sylelio.daos.upgrade.ConversationsSummaryDaoOldSQLiteVer;
import com.sylelio.daos.upgrade.MessagesDaoOldSQLiteVer;
import com.sylelio.daos.upgrade.TTMainDaoOldSQLiteVer;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.dtos.ListEntityDto;
import com.sylelio.dtos.ListEntityExt;
import com.sylelio.dtos.MessageDto;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Presence;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_MessageStatus;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_Message;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_Message;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionState8_XMPPFetchMisc extends ConnectionState {
           
 public ConnectionState8_XMPPFetchMisc(ConnectionContext context) {
        super(context);
    }

    public String getName() {
        return "ConnectionState_FetchMisc";
    }

    public int getState() {
        return ConnectionState.CONNECTION_STATE_XMPP_FETCH_MISC;
    }

 

    public int getTimerDelay() {
        return 4000;
    }

    public void processStanza(IncomingStanza istanza) {
        istanza.processStanza(connectionContext.getTTS(), this);
    }

    public void processEvent(XmppService.XMPP_EVENT event) {
        switch (event) {
            case TIMER_EVENT:
                // Only the first timer event starts a pass. The flag is set before start() runs,
                // so timer events that arrive meanwhile do nothing. start() clears the flag when
                // it finishes, and clearCallInProgressFlag() can also clear it.
                if (call_issued.get() == 0) {
                    call_issued.set(1);
                    start();
                }
                break;
            case LOGIN_SUCCESS:
                // Both login success and reconnection hand this same state back to changeState on
                // the context.
                connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
                break;
            case CONNECTION_LOST:
                connectionContext.changeState(connectionContext.getConnectionState_7_XMPP_Disconnected());
                break;
            case CONNECTION_REESTABLISHED:
                connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
                break;
            // On a REST 401 the saved key and secret are overwritten with empty strings so they
            // are not reused, and the machine moves to the key/secret recovery state. call_issued
            // is cleared so a later return here can run a new pass.
            case DEVAPISTATUSCODE401:
            	TTLog.v("REST401CODE", "ConnectionState8_XMPPFetchMisc got 401");
                SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), "");
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), "");
                connectionContext.changeState(connectionContext.getConnectionState_E1_DEVAPI_RECOVER_KEYSEC());
                call_issued.set(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearCallInProgressFlag() {
        call_issued.set(0);
    }

    /**
     * The steps run one after another on the calling thread, and the switch to the online state
     * comes only after all of them. If any step throws, the state is not changed and call_issued
     * stays set.
     */
    public void start() {
        // Move any data left in the old SQLite store into SnappyDB
        relocateConversationSummaryFromSQLite2SnappyDB();
        relocateConversationDetailsFromSQLite2SnappyDB();
        relocateMessagesFromSQLite2SnappyDB();

        // Fetch related contact details if not in roster
        TTLog.v("L2FSM", "Fetch contact details if needed");
        connectionContext.getTTS().getRosterManager().fetchContactDetailsIfNeeded();

        // Fetch group memeber details if not in roster
        TTLog.v("L2FSM", "Fetch group member details if needed");
        connectionContext.getTTS().getRosterManager().fetchGroupMemberDetailsIfNeeded();

        // Send Presence=Available
        TTLog.v("L2FSM", "Declare presence=available");
        TTLog.v("L2CORE", "Declare presence=available");
        Outgoing_Presence outMsg = new Outgoing_Presence();
        // The presence stanza gets the next id from the XMPP service and is delivered with no
        // result handler.
        outMsg.setId(connectionContext.getTTS().xmppSvc.nextID());
        outMsg.setType("available");
        connectionContext.getTTS().deliverStanza(outMsg, null);

       // kick off address book upload if user has opted in
        initiateAddressBookUpload();
        
   		// Resend any messages that failed to deliver 
		resendFailedMessages();
		
		// The stored app version is read only for this log line.
		String dbver = SharedPrefsManager.i().getAppVersion(connectionContext.getTTS());
		TTLog.v("L2CORE","ONLINE NOW : APP VER=" + dbver);

        connectionContext.changeState(connectionContext.getConnectionState_9_XMPP_Online());
        call_issued.set(0);
    }



	/**
	 * An upload is scheduled only when contact matching is enabled and the stored last-upload time
	 * is earlier than one week before now. Worked example: with now = T, the cutoff is T −
	 * 604,800,000 ms. If the stored value is below that, the upload is scheduled and cutoff +
	 * 300,000 ms is saved as the new last-upload time.
	 */
	private synchronized void initiateAddressBookUpload() {
		
		// grab the last time we ran an address book upload
		Long lastAddrUploadDate = connectionContext.getTTS().getUserSettingsManager().getLastAddressBookUploadTime();
		
		// only upload if the last upload was more than 1 week ago, just in case
		// the user opts in and out repeatedly
		long currentDate = new Date().getTime();
		
		TTLog.v("OOBACMD", "START:ONLINE:Try Schedule UPLD_ABOOK");

		{
			long weekBackTest = 7;
			// 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. weekBackTest is a long, so the product is
			// computed in long arithmetic.
			currentDate = currentDate - (weekBackTest * 24 * 60 * 60 * 1000);			
		}
		
		if (UserSettingsManager.getContactMatchEnabled(connectionContext.getTTS()) && lastAddrUploadDate < currentDate) {
			
			boolean userWantsImportContacts = false;
			
			UserSettingsManager.getInstance();
			if (UserSettingsManager.getContactMatchEnabled(connectionContext.getTTS())) {
				userWantsImportContacts = true;				
			}
			
			if (userWantsImportContacts == true) {
					
				// schedule an upload
				connectionContext.getTTS().getAddressBookUploadManager().scheduleAddressBookUpload();	
				// record the one-week cutoff plus 5 minutes as the last upload time
				currentDate = currentDate + (5 * 60 * 1000);
				connectionContext.getTTS().getUserSettingsManager().setLastAddressBookUploadTime(currentDate);
			}
			else {
				TTLog.v("OOBACMD", "START:ONLINE:Try Schedule UPLD_ABOOK:SKIP-1");
			}

		}
		else {
			TTLog.v("OOBACMD", "START:ONLINE:Try Schedule UPLD_ABOOK:SKIP-2");
		}
	}  
   
	
	/**
	 * Each old summary row that has JSON and whose key is not already in the roster manager's
	 * summary cache is rebuilt. The DTO starts as TYPE_ACCOUNT with the old row id and is filled
	 * from the JSON. The summary is then cached and saved to the new store. Rows with no JSON, or
	 * that are already cached, are skipped. A row whose JSON fails to parse is logged and skipped.
	 */
	public void relocateConversationSummaryFromSQLite2SnappyDB() {
		        
        TTLog.v("L2FSM", "SNAPPYDB upgrade: start....");
        ConversationsSummaryDaoOldSQLiteVer csdao = new ConversationsSummaryDaoOldSQLiteVer(connectionContext.getTTS());
        List<TTMainDaoOldSQLiteVer.DBRow> rows = csdao.getAllRows();

        // The progress counters shared with the service are reset for this phase. The maximum is
        // the row count and the transferred count starts at 0. Here it goes up once per row,
        // whatever happens to that row.
        connectionContext.getTTS().setInDbUpgradeWindowFlag(true);
        connectionContext.getTTS().setMaxDbMigrationMessages(rows.size());
        connectionContext.getTTS().setXfrdDbMigrationMessages(0);
        // An empty old table produces no toasts, but the table is still truncated below.
        if (rows.size() > 0) {
        	connectionContext.getTTS().fireSurfaceToastMessage("App update 1 of 3 in progress");
        }	
		for (TTMainDaoOldSQLiteVer.DBRow r : rows) {
        	connectionContext.getTTS().incXfrdDbMigrationMessages();
			if (r.json != null) {
	       		ConversationSummaryExt csext = connectionContext.getTTS().getRosterManager()._getConversationSummaryExt(r.superKey);
	    		if (csext == null) { 			
	        		ConversationSummaryDto csdto = new ConversationSummaryDto(r.superKey, null, ConversationSummaryDto.TYPE_ACCOUNT);
	        		csdto.setRowId(r.id);
	        		csext = new ConversationSummaryExt(csdto);
	        		try {
	        			JSONObject jsonObj = new JSONObject(r.json);
	        			csdto.fromJson(jsonObj);
	        			csext.fromJson(jsonObj);
	        			connectionContext.getTTS().getRosterManager()._putConversationSummaryExt(csext);
	                    ConversationsSummaryDao csdaoSnappy = new ConversationsSummaryDao(connectionContext.getTTS());
	                    csdaoSnappy.save(csext);
	        		}
	        		catch (Exception e) {
	        			TTLog.v("TTERR", "RMGR:LDMSG:json parse err rowid=" + r.id);
	        			TTLog.v(e);
	        		}
	    		}	
			}
		}
		if (rows.size() > 0) {
			connectionContext.getTTS().fireSurfaceToastMessage("App update 1 of 3 complete");						
		}
        connectionContext.getTTS().setInDbUpgradeWindowFlag(false);
		ConversationsSummaryDaoOldSQLiteVer csdao2 = new ConversationsSummaryDaoOldSQLiteVer(connectionContext.getTTS());
		// The old table is emptied after the loop, so each row gets exactly one attempt. Rows that
		// were skipped or failed to parse are not kept.
		csdao2.truncate();

	}   
	
	/**
	 * A row needs both a key and JSON. The key is parsed into a ConversationSuperKey, and the
	 * matching summary is looked up in the cache. If the summary exists and its composite key
	 * equals the row key (ignoring case), an account, group or list entity is built according to
	 * the summary's type. That entity is cached, attached to the summary and saved. If no summary
	 * exists, the row is stored as an account entity that is not attached to any summary. A key
	 * mismatch, or a type outside these three, drops the row.
	 */
	public void relocateConversationDetailsFromSQLite2SnappyDB() {
		        
        TTLog.v("L2FSM", "SNAPPYDB upgrade: start....");
        ConversationsDetailsDaoOldSQLiteVer csdao = new ConversationsDetailsDaoOldSQLiteVer(connectionContext.getTTS());
        List<TTMainDaoOldSQLiteVer.DBRow> rows = csdao.getAllRows();
        
        connectionContext.getTTS().setInDbUpgradeWindowFlag(true);
        connectionContext.getTTS().setMaxDbMigrationMessages(rows.size());
        connectionContext.getTTS().setXfrdDbMigrationMessages(0);
        if (rows.size() > 0) {
        	connectionContext.getTTS().fireSurfaceToastMessage("App update 2 of 3 in progress");
        }		
		
		for (TTMainDaoOldSQLiteVer.DBRow r : rows) {
        	connectionContext.getTTS().incXfrdDbMigrationMessages();
			if (r.superKey != null && r.json != null) {
		        // The parsed super key supplies the token each entity is built with and the org
		        // set on it.
		        ConversationSuperKey cskey = new ConversationSuperKey(r.superKey);
		        ConversationSummaryExt csext = connectionContext.getTTS().getRosterManager()._getConversationSummaryExt(cskey);
		        JSONObject jsonObj = null;
		        // A parse failure is only logged. jsonObj then stays null and is still passed to
		        // the fromJson calls below.
		        try {
		        	jsonObj = new JSONObject(r.json);
		        }
		        catch (Exception e) {
		        	TTLog.v(e);
		        }	        
        		if (csext != null) {
        			if (csext.getCompositeKey().equalsIgnoreCase(r.superKey)) {
        				switch (csext.dto.getConversationType()) {
        					case ConversationSummaryDto.TYPE_ACCOUNT:
		        		        AccountEntityDto accdto = new AccountEntityDto(cskey.getToken()); 
		                        AccountEntityExt accext = new AccountEntityExt(accdto);
		                        accdto.fromJson(jsonObj);
		        		        accdto.setRowId(r.id);
		        				accext.fromJson(jsonObj);
		        				accext.setOrg(cskey.getOrg());
		        				connectionContext.getTTS().getRosterManager()._putAccountExt(accext);
		        				csext.setConvDetailsExt(accext);
		        				ConversationsDetailsDao cddao = new ConversationsDetailsDao(connectionContext.getTTS());
		        				cddao.save(accext);	
		        				break;
        					case ConversationSummaryDto.TYPE_GROUP:
		        		        GroupEntityDto grpdto = new GroupEntityDto(cskey.getToken());
		                        GroupEntityExt grpext = new GroupEntityExt(grpdto);	
		                        grpdto.fromJson(jsonObj);
		        		        grpdto.setRowId(r.id);
		        		        grpext.fromJson(jsonObj);
		        		        grpext.setOrg(cskey.getOrg());
		        		        connectionContext.getTTS().getRosterManager()._putGroupExt(grpext);
		        		        csext.setConvDetailsExt(grpext);
		        		        ConversationsDetailsDao cddao2 = new ConversationsDetailsDao(connectionContext.getTTS());
		        		        cddao2.save(grpext);
		        		        break;			        		        
        					case ConversationSummaryDto.TYPE_LIST:
		        		        ListEntityDto lstdto = new ListEntityDto(cskey.getToken());
		                        ListEntityExt lstext = new ListEntityExt(lstdto);
		                        lstdto.fromJson(jsonObj);
		        		        lstdto.setRowId(r.id);
		        		        lstext.fromJson(jsonObj);
		        		        lstext.setOrg(cskey.getOrg());	 
		        		        connectionContext.getTTS().getRosterManager()._putListExt(lstext);
		        		        csext.setConvDetailsExt(lstext);
		        		        ConversationsDetailsDao cddao3 = new ConversationsDetailsDao(connectionContext.getTTS());
		        		        cddao3.save(lstext);
		        		        break;			
        				}
        			}	
        		}
        		else {
                    AccountEntityDto accdto = new AccountEntityDto(cskey.getToken()); 
                    AccountEntityExt accext = new AccountEntityExt(accdto);	        		
                    accdto.fromJson(jsonObj);
    		        accdto.setRowId(r.id);
    				accext.fromJson(jsonObj);
    				accext.setOrg(cskey.getOrg());
    				connectionContext.getTTS().getRosterManager()._putAccountExt(accext);
    				ConversationsDetailsDao cddao2 = new ConversationsDetailsDao(connectionContext.getTTS());
    				cddao2.save(accext);        		      			
        		}	
			}	
		}
		// This phase also resets and drives the shared progress counters, once per row, the same
		// way as the summary phase.
		if (rows.size() > 0) {
				connectionContext.getTTS().fireSurfaceToastMessage("App update 2 of 3 complete");
		}
        connectionContext.getTTS().setInDbUpgradeWindowFlag(false);
		ConversationsDetailsDaoOldSQLiteVer csdao2 = new ConversationsDetailsDaoOldSQLiteVer(connectionContext.getTTS());
		csdao2.truncate();		
	}   	
	
	/**
	 * Each message row is tied to its conversation through the "cid" field in its JSON. The
	 * matching summary, loaded by the earlier phases, must already be cached. The message is built
	 * against that summary, keeps its old row id, is added to the summary, is linked to its sender
	 * group member when known, and is saved. Rows with no JSON, no cid, or no cached summary are
	 * dropped when the table is truncated.
	 */
	public void relocateMessagesFromSQLite2SnappyDB() {
		        
        TTLog.v("L2FSM", "SNAPPYDB upgrade: start....");
        MessagesDaoOldSQLiteVer msgdao = new MessagesDaoOldSQLiteVer(connectionContext.getTTS());
        List<TTMainDaoOldSQLiteVer.DBRow> rows = msgdao.getAllRows();

        connectionContext.getTTS().setInDbUpgradeWindowFlag(true);
        connectionContext.getTTS().setMaxDbMigrationMessages(rows.size());
        connectionContext.getTTS().setXfrdDbMigrationMessages(0);
        if (rows.size() > 0) {
        	connectionContext.getTTS().fireSurfaceToastMessage("App update 3 of 3 in progress");
        }		
		
		for (TTMainDaoOldSQLiteVer.DBRow r : rows) {
    		String superKey = r.superKey;
            String json = r.json;
            long rowId = r.id;

            if (json != null) {
                String conversationToken = null;
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(json);
                    // optString with a null fallback returns null when "cid" is absent, which
                    // skips the row below. A parse exception has the same effect.
                    conversationToken = jsonObj.optString("cid", null);
                } catch (JSONException e) {
                    TTLog.v("TTSTAT", "CMGR:LDMSG:exception mising cid");
                    TTLog.v(e);
                }
                if (conversationToken != null) {
                    ConversationSuperKey conversationSuperKey = new ConversationSuperKey(conversationToken);
                    ConversationSummaryExt csumext = connectionContext.getTTS().getRosterManager()._getConversationSummaryExt(conversationSuperKey);
                    if (csumext != null) {

                        MessageDto msgdto = new MessageDto();

                        MessageExt msgext = new MessageExt(csumext, msgdto);
                        msgext.setRowId(rowId);
                        msgext.fromJson(jsonObj);
                        csumext.addMessage(msgext);
                        String senderToken = msgext.getFromGroupMemberToken();

                        if (senderToken != null) {
                            // The sender is linked only if the roster knows that group-member
                            // token. Otherwise the message is saved without a sender link.
                            AccountEntityExt gm = connectionContext.getTTS().getRosterManager().getGroupMemberByToken(senderToken);
                            if (gm != null)
                                msgext.setFromGroupMember(gm);
                        }

                        TTLog.v("TTSTAT", "XFR MSG SQLITE to SNAPPY: id=" + msgext.getClientIdOrServerId());
                        MessagesDao msgdao2 = new MessagesDao(connectionContext.getTTS());
                        msgdao2.save(msgext);
                        // Unlike the other two phases, this count goes up only for messages
                        // actually saved. The transferred count can therefore end below the
                        // maximum.
                        connectionContext.getTTS().incXfrdDbMigrationMessages();
                    }
                }
            }
           
		}
		if (rows.size() > 0 ) {
			connectionContext.getTTS().fireSurfaceToastMessage("App update 3 of 3 complete");				
		}
        connectionContext.getTTS().setInDbUpgradeWindowFlag(false);
		MessagesDaoOldSQLiteVer cm = new MessagesDaoOldSQLiteVer(connectionContext.getTTS());
		cm.truncate();	
	}   	

	
    /**
     * Handles replies to messages resent by resendFailedMessages. tts and the timeout are passed
     * to the base handler. Only OUT_HTTP_IQ_MESSAGE stanzas are acted on, and their reply is
     * treated as an IncomingRest_Message.
     */
    public class IncomingIQResult_Generic_Message_Handler extends ActionResult_StanzaHandler {

    	public IncomingIQResult_Generic_Message_Handler(SolmeRoService tts, long timeout) {
    		super(timeout);
			super.setTts(tts);
    	}
    	
		public void onSuccess(OutgoingStanza outstanza, IncomingStanza istanza) {
			TTLog.v("TTSNDMSG", "onSuccess" );
			TTLog.v("REST401CODE", "message send success: ostanza id=" + outstanza.getId());
			
        	if (outstanza.getStanzaType() == Stanza.STANZA_TYPE.OUT_HTTP_IQ_MESSAGE) {
        		
            	IncomingRest_Message inMsg = (IncomingRest_Message) istanza;
            	OutgoingRest_Message outMsg = (OutgoingRest_Message) outstanza;
        		String newid = null;
        		String msgid = null;
                int statusCode = inMsg._getStatusCode();
                
        		// A reply counts as accepted when its data is OK or its status code is 304. In
        		// both cases the server's id for the message is taken from the reply, and a
        		// message-status request for that id is sent.
        		if (inMsg.isDataOK() || statusCode==304) {
        			msgid = outMsg.getMsg().getId();
        			newid = inMsg.getMessageId();

        			// Build a message status request to the server
        			OutgoingIQGet_MessageStatus rerequestStanza = new OutgoingIQGet_MessageStatus();
        			rerequestStanza.setId(tts.xmppSvc.nextID());
        			rerequestStanza.addStatus(newid);
        			tts.deliverStanza(rerequestStanza);

        			TTLog.v("TT511", "OUTMSG:status=" + inMsg._getStatusCode() + " body=" + outMsg.getMessageBody() + " msgid=>" + msgid + " newid<=" + newid + " reqid=>" +outMsg.getApireqid());

        			// Book Keeping in the correct conversation
        			MessageExt msgext = tts.getConversationManager().getMessageById(msgid);
        			// The rest runs only if the message can still be found under its client id.
        			// Otherwise only the status request is sent.
        			if (msgext != null) {
        				ConversationSummaryExt csext = msgext.getConversation();

        				// Heavy-weight process to re-index the message under the new ID
        				// First, delete the existing storage references the message
        				tts.getConversationManager().deleteMessageSilently(msgext);
        				// Next, correct in-memory references
        				msgext.dto.setTTIdFromClient(newid);
        				// The send-error flag is cleared and the status is set to "Sent" (if
        				// allowed) before the message is re-added and saved, so the stored copy
        				// carries them.
        				msgext.setIsSendError(false);
        				msgext.setStatusIfAllowed("Sent");
        				csext.addMessage(msgext);
        				// Finally, store the message under the new ID
        				new MessagesDao(tts).save(msgext);

        				// Tell anyone who cares about the new message
        				MessageDataStoreChange dataChange = new MessageDataStoreChange();
        				dataChange.addMessageUpdated(msgext);
        				tts.fireMessageDataStoreChanged(dataChange);

        				// Always delete the failed message
        				tts.getConversationManager().deleteFailedMessage(msgid);	
        			}
        		} 
        		else {
        			msgid = outMsg.getMsg().getId();
        			newid = inMsg.getMessageId();
        			TTLog.v("TT511", "OUTMSG:S8:status=" + inMsg._getStatusCode() + " body=" + outMsg.getMessageBody() + " msgid=>" + msgid + " newid<=" + newid + " reqid=>" + outMsg.getApireqid());
        			// Any other status is handled like a timeout, which only logs. The message
        			// stays in the failed-message store for a later pass.
        			onTimeout(outstanza);
        		}    	
        	}
		}
		
		/**
		 * Only logs, so a message that timed out is not removed from the failed-message store.
		 */
		public void onTimeout(OutgoingStanza outstanza) {
			TTLog.v("TTSNDMSG", "onTimeout" );
			TTLog.v("REST401CODE", "message send timeout: ostanza id=" + outstanza.getId());
			
		}

		@Override
		public void onFaliure(OutgoingStanza outstanza, IncomingStanza incomingStanza) {
			TTLog.v("TTSNDMSG", "onFaliure" );
			TTLog.v("REST401CODE", "message send onFaliure");
			
		}        
    }
    


    /**
     * Resends only one-to-one messages without an attachment. Group messages and messages with
     * attachments are left in the failed-message store. Each resend reads the current REST key and
     * secret and reuses the message's own API request id. It also sets the DOR obtained from the
     * parent conversation. Each resend gets its own handler with a 15000 timeout value.
     */
    private void resendFailedMessages() {
    	// When the count is zero the failed-message map is not fetched at all.
    	if ( connectionContext.getTTS().getConversationManager().getFailedMessagesCount() > 0) {
			Collection<MessageExt> failedMsgs = connectionContext.getTTS().getConversationManager().getFailedMessages().values();
	        Iterator<MessageExt> iter = failedMsgs.iterator();
	        MessageExt msgext = null;
	        while (iter.hasNext()) {
	        	msgext = iter.next();
	        	
	        	// Only resend 1:1 messages without attachments
	        	if (msgext.isGroup() == false && msgext.getAttachmentMimeType() == null) {
		        	String key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
			        String secret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
		        	OutgoingRest_Message outMsg = new OutgoingRest_Message(key, secret, msgext.getApiRequestId());
		        	outMsg.setMsg(msgext.dto);
		        	ConversationSummaryExt c = msgext.getConversation();	// get the parent
		        	outMsg.setDor(c.getDORFromOrgOrConversation(connectionContext.getTTS()));
		        	connectionContext.getTTS().deliverStanza(outMsg, new IncomingIQResult_Generic_Message_Handler(connectionContext.getTTS(), 15000));
		        	}
	        }
    	}
    }



}
