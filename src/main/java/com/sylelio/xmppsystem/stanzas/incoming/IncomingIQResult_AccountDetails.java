/*
 * Decodes an account-details result by delegating the body to an IncomingEntity_Collection. The
 * constructor flag picks whether that body is parsed as distribution lists or as accounts.
 * processStanza passes the whole stanza to the service's processAccountDetails, which can then
 * read the parsed accounts and lists through the getters. getDecodedObject always returns the
 * accounts vector, even when lists were parsed.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.ListEntityDto;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.IncomingEntity_Collection;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_AccountDetails extends IncomingStanza {
	
	private IncomingEntity_Collection iec = new IncomingEntity_Collection();
	/**
	 * Fixed at construction; decode consults it to choose the parser, so it must be set before
	 * decode runs.
	 */
	private boolean isDL = false;
	
	public IncomingIQResult_AccountDetails(boolean dl) {
		isDL = dl;
	}
	
	/**
	 * Both getters return whatever the collection built during decode; before decode they reflect
	 * an unparsed collection.
	 */
	public Vector<AccountEntityDto> getCompleteAccounts() {
		return(iec.getCompleteAccounts());
	}

	public Vector<ListEntityDto> getCompleteLists() {
		return(iec.getCompleteLists());
	}

	public void decode(String srv) {
	}
	
	@Override
	public void decode(XmlNode parseObject) {
		
		setId(parseObject.getAttributeValueFromRawName("id"));
		setType(parseObject.getAttributeValueFromRawName("type"));

		if (isDL)
			iec.parseDistributionListIntoVector(parseObject);
		else
			iec.parseAccountIntoVector(parseObject);
		
	}	
	
	@Override
	public Object getDecodedObject() {
		return (iec.getCompleteAccounts());
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return (Stanza.STANZA_TYPE.IN_IQ_RES_ACCOUNTDETAILS);
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		tts.processAccountDetails(this);
	}	
}
