/*
 * Handles an IQ set that reports address book contacts who joined. decode parses the first child
 * element into a collection of complete accounts, and processStanza saves each one as an address
 * book match, then rebuilds device contacts. After setJoinedAccount is called, processStanza and
 * getDecodedObject use that single supplied account instead of the decoded ones.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.daos.AddressBookMatchesDao;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.DeviceContactManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.IncomingEntity_Collection;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_AddressBookJoined extends IncomingStanza {

	private Vector<AccountEntityDto> simulatedJoinedAccounts = null;
	private boolean simulationOn = false;
	
	private IncomingEntity_Collection iec = new IncomingEntity_Collection();
	
	// Supplies the joined account directly instead of decoding it
	public void setJoinedAccount(AccountEntityDto acc){
		// Each call replaces the list with just this account, and nothing here turns simulation
		// off again.
		simulationOn = true;
		simulatedJoinedAccounts = new Vector<AccountEntityDto>();
		simulatedJoinedAccounts.add(acc);
	}
	
	/**
	 * Always returns the decoded accounts, ignoring any account supplied through setJoinedAccount.
	 */
	public Vector<AccountEntityDto> getCompleteAccounts(){
		return iec.getCompleteAccounts();
	}
	
	@Override
	public void decode(XmlNode xml) {
		
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));
		
		try{
			
			XmlNode firstChild = (XmlNode)xml.getChildAt(0);
			// An empty first child leaves iec undecoded. Any exception, including from a stanza
			// with no children, is logged and ends decoding.
			if (firstChild.getChildrenCount()>0){

				iec.decode(firstChild);
			}
			
		}catch(Throwable t){
			TTLog.v("Error parsing addr book join stanza: " + t + " " + xml.toString());
		}
	}
	
	@Override
	public void decode(String str) {
		// This is not used
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState connectionState) {

		 Vector<AccountEntityDto> matches;
		 
		if (simulationOn){
			matches = simulatedJoinedAccounts;
		}else{
			matches = iec.getCompleteAccounts();
		}
		
		// Device contacts are rebuilt whenever the list is non-null, even if it is empty.
		if (matches != null) {			
			for (AccountEntityDto match : matches) {
				// A new DAO is created for every match.
				new AddressBookMatchesDao(tts).save(match);
			}
			
			// Rebuild any device contacts with new info
			DeviceContactManager.getInstance(tts).rebuildDeviceContacts();
		}
	}
	
	@Override
	public Object getDecodedObject() {
		return simulationOn?simulatedJoinedAccounts:iec.getCompleteAccounts();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_ADDRBOOK_JOINED;
	}

}
