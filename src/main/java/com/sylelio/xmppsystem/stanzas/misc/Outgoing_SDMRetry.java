package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.daos.SDMDao;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resends a stanza kept by SDMDao: it encodes to the stored encoding.
 */
public class Outgoing_SDMRetry extends OutgoingStanza
{
	private String json = null;

	public void setJson(String json)
	{ this.json = json; }

	public String encode()
	{
		try {
			return new JSONObject(json).optString(SDMDao.KEY_ENCODED, null);
		} catch (JSONException | NullPointerException e) {
			return null;
		}
	}

	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_SDM_RETRY; }
}
