/*
 * Handles an IQ set announcing that address book matches are ready. decode records only the id and
 * type, and processStanza asks the service's address book upload manager to schedule downloading
 * the matches.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_AddressBookMatches extends IncomingStanza {

	@Override
	public void decode(XmlNode xml) {
		
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));
	}
	
	@Override
	public void decode(String str) {
		// This is not used
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState connectionState) {
		tts.addressBookUploadManager.scheduleAddressBookMatchesDownload();
	}
	
	@Override
	public Object getDecodedObject() {
		// No payload is decoded, so there is nothing to return.
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_ADDRBOOK_MATCHES;
	}
}
