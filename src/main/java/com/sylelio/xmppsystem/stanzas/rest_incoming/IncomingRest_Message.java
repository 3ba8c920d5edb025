/*
 * Records the message id that the server returns in the TT-X-Message-Id header of an HTTP
 * response, ignoring the body. Success is judged by the base class status check, and getLogData
 * reports the captured id.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingRest_Message extends IncomingRestStanza
{
    /**
     * Stays null until decode(Response) runs, and also when that header is absent.
     */
    private String messageid = null;
    
    public String getMessageId()
    {
        return messageid;
    }
    
    @Override
    public void decode(String string)
    {
    }
    
    @Override
    public void decode(Response response)
    {
        // A null response leaves the previously captured id unchanged.
        if (response != null)
        {
            this.messageid = response.headers().get("TT-X-Message-Id");
        }
    }
    
    @Override
    public boolean isDataOK()
    {
        // The result depends only on the base class status check, not on whether an id was found.
        return this.isStatusOK();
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
        return Stanza.STANZA_TYPE.IN_HTTP_IQ_MESSAGE;
    }
    
    @Override
    public void processStanza(SolmeRoService ttsvc, ConnectionState csvc)
    {
        final String me = "L2FSM";
        final String me2 = "TTERR";
        TTLog.v(me, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        TTLog.v(me2, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        catchMissingStanzaProcess();
    }

    /**
     * For an id of 42 this returns "[serverid=42]", and "[serverid=null]" when no id was captured.
     */
    @Override
    public String getLogData()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append("serverid="+messageid);
        sb.append("]");
        return sb.toString();
    }
}
