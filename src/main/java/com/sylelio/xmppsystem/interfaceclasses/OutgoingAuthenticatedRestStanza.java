package com.sylelio.xmppsystem.interfaceclasses;

/**
 * A REST stanza sent on behalf of the signed-in account: it carries the account's REST key and
 * secret, which the request's Basic authorization is made from.
 */
public abstract class OutgoingAuthenticatedRestStanza extends OutgoingRestStanza {
	private final String key;
	private final String secret;

	public OutgoingAuthenticatedRestStanza(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}

	public String getKey() {
		return key;
	}

	public String getSecret() {
		return secret;
	}
}
