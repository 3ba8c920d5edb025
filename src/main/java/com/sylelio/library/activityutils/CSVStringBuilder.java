/*
 * Joins strings into one line, placing the separator (comma by default) before every piece except
 * the first.
 */
package com.sylelio.library.activityutils;

public class CSVStringBuilder {

	StringBuilder buffer = null;
	String sep = null;
	
	public CSVStringBuilder(String sep) {
		this.sep = sep;
		this.buffer = new StringBuilder();
	}
	
	public CSVStringBuilder() {
		this(",");
	}
	
	public void append(String in) {
		// An empty first piece leaves the buffer empty, so the next append adds no separator.
		if (buffer.length() > 0) {
			buffer.append(this.sep);
		}
		buffer.append(in);
	}
	
	@Override
	public String toString() {
		return this.buffer.toString();
	}
	
}
