/*
 * Stanza type for message-status HTTP replies. Each decode method ignores its input, isDataOK
 * returns false, there is no decoded object and no log data, and processing is deferred to the
 * base class.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingRest_MessageStatus extends IncomingRestStanza
{

    @Override
    public void decode(String jsonbody)
    {
    }
    
    @Override
    public void decode(Response response)
    {
    }
    
    /**
     * Always false, so a caller that checks isDataOK treats every reply of this type as not OK.
     */
    @Override
    public boolean isDataOK()
    {
    return false;
    }
    
    @Override
    public void decode(XmlNode por)
    {
    }
    
    @Override
    public Object getDecodedObject()
    {
        return null;
    }
    
    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.IN_HTTP_IQ_MESSAGE_STATUS;
    }
    
    /**
     * The deferral is logged under both the L2FSM and TTERR tags before catchMissingStanzaProcess
     * is called.
     */
    @Override
    public void processStanza(SolmeRoService ttsvc, ConnectionState csvc)
    {
        final String me = "L2FSM";
        final String me2 = "TTERR";
        TTLog.v(me, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        TTLog.v(me2, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        catchMissingStanzaProcess();
    }

    @Override
    public String getLogData()
    {
        return "";
    }
}
