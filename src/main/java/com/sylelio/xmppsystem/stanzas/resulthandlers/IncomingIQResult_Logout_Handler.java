/*
 * Completes a logout whatever the server does: success, timeout and failure all mark the XMPP
 * connection as desired-disconnected and then tell the logout servicelet that the XMPP step
 * succeeded.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_Logout_Handler extends ActionResult_StanzaHandler {

	public IncomingIQResult_Logout_Handler(SolmeRoService tts,
			long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {
		TTLog.v("L2XMPP", "xmppHandler:proc: call logout");

		// finish logout
		tts.xmppSvc.setDesiredNetworkStateAsDisconnected();

		// Runs after the disconnect request, so the servicelet is notified once the connection is
		// marked as unwanted.
		tts.logoutServiceLet.onXmppLogoutSuccess();
		
	}

	/**
	 * Passes a null stanza; onSuccess never reads inStanza, so this is safe here.
	 */
	@Override
	public void onTimeout(OutgoingStanza outgoing) {

		// finish the logout without the server's answer
		this.onSuccess(outgoing, null);
	}

	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {

		// finish the logout without the server's answer
		this.onSuccess(outgoing, null);
	}

}
