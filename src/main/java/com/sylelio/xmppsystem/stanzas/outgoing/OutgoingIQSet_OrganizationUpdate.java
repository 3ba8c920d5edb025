/*
 * Builds an IQ set request that writes an organization's settings. It produces one entity element
 * tagged with the organization id, holding a settings block with an empty external_auth element
 * followed by ten value elements in a fixed order. Every value has a default, so callers set only
 * what they change and then call encode. The class keeps its own id field and overrides getId and
 * setId, so encode reads the id from that field.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_OrganizationUpdate extends OutgoingStanza
{
	private String organisationID = null;
	private String id = null;
	/**
	 * ttl and dor start at Integer.MIN_VALUE. If either is never set, encode writes it as the text
	 * -2147483648.
	 */
	private int ttl = Integer.MIN_VALUE;
	private int dor = Integer.MIN_VALUE;
	private int messagingRestricted = 0;
	private int settingsRestricted = 0;
	private String pinLock = "-1";
	private int welcomeEmail = 1;
	private String authType = "basic";
	private String authURL = "https://chat.example";
	private int copy = 1;
	private int forward = 1;

	/**
	 * Shadows the inherited id, so getId returns only what was given to this class's setId, which
	 * is null by default.
	 */
	@Override
	public String getId() { return id; }

	@Override
	public void setId(String id) { this.id = id; }

	public int getMessagingRestricted()
	{
		return messagingRestricted;
	}

	public void setMessagingRestricted(int messagingRestricted)
	{
		this.messagingRestricted = messagingRestricted;
	}

	public String getOrganisationID()
	{
		return organisationID;
	}

	public void setOrganisationID(String organisationID)
	{
		this.organisationID = organisationID;
	}

	public int getTtl()
	{
		return ttl;
	}

	public void setTtl(int ttl)
	{
		this.ttl = ttl;
	}

	public int getDor()
	{
		return dor;
	}

	public void setDor(int dor)
	{
		this.dor = dor;
	}


	public int getSettingsRestricted() {
		return settingsRestricted;
	}

	public void setSettingsRestricted(int settingsRestricted) {
		this.settingsRestricted = settingsRestricted;
	}

	public String getPinLock() {
		return pinLock;
	}

	public void setPinLock(String pinLock) {
		this.pinLock = pinLock;
	}

	public int getWelcomeEmail() {
		return welcomeEmail;
	}

	public void setWelcomeEmail(int welcomeEmail) {
		this.welcomeEmail = welcomeEmail;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getAuthURL() {
		return authURL;
	}

	public void setAuthURL(String authURL) {
		this.authURL = authURL;
	}

	public int getCopy() {
		return copy;
	}

	public void setCopy(int copy) {
		this.copy = copy;
	}

	public int getForward() {
		return forward;
	}

	public void setForward(int forward) {
		this.forward = forward;
	}

	@Override
	public String encode()
	{
		StringBuffer xml = new StringBuffer();

		// The id is written into the attribute as is, without escaping. The organization id on the
		// next line goes through escapeXml.
		xml.append("<iq to='chat.example' type=\'set\' id='");
		xml.append(getId());
		xml.append("'><entity xmlns='solmero:iq:organization' organization_id='" + escapeXml(organisationID) + "'>");
		xml.append("<settings><external_auth/>");
		// Each int is turned into decimal text before appendNode, so a ttl of 3600 is passed as
		// "3600". The string fields pinLock, authType and authURL are passed unchanged.
		appendNode(false, "ttl", "" + ttl, xml);
		appendNode(false, "dor", "" + dor, xml);
		appendNode(false, "settings_restricted", Integer.toString(settingsRestricted), xml);
		appendNode(false, "messaging_restricted", Integer.toString(messagingRestricted), xml);
		appendNode(false, "pin_lock", pinLock, xml);
		appendNode(false, "welcome_email", Integer.toString(welcomeEmail), xml);
		appendNode(false, "auth_type", authType, xml);
		appendNode(false, "auth_url", authURL, xml);
		appendNode(false, "copy", Integer.toString(copy), xml);
		appendNode(false, "forward", Integer.toString(forward), xml);
		xml.append("</settings></entity></iq>");

		return xml.toString();
	}

	/**
	 * Applies the entity mapping to the organization id. A ' in the id becomes &apos; so it cannot
	 * close the single-quoted attribute early.
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_SET_ORG_SETTINGS; }
}
