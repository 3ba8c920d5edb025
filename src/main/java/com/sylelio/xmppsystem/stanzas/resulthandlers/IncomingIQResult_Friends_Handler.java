/*
 * Processes the roster reply and drives the follow-up requests. It stores the server's last roster
 * modify time. It then sends one detail request per incomplete account, list and group, each
 * paired with its own detail handler, and finally queues a messages request and a presence stanza.
 * The complete accounts and groups are only counted in the log. The account and group detail
 * handlers take the replies to these requests into the roster manager.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Friends;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Presence;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AccountDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_GroupDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_Messages;

import java.util.Vector;

public class IncomingIQResult_Friends_Handler extends ActionResult_StanzaHandler
{
	public IncomingIQResult_Friends_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		super.setTts(tts);
	}
	@Override
	public void onSuccess(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		// Throws ClassCastException unless the reply is an IncomingIQResult_Friends.
		IncomingIQResult_Friends		iec = (IncomingIQResult_Friends)incomingStanza;
		Vector<ConversationSuperKey>	v11_incompleteAccounts 	= iec.getIncompleteAccounts();
		Vector<AccountEntityDto>		v12_completeAccounts	= iec.getCompleteAccounts();
		Vector<ConversationSuperKey>	v21_incompleteGroups	= iec.getIncompleteGroups();
		Vector<GroupEntityDto>			v22_completeGroups		= iec.getCompleteGroups();
		Vector<ConversationSuperKey>	v31_incompleteLists	= iec.getIncompleteLists();
		// The complete lists are read but not used.
		iec.getCompleteLists();
		// A failure reading or saving the modify time is only logged, so the detail requests below
		// are still sent.
		try
		{
			String lastRosterModifyTime = iec.getLastRosterModifyTime();
			tts.getUserSettingsManager().setLastRosterModifyTime(lastRosterModifyTime);
		}
		catch(Exception ex)
		{
			TTLog.v(ex);
		}
			
		// Calls size on each incomplete or complete vector, so a null vector would throw here
		// before any request is sent.
		TTLog.v("L2XMPP", "L2:IN_IQ_RES_FRIENDS: sz=ia" + v11_incompleteAccounts.size() +" ca"+ v12_completeAccounts.size()+" ig"+v21_incompleteGroups.size()+" cg" + v22_completeGroups.size());
		// request details for every incomplete account
		if(v11_incompleteAccounts.size()>0)	
		{
			// Each token gets its own request with a fresh id from xmppSvc.nextID and a 10000 ms
			// handler; e.g. 3 incomplete accounts, 2 lists and 1 group give 6 detail requests,
			// plus the 2 follow-ups below.
			for (int ii = 0; ii < v11_incompleteAccounts.size(); ii++)
			{
				
				final OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
				ConversationSuperKey cl = v11_incompleteAccounts.get(ii);
				String tok = cl.getToken();
	            getAccDetails.addToken(tok); 
	            getAccDetails.setDLFlag(false); 
				getAccDetails.setId(tts.xmppSvc.nextID());

				tts.deliverStanza(getAccDetails,new IncomingIQResult_AccountDetails_Handler(tts,10000));
				
				TTLog.v("L2XMPP", "xmppHandler:proc: queue stanza=" + getAccDetails.getStanzaType()+ " index="+ii+" tok="+tok);
			}
			
		}
		// incomplete lists are fetched as account details with the distribution list flag set
		if(v31_incompleteLists.size()>0)	
		{
			for (int ii = 0; ii < v31_incompleteLists.size(); ii++)
			{
				
				final OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
				ConversationSuperKey cl = v31_incompleteLists.get(ii);
				String tok = cl.getToken();
	            getAccDetails.addToken(tok);
	            // The flag is read back by the account-details handler to route the reply to
	            // processListDetails instead of processAccountDetails.
	            getAccDetails.setDLFlag(true); 

				getAccDetails.setId(tts.xmppSvc.nextID());

				tts.deliverStanza(getAccDetails,new IncomingIQResult_AccountDetails_Handler(tts,10000));

				
				TTLog.v("L2XMPP", "xmppHandler:proc: queue stanza=" + getAccDetails.getStanzaType()+ " index="+ii+" tok="+tok);
			}
			
		}
		
		if(v21_incompleteGroups.size()>0)
		{
			for (int ii = 0; ii < v21_incompleteGroups.size(); ii++)
			{
				
				final OutgoingIQGet_GroupDetails getGroupDetails = new OutgoingIQGet_GroupDetails();
				ConversationSuperKey cl = v21_incompleteGroups.get(ii);
				
				String tok = cl.getToken();
				getGroupDetails.addToken(tok);
				getGroupDetails.setId(tts.xmppSvc.nextID());
				// Groups use a separate request type and handler, which passes the reply to
				// processGroupDetails.
				tts.deliverStanza(getGroupDetails,new IncomingIQResult_GroupDetails_Handler(tts, 10000));
				TTLog.v("L2XMPP", "xmppHandler:proc: queue stanza=" + getGroupDetails.getStanzaType()+ " index="+ii+" tok="+tok);
			}
		}
		
		// Both follow-ups are queued after all detail requests, with the default handler that only
		// logs.
		OutgoingIQGet_Messages outIqGetMsgs = new OutgoingIQGet_Messages();
		outIqGetMsgs.setId(tts.xmppSvc.nextID());
		tts.deliverStanza(outIqGetMsgs,new IncomingIQResult_Default_Handler(tts,10000));
		
		// Despite its variable name, this is a presence stanza, not a messages request.
		Outgoing_Presence getMessages = new Outgoing_Presence();
		getMessages.setId(tts.xmppSvc.nextID());
		tts.deliverStanza(getMessages,new IncomingIQResult_Default_Handler(tts,10000));
		TTLog.v("L2XMPP", "xmppHandler:proc: queue getmessages stanza=" + getMessages.getStanzaType());
	
	} // end success
	
	/**
	 * On timeout or failure nothing is stored and no detail, messages or presence requests are
	 * sent.
	 */
	@Override
	public void onTimeout(OutgoingStanza outgoingStanza)
	{
		
	}
	public void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		
	}
}
