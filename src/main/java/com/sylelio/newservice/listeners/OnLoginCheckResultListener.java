/*
 * Reports a login check: success receives both the outgoing request holding the XMPP auth data and
 * the incoming response, and the other outcomes are an error message or no data connection.
 */
package com.sylelio.newservice.listeners;

import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;

public interface OnLoginCheckResultListener {

	public void onLoginCheckSuccess(OutgoingRest_LoginCheck xmppAuthData, IncomingRest_LoginCheck loginCheckResponse);
	public void onLoginCheckError(String errMsg);
	public void onLoginCheckNoDataConnection();
}
