/*
 * A SET handler for incoming IQ message stanzas that only logs the stanza type and returns false,
 * so the stanza counts as not handled.
 */
package com.sylelio.xmppsystem.stanzas.sethandlers;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;

public class IncomingIQSet_Message_Handler extends ActionSet_StanzaHandler {

	
	
	public IncomingIQSet_Message_Handler(SolmeRoService tts) 
	{
		super(tts);
	}

	@Override
	public boolean processStanza(IncomingStanza inStanza) {
		
		
		TTLog.v("L2XMPP", "process stanza=" + inStanza.getStanzaType());

		// do nothing for now

		return false;

	}

}
