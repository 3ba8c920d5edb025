/*
 * Reports a password reset: success, an error message, or no data connection.
 */
package com.sylelio.newservice.listeners;

public interface OnResetPasswordResultListener {

	public void onResetPasswordSuccess();
	public void onResetPasswordError(String errMsg);
	public void onResetPasswordNoDataConnection();
}
