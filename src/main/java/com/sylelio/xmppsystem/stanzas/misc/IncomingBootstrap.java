/*
 * Decodes the server's bootstrap reply into a JID. decode takes the text of the first child of the
 * received node's first child and exposes it through getJID and getDecodedObject. processStanza
 * does nothing with the result beyond logging and calling catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingBootstrap extends IncomingStanza
{
    /**
     * Both stay null unless decode finds that grandchild node, and xmlns is then set to the fixed
     * value "init".
     */
    String xmlns = null;
    String jid = null;

    public String getXmlns()
    {
        return xmlns;
    }

    public String getJID()
    {
        return jid;
    }

    @Override
    public void decode(XmlNode xml)
    {
        // Id "0" and type "init" are set for any non-null node, even when no JID is found inside
        // it.
        if (xml != null)
        {
            setId("0");
            setType("init");

            XmlNode subChildNode = (XmlNode) xml.getChildAt(0);

            if (subChildNode != null)
            {
                XmlNode jidNode = (XmlNode) subChildNode.getChildAt(0);
                if (jidNode != null)
                {
                    xmlns = "init"; // CONSTANT Namespace

                    jid = XmlUtil.getText(jidNode);
                }
            }
        }
    }

    @Override
    public void decode(String json)
    {
    }

    @Override
    public Object getDecodedObject()
    {
        return jid;
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.IN_BOOTSTRAP;
    }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {
        TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        catchMissingStanzaProcess();
    }
}
