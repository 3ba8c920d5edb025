/*
 * Handles the reply to an account-details request. On success it casts both stanzas to their
 * account-details types and passes them to the service's roster manager. The request's
 * distribution-list flag chooses between list processing and account processing. Timeout and
 * failure only log the request's composite key.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import android.util.Log;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AccountDetails;

public class IncomingIQResult_AccountDetails_Handler extends ActionResult_StanzaHandler
{
	public IncomingIQResult_AccountDetails_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		// Set here because onSuccess reaches the roster manager through tts.
		super.setTts(tts);
	}
	@Override
	public void onSuccess(final OutgoingStanza outStanza, IncomingStanza incomingStanza)
	{
		// Both casts throw ClassCastException for other stanza types, so this handler must only be
		// paired with an OutgoingIQGet_AccountDetails request.
		IncomingIQResult_AccountDetails iad = (IncomingIQResult_AccountDetails) incomingStanza;		

		OutgoingIQGet_AccountDetails getAccDetails = (OutgoingIQGet_AccountDetails) outStanza;
		// distribution lists and accounts are processed separately by the roster manager
		if(getAccDetails.isDL())
			tts.getRosterManager().processListDetails(iad, getAccDetails);
		else
			tts.getRosterManager().processAccountDetails(iad, getAccDetails, null);
	}
	@Override
	public void onTimeout(OutgoingStanza outStanza)
	{
		// The key is read from the outgoing request, because no reply exists on timeout.
		OutgoingIQGet_AccountDetails getAccDetails = (OutgoingIQGet_AccountDetails) outStanza;
		
		Log.v("TTERR", "Timeout on fetch group details:out=" + getAccDetails.getCSKeyRef().getCompositeKey().toString());
	}
	public void onFaliure(OutgoingStanza outStanza, IncomingStanza comReq)
	{
		OutgoingIQGet_AccountDetails getAccDetails = (OutgoingIQGet_AccountDetails) outStanza;
		
		Log.v("TTERR", "Failure on fetch group details:out=" + getAccDetails.getCSKeyRef().getCompositeKey().toString());
	}
}
