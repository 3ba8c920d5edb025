package com.sylelio.api.handler;

import com.sylelio.util.http.HttpInterface;

/**
 * Handler for calls whose outcome nobody waits for: every callback does nothing.
 */
public class NullHandler implements HttpInterface {
	public void onConnection() {}
	public void onSuccess() {}
	public void onError(int _id, String _error) {}
	public void afterDatacall(String _response) {}
	public void onProgress(int _end) {}
	public void onFailure(String _error) {}
}
