/*
 * Base type for replies to REST calls. Subclasses decode an OkHttp Response and report whether its
 * data is usable, while the HTTP status is kept here.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.squareup.okhttp.Response;

public abstract class IncomingRestStanza extends IncomingStanza {
	
	/**
	 * Defaults to 200, so isStatusOK is true until a status is set.
	 */
	private int statusCode = 200;
	
	public int _getStatusCode() {
		return this.statusCode;
	}
	public void setStatusCode(int code) {
		this.statusCode = code;
	}
	
	public boolean isStatusOK() {
		// Only 2xx codes pass: 204 gives true, 304 gives false.
		return this.statusCode >= 200 && this.statusCode < 300;
	}
	
	public abstract boolean isDataOK();
	
	abstract public void decode(Response response);
	
}
