package com.sylelio.util.http;

/**
 * Lists the types of connections available.
 */
public class HttpConnectionType {

	/**
	 * These are the types of HttpConnectionType available.
	 */
	public static HttpConnectionType GET = new HttpConnectionType("GET");
	/**
	 * The constructor is private, so these four constants are the only instances that can exist.
	 */
	public static HttpConnectionType POST = new HttpConnectionType("POST");
	public static HttpConnectionType PUT = new HttpConnectionType("PUT");
	public static HttpConnectionType DELETE = new HttpConnectionType("DELETE");
	
	/**
	 * The name of the connection.
	 */
	private final String name;
	
	/**
	 * Sets up the connection type with the name.
	 * 
	 * @param _name	the name of the connection.
	 */
	private HttpConnectionType(String _name) {
		name = _name;
	}
	
	/**
	 * Gets the Http connection type.
	 * 
	 * @return the connection type.
	 */
	public String getHttpConnectionType() {
		return name;
	}
	
	/**
	 * Returns the name of the connection type.
	 */
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Compares by name rather than identity; only the POST and PUT constants return true.
	 */
	public boolean isPutOrPost() {
		return "POST".equals(name) || "PUT".equals(name);
	}
}
