/*
 * Sends caller-built iq result XML verbatim: encode returns whatever setResultXml stored, an empty
 * string by default. isDurableRetry always returns false for this stanza.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQResult extends OutgoingStanza
{
	String resultXml = "";
	
	public void setResultXml(String v) { this.resultXml = v; }
	public String encode() { return resultXml; }
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_RESULT; }
	public boolean isDurableRetry() { return false; }
}
