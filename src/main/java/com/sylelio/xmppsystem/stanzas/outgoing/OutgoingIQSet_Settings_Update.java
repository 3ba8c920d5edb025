/*
 * Builds an account settings update as an IQ set request. Each entry of a key/value table becomes
 * a child of a set element, and an optional organization adds a per-organization block with ttl
 * and dor. Callers pass the table and, optionally, an organization before calling encode, which
 * returns toXML.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Enumeration;
import java.util.Hashtable;

public class OutgoingIQSet_Settings_Update extends OutgoingStanza
{
	Hashtable hashSettings = new Hashtable();
	
	private Organization organization = null; 

	/**
	 * Keeps the caller's table itself rather than a copy, so later changes to that table show up
	 * in the next encode.
	 */
	public void setValuesToChange(Hashtable values)
	{
		hashSettings = values;
	}

	@Override
	public String encode()
	{
		return toXML();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_SETTINGS_UPDATE;
	}

	public void setOrganizationToUpdate(Organization organization)
	{
		this.organization = organization;
		// An organization whose id equals this fixed string has its id rewritten to free. The
		// change is made on the passed object, so the caller sees it too.
		if(this.organization.getId() != null && this.organization.getId().equals("UpM28mnfW65vJkbqEATtKvxm"))
			this.organization.setId("free");
	}

	public String toXML()
	{
		// <iq to="%s" type="set" id="%s">
		// <settings xmlns="solmero:iq:account:settings">
		// 	<set>
		// 		<key>value</key>
		// 	</set>
		// </settings>
		// </iq>
		Xml iq = new Xml("iq", new XmlAttr[]{ new XmlAttr("to", "chat.example"), new XmlAttr("type", "set"), new XmlAttr("id", getId())});
		Xml settings = new Xml("settings");
		settings.setNamespace("solmero:iq:account:settings");
		Xml set = XmlUtil.addNode(settings, "set");
		
		Hashtable keys = new Hashtable();

		CoreUtil.putAll(keys, hashSettings);
		
		// Hashtable enumeration order is not defined, so the setting elements can appear in any
		// order.
		Enumeration iter = keys.keys();
		
		while(iter.hasMoreElements())
		{
			Object key = iter.nextElement();
			if (hashSettings != null)
			{
				Object afterObj = hashSettings.get(key);
				// The avatar value must be a byte array, or the cast throws. Its bytes are
				// base64-encoded into the node text, while every other value uses its toString.
				if("avatar".equals(key.toString()))
				{
					byte[] avatarBytes = (byte[])afterObj;
					String base64Avatar = CoreUtil.base64Encode(avatarBytes);
					XmlUtil.addNode(set, key.toString(), base64Avatar);
				}
				else
					XmlUtil.addNode(set, key.toString(), hashSettings.get(key).toString());
			}
		}
		
		if(organization != null)
		{
			//<org_settings xmlns="solmero:account:per_organization:settings" organization_id="abc123"><ttl>100</ttl><dor>0</dor></org_settings>
			
			Xml orgSettings = new Xml("org_settings", new XmlAttr[] {new XmlAttr("organization_id", organization.getId())});
			orgSettings.setNamespace("solmero:account:per_organization:settings");
			XmlUtil.addNode(orgSettings, "ttl", Integer.toString(organization.getTtl()));
			// dor is sent as 1 or 0 from the boolean, and ttl as decimal text. A ttl of 100 with
			// dor on therefore gives the texts 100 and 1.
			XmlUtil.addNode(orgSettings, "dor", organization.isDor() ? "1" : "0");
			set.addChild(orgSettings);
		}
		iq.addChild(settings);
		return iq.render();
	}
}
