/*
 * Reports whether settings arrived, with an error message on failure.
 */
package com.sylelio.newservice.listeners;

public interface OnSettingsReceivedListener {

	public void onSettingsReceivedSuccess();
	public void onSettingsReceivedError(String errorMsg);
}
