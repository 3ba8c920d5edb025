package com.sylelio.xmppsystem.interfaceclasses;

/**
 * A presence item as read from the XMPP presence stanza: who (from) and whether available (type).
 */
public class XmppPresence {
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
