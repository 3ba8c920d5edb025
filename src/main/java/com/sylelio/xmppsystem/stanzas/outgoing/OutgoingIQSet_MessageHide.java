/*
 * Encodes by hand an IQ set that hides or unhides a message named by client id, server id or both.
 * Each id is written only when non-null. hide defaults to true and is always written last, as 1 or
 * 0.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_MessageHide extends OutgoingStanza {

	private String clientId = null;
	private String serverId = null;	
	private boolean hide = true;
	
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	public void setHide(boolean hide) {
		this.hide = hide;
	}
	
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	
	@Override
	public String encode() {
		StringBuffer sb = new StringBuffer();
		sb.append("<iq to='solmero.me' type='set' id='");
		sb.append(getId());
		sb.append("'><query xmlns='solmero:iq:message:hide'><message ");
		
		if (clientId != null) appendAttribute(true, "client_id", clientId, sb);
		if (serverId != null) appendAttribute(true, "server_id", serverId, sb);
		// The hide attribute is always written, so setHide(false) sends 0 instead of leaving the
		// attribute out.
		appendAttribute(true, "hide", hide ? "1" : "0", sb);
		
		sb.append("></message></query></iq>");
		
		return sb.toString();
	}
	
    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {

        return Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE_HIDE;

    }
	
}
