/*
 * Checked exception that carries only a message string.
 */
package com.sylelio.common.exceptions;

public class UnknownVersionException extends Exception {
	public UnknownVersionException(String message) {
        super(message);
    }
}
