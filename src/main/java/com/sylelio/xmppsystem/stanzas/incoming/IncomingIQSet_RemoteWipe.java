/*
 * Decodes a remote-wipe IQ set by recording only its id and type, and returns the id as its
 * decoded object. processStanza logs receipt and passes the stanza itself to the conversation
 * manager's processRemoteWipe, so that method can read the id and type set during decode.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_RemoteWipe extends IncomingStanza {
	@Override
	public void decode(String airMsg) {
	}

	@Override
	public void decode(XmlNode xmlNode) {
		setId(xmlNode.getAttributeValueFromRawName("id"));
		setType(xmlNode.getAttributeValueFromRawName("type"));
	}

	@Override
	public Object getDecodedObject() {
		return getId();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_REMOTE_WIPE;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2XMPP", "***IN_IQ_SET_REMOTE_WIPE rcvd");
		tts.getConversationManager().processRemoteWipe(this);
	}
}
