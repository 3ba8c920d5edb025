/*
 * Serves IQ results that carry only an id and type, with the stanza type chosen by whoever
 * constructs it. The decoded object is that stanza type itself. processStanza drops typing results
 * and, for any other type, logs a deferral and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

//Used for incoming IQs that do not have special parsing or processing
public class IncomingIQResult_Generic extends IncomingStanza {
    /**
     * Set once in the constructor, so one class can stand for several result kinds.
     */
    Stanza.STANZA_TYPE stanzaType;
    public IncomingIQResult_Generic(Stanza.STANZA_TYPE stanzatype) {
        stanzaType = stanzatype;
    }
    @Override
    public void decode(XmlNode xml) {
        setId(xml.getAttributeValueFromRawName("id"));
        setType(xml.getAttributeValueFromRawName("type"));
    }
    @Override
    public void decode(String jsonmsg) {}
    @Override
    public Stanza.STANZA_TYPE getStanzaType() { return stanzaType; }
    @Override
    public Object getDecodedObject() { return (Object) stanzaType; }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
       // A typing-notification result needs no work and ends here; every other type falls to the
       // default branch.
       switch (getStanzaType()) {
            case IN_IQ_RES_IS_TYPING:
                break;
            default:
    			TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
    			TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
    			catchMissingStanzaProcess();
                break;
        }
    }
}
