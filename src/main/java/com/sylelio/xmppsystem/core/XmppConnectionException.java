/*
 * Checked exception for connection setup failures, carrying the cause's message.
 */
package com.sylelio.xmppsystem.core;

public class XmppConnectionException extends Exception
{	
	public XmppConnectionException(Throwable th)
	{
		super(th != null ? th.getMessage() : "");
	}
}
