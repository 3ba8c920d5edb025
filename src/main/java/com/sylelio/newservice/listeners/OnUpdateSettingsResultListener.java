/*
 * Reports whether a settings update succeeded, with a message on failure.
 */
package com.sylelio.newservice.listeners;

public interface OnUpdateSettingsResultListener {

	public void success();

	public void failure(String errorMsg);
}
