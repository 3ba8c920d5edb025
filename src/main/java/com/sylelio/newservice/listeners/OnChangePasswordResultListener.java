/*
 * Reports a password change outcome: success, an error message, or no data connection.
 */
package com.sylelio.newservice.listeners;

public interface OnChangePasswordResultListener {

	public void onChangePasswordSuccess();
	public void onChangePasswordError(String errorMsg);
	public void onChangePasswordNoDataConnection();
}
