/*
 * Callback pair reporting whether adding a contact succeeded, with a message on failure.
 */
package com.sylelio.newservice.listeners;

public interface OnAddContactResultListener {

	public void success();

	public void failure(String errorMsg);
}
