/*
 * Final checked exception that holds three independent strings: an error message, a message and an
 * error code. getMessage returns the stored message, so the superclass message, never set, is not
 * used.
 */
package com.sylelio.common.exceptions;

public final class SolmeRoServerException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String errorMessage;
	private final String message;
	private final String errorCode;

	public SolmeRoServerException(String errorMessage, String message, String errorCode) {
	  this.errorMessage = errorMessage;
	  this.message = message;
	  this.errorCode = errorCode;
	}
	
	public String getErrorMessage() {
      return errorMessage;
    }
	
	@Override
	public String getMessage() {
	  return message;
	}
	
	public String getErrorCode() {
      return errorCode;
    }
	
}
