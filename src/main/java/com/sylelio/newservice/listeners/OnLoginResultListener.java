/*
 * Reports a login outcome, with separate success callbacks for a normal login and one using a
 * temporary password.
 */
package com.sylelio.newservice.listeners;

public interface OnLoginResultListener {

	public void onLoginSuccess();
	public void onLoginSuccessWithTemporaryPassword();
	public void onLoginError(String errMsg);
	public void onLoginNoDataConnection();
}
