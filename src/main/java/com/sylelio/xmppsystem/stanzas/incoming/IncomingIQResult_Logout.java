/*
 * Decodes a logout IQ result and keeps only its id and type, with the id as the decoded object.
 * processStanza does no logout work itself: it logs a deferral under two tags and calls
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_Logout extends IncomingStanza {

    @Override
    public void decode(XmlNode xml) {
        setId(xml.getAttributeValueFromRawName("id"));
        setType(xml.getAttributeValueFromRawName("type"));
    }
    
    @Override
    public void decode(String jsonmsg) {}

    /**
     * Returns the id string, which is null before decode runs or when the attribute is absent.
     */
    @Override
    public Object getDecodedObject() { return (Object) getId(); }


    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.IN_IQ_RES_LOGOUT;
    }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        // The same deferral message goes to both the state-machine tag and the error tag.
        TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
        TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
        catchMissingStanzaProcess();
    }

}
