/*
 * Handles the reply to a request that adds contacts. On success it walks the contacts carried by
 * the original outgoing request and asks the roster manager for each one's conversation summary by
 * composite key. A timeout reports a failure to the service with the text "Timeout", and a failure
 * reply does nothing.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.dtos.ConversationDetailsExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Friends;

public class IncomingIQResult_FriendsAdd_DirectorySearch_Handler extends ActionResult_StanzaHandler
{


	public IncomingIQResult_FriendsAdd_DirectorySearch_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		super.setTts(tts);
	}
	@Override
	public void onSuccess(final OutgoingStanza outgoing, final IncomingStanza incoming)
	{

		// Throws ClassCastException unless the request was an OutgoingIQSet_Friends.
		OutgoingIQSet_Friends theStanza = (OutgoingIQSet_Friends) outgoing;
		TTLog.v("L2XMPP", "******** IncomingIQResult_FriendsAdd_DirectorySearch_Handler: outgoing:"+outgoing+ " imcoming:"+incoming );
		RosterManager rm = tts.getRosterManager();
		// The contacts come from the outgoing request, not the reply; the reply is only logged.
		ConversationDetailsExt[] contacts = theStanza.getContacts();
		// look up each added contact through the roster manager
		for (int ii = 0; ii < contacts.length; ii++)
		{
			final ConversationSuperKey cs = new ConversationSuperKey(contacts[ii].getCompositeKey());
			// The returned summary is not kept here.
			rm._getConversationSummaryExt(cs);
		}
	}

	@Override
	public void onTimeout(OutgoingStanza outgoing)
	{
		TTLog.v("L2XMPP", "******** IncomingIQResult_FriendsAdd_DirectorySearch_Handler:s=" + outgoing.getStanzaType());
		// Only timeouts reach the service's add-contact failure path; onFaliure is empty.
		tts.onAddContactResultFailure("Timeout");
	}
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming)
	{
	}
}
