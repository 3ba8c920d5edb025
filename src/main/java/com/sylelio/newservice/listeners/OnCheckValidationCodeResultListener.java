/*
 * Reports a validation code check: success carries the parsed response, otherwise an error message
 * or no data connection is reported.
 */
package com.sylelio.newservice.listeners;

import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_CheckValidationCode;

public interface OnCheckValidationCodeResultListener {
	public void onCheckValidationCodeSuccess(IncomingRest_CheckValidationCode response);
	public void onCheckValidationCodeError(String errMsg);
	public void onCheckValidationCodeNoDataConnection();
}
