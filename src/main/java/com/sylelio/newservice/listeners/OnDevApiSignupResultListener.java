/*
 * Reports a developer API signup: success passes the signup response, an error passes a message,
 * and a third callback covers no data connection.
 */
package com.sylelio.newservice.listeners;

import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiSignup;

public interface OnDevApiSignupResultListener {

	public void onDevApiSignupSuccess(IncomingRest_DevApiSignup signupResponse);
	public void onDevApiSignupError(String errorMsg);
	public void onDevApiSignupNoDataConnection();
}
