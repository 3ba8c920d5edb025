/*
 * Single callback signalling that SMS validation succeeded.
 */
package com.sylelio.newservice.listeners;

public interface OnSmsValidationListener {

	public void onSmsValidationSuccess();
}
