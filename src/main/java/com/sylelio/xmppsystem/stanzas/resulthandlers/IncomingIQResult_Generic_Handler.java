/*
 * Result handler for stanzas held in an SDMDao store. A success or failure reply deletes the
 * outgoing stanza from that store, through a DAO built on the service. A timeout only logs the
 * stanza id, so the stanza stays stored.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.daos.SDMDao;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_Generic_Handler extends ActionResult_StanzaHandler
{

	public IncomingIQResult_Generic_Handler(SolmeRoService tts, long timeoutMillis )
	{
		super(timeoutMillis );
		super.setTts(tts);
	}
	/**
	 * Leaves tts null, and onSuccess and onFaliure pass that null to SDMDao.
	 */
	public IncomingIQResult_Generic_Handler(long timeoutMillis )
	{
		super(timeoutMillis );
	}
	
	@Override
	public void onSuccess(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		// remove from the persistence store
		SDMDao sdm = new SDMDao(tts);
		sdm.delete(outgoingStanza);
		
	}
	
	@Override
	public void onTimeout(OutgoingStanza outgoingStanza)
	{
		// Nothing is deleted on timeout; the stored copy is left in place.
		TTLog.v("SDMPERSIST", "timeout stanza:id="+outgoingStanza.getId());
		
		
	}
	/**
	 * A failure reply is treated like success: the stanza is removed either way.
	 */
	public void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		SDMDao sdm = new SDMDao(tts);
		sdm.delete(outgoingStanza);
	}
}
