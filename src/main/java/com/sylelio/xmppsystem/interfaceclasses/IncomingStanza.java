/*
 * Base type for every received stanza. Subclasses decode it from a parsed XML node or from a raw
 * string, act on it through processStanza with the service and the current connection state, and
 * expose the decoded result.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;

import org.gjt.xpp.XmlNode;

public abstract class IncomingStanza extends Stanza {
    
    public abstract void decode(XmlNode node);
    public abstract void decode(String rawMessageSringForMissingBarejidMessages);
    
    abstract public void processStanza(SolmeRoService tts, ConnectionState connectionState);
    
    protected void catchMissingStanzaProcess(){
    	// Writes a verbose log line naming the stanza type, for subclasses that have no processing
    	// for a stanza.
    	TTLog.v("TTERR", "MISSING STANZA PROCESSING FOR STANZA=" + getStanzaType());
    }
    
    public abstract Object getDecodedObject();
    
} // public abstract class IncomingStanza extends Stanza {
