/*
 * Notifies that logout finished, or passes an error message instead.
 */
package com.sylelio.newservice.listeners;

public interface OnLogoutResultListener {

	public void onLogout();
	public void onError(String errMsg);
}
