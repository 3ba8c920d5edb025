package com.sylelio.xmppsystem.interfaceclasses;

/**
 * A presence change to apply: the account token (from) and its type ("available" or not).
 */
public class PresenceEntity {
	private String from;
	private String type;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
