package com.sylelio.util.http;

/**
 * Lists the content type available for use.
 */
public class HttpContentType {
	/**
	 * These are the content type available.
	 */
	public static HttpContentType PLAIN = new HttpContentType("application/plain");
	/**
	 * The constructor is private, so PLAIN and XML are the only instances; getHttpContentType
	 * returns their MIME string.
	 */
	public static HttpContentType XML = new HttpContentType("application/xml");

	/**
	 * Saves the name of the content type.
	 */
	private String name;
	
	/**
	 * Saves the name of the content format.
	 * 
	 * @param _format	the name format.
	 */
	private HttpContentType(String _format) {
		this.name = _format;
	}
	
	/**
	 * Gets the http content type.
	 * 
	 * @return the content type.
	 */
	public String getHttpContentType() {
		return this.name;
	}
}
