/*
 * Adapts HttpInterface so subclasses must implement only onError and afterDatacall; the other four
 * callbacks default to doing nothing.
 */
package com.sylelio.util.http;

public abstract class SimpleHttpCallback implements HttpInterface{

	
	@Override
	public void onConnection(){}
				
	@Override
	public void onSuccess(){}
				
	@Override
	abstract public void onError(int _id, String _error);

	@Override
	abstract public void afterDatacall(String _response);
					
	@Override
	public void onProgress(int _end){}
				
	@Override
	public void onFailure(String _error){}
}
