package com.sylelio.xmppsystem.stanzas.sethandlers;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;

/*
 * base handler class
 * 
 * to keep it easy make a new instance of this class for each type of SET
 * that you want to trap and handle. In this way you will have multiple handlers registered
 * for each incoming stanza.
 */
public abstract class ActionSet_StanzaHandler {
	
	/**
	 * This is set once in the constructor. It is package-private, so only subclasses in this
	 * package can read it.
	 */
	SolmeRoService tts;
	
	public ActionSet_StanzaHandler(SolmeRoService tts)
	{
		this.tts=tts;
	}
	

	//returns true if handled
	public abstract boolean processStanza(IncomingStanza inStanza);


	
}
