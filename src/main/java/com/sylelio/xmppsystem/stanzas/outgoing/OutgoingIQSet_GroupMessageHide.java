/*
 * Encodes by hand an IQ set that asks the server to hide one group message, with the hide flag
 * fixed at 1. The message can be named by client id, server id or both, and each id attribute is
 * written only when its setter has given it a non-null value.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_GroupMessageHide extends OutgoingStanza 
{
	String msgClientId   = null;
	String msgServerId   = null;
	
	public void setMsgClientId(String uniqueid)
	{
		this.msgClientId = uniqueid;
	}
	
	public void setMsgServerId(String uniqueid)
	{
		this.msgServerId = uniqueid;
	}
	
	@Override
	public String encode() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<iq to='solmero.me' type='set'");
		appendAttribute(true, "id", getId(), sb);
		sb.append(">");
		sb.append("<query xmlns='solmero:iq:message:hide'>");
        sb.append("<message hide='1'");
        // If neither id is set, the message element carries only hide='1'. When both are set,
        // client_id comes before server_id.
        if(msgClientId!=null) appendAttribute(true, "client_id", msgClientId, sb);
        if(msgServerId!=null) appendAttribute(true, "server_id", msgServerId, sb);
        sb.append("></message></query></iq>");
		return sb.toString();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE_HIDE;
	}
}
