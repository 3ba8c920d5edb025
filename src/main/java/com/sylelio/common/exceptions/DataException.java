/*
 * Checked exception that either wraps a cause, copying its message and keeping it for
 * getException, or carries only a message; getCause stays null.
 */
package com.sylelio.common.exceptions;

public class DataException extends Exception {
	private static final long serialVersionUID = 1L;

	final Throwable exception;

	public DataException(final Throwable e) {
		super(e.getMessage());
		this.exception = e;
	}

	public DataException(final String message) {
		super(message);
		this.exception = null;
	}

	public Throwable getException() {
		return this.exception;
	}

}
