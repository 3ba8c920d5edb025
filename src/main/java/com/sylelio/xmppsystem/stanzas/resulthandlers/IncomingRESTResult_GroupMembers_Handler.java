/*
 * Hands a group-members REST reply, along with the request that produced it, to the roster manager
 * for processing; timeout and failure do nothing.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GroupMembers;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_GroupMembers;

public class IncomingRESTResult_GroupMembers_Handler extends
		ActionResult_StanzaHandler {

	public IncomingRESTResult_GroupMembers_Handler(SolmeRoService tts,
			long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {

		// Both casts throw ClassCastException if any other stanza or request type reaches this
		// handler.
		IncomingRest_GroupMembers igd = (IncomingRest_GroupMembers) inStanza;
		OutgoingRest_GroupMembers outStanza = (OutgoingRest_GroupMembers) outgoing;

		tts.getRosterManager().processGroupMembers(igd, outStanza);

	}

	@Override
	public void onTimeout(OutgoingStanza outgoing) {

	}

	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {

	}

}
