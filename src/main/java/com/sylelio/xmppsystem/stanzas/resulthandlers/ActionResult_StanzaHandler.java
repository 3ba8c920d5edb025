/*
 * Base class for the per-request callbacks used with outgoing stanzas: each handler records its
 * timeout, the time the stanza was sent, the stanza itself, the service it acts on and an optional
 * listener. Subclasses supply the three outcome methods, and pastTimeout decides expiry from the
 * stored timing fields. The send time has to be set before pastTimeout can ever report true.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.listeners.OnSolmeRoServiceResultListener;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

// Callback for the result of an outgoing stanza: success, failure or timeout.
public abstract class ActionResult_StanzaHandler
{
	/**
	 * Leaves reference null, so getRef returns null for handlers built this way.
	 */
	public ActionResult_StanzaHandler(long timeoutMillis )
	{
		this.timeoutMillis = timeoutMillis;
		this.tts = null;
	}
	public ActionResult_StanzaHandler(long timeoutMillis, OnSolmeRoServiceResultListener reference )
	{
		this.timeoutMillis = timeoutMillis;
		this.reference = reference;
		this.tts = null;
	}
	public OnSolmeRoServiceResultListener getRef()
	{
		return reference;
	}


	public void setTts(SolmeRoService t)
	{
		this.tts = t;
	}
	long timeoutMillis = 0, timeSentMillis =0;
	OutgoingStanza outgoingStanza = null;
	/**
	 * Protected so subclasses can call the service from their callbacks; it must be set through
	 * setTts before any callback that uses it runs.
	 */
	protected SolmeRoService tts = null;
	OnSolmeRoServiceResultListener reference = null;
	public long getTimeoutMillis() 	{		return timeoutMillis;	}
	public void setTimeoutMillis(long timeoutMillis)		{		this.timeoutMillis = timeoutMillis;}
	public long getTimeSentMillis() 	{		return timeSentMillis;	}
	public void setTimeSentMillis(long time)		{		this.timeSentMillis = time;}
	public OutgoingStanza getOutgoingStanza()		{		return outgoingStanza;	}
	public void setOutgoingStanza(OutgoingStanza outgoingStanza)		{		this.outgoingStanza = outgoingStanza;}

	/**
	 * Returns false while either the timeout or the send time is zero or less, so a zero timeout
	 * never expires; e.g. sent at 1000 with timeout 10000, it turns true only once the clock
	 * passes 11000.
	 */
	public boolean pastTimeout()
	{
		if(timeoutMillis>0 && timeSentMillis >0 && System.currentTimeMillis() > (timeSentMillis + timeoutMillis))
			{
				return true;
			}
		return false;
	}
	public abstract void onSuccess(OutgoingStanza outgoingStanza,IncomingStanza incomingStanza);
	public abstract void onTimeout(OutgoingStanza outgoingStanza);
	public abstract void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza);
}
