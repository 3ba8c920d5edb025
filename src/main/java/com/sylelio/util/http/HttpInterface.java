package com.sylelio.util.http;

/**
 * Manages the states of the Http connection to allow for callbacks. The interface
 * specifies various stages of the connection.
 */
public interface HttpInterface {
	/**
	 * Occurs when a connection has been established.
	 */
	public void onConnection();
	
	/**
	 * Occurs when information should be successfully processed.
	 */
	public void onSuccess();
	
	/**
	 * When an error has occurred.
	 * 
	 * @param _id	the error identifier.
	 * @param _error	the error message.
	 */
	public void onError(int _id, String _error);

	/**
	 * When data has finished transferring.
	 * 
	 * @param _response the data that was transferred
	 */
	public void afterDatacall(String _response);

	/**
	 * When the status has been updated.
	 * 
	 * @param _end	the status of the transfer.
	 */
	public void onProgress(int _end);

	/**
	 * Failure is described with the string.
	 * 
	 * @param _error	the error message.
	 */
	public void onFailure(String _error);
}
