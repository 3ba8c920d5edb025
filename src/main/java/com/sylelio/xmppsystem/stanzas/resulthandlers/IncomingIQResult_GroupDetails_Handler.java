/*
 * Handles the reply to a group-details request by casting both stanzas and passing them to the
 * roster manager's group processing. Timeout and failure take no action.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_GroupDetails;

public class IncomingIQResult_GroupDetails_Handler extends ActionResult_StanzaHandler
{
	public IncomingIQResult_GroupDetails_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		super.setTts(tts);
	}
	@Override
	public void onSuccess(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		// Both casts require the matching group-details stanza types, as paired by the friends
		// handler.
		IncomingIQResult_GroupDetails		igd = (IncomingIQResult_GroupDetails)incomingStanza;
		OutgoingIQGet_GroupDetails		outStanza = (OutgoingIQGet_GroupDetails) outgoingStanza;
		tts.getRosterManager().processGroupDetails(igd, outStanza);
	}
	/**
	 * On timeout or failure the roster manager is not called, so nothing is recorded for the
	 * requested group.
	 */
	@Override
	public void onTimeout(OutgoingStanza outgoingStanza)
	{
	
	}
	public void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
	}
}
