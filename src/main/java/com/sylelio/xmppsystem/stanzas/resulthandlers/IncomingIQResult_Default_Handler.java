/*
 * Fallback result handler for requests whose reply needs no processing. Success and timeout log
 * the outgoing stanza's type under the L2XMPP tag.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_Default_Handler extends ActionResult_StanzaHandler
{
	public IncomingIQResult_Default_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		super.setTts(tts);
	}
	/**
	 * The reply content is ignored; the friends handler uses this for its follow-up messages and
	 * presence requests.
	 */
	@Override
	public void onSuccess(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		TTLog.v("L2XMPP", "******** DefaultOutgoingStanzaResult:onSuccess:s=" + outgoingStanza.getStanzaType());
	}

	@Override
	public void onTimeout(OutgoingStanza outgoingStanza)
	{
		TTLog.v("L2XMPP", "******** DefaultOutgoingStanzaResult:onTimeout:s=" + outgoingStanza.getStanzaType());
	}
	public void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		// no faliure condition
	}
}
