/*
 * Reports a developer API login: success passes the login response, an error passes a message, and
 * a third callback covers no data connection.
 */
package com.sylelio.newservice.listeners;

import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;

public interface OnDevApiLoginResultListener {

	public void onDevApiLoginSuccess(IncomingRest_DevApiLogin loginResponse);
	public void onDevApiLoginError(String errMsg);
	public void onDevApiLoginNoDataConnection();
}
