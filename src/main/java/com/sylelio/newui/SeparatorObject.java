/*
 * Holds one separator text, empty by default, with a getter and setter.
 */
package com.sylelio.newui;

public class SeparatorObject {
	
	String seperatorText="";

	public String getSeperatorText() {
		return seperatorText;
	}

	public void setSeperatorText(String seperatorText) {
		this.seperatorText = seperatorText;
	}

}
