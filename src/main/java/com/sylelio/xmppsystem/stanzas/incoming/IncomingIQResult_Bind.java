/*
 * Extracts the bound JID from an IQ result by position: the iq's first child, then that node's
 * first child, whose text is the JID. The xmlns attribute comes from the middle node.
 * processStanza does no work of its own; it logs and hands off to catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_Bind extends IncomingStanza {

	String xmlns=null;
	String jid=null;
	
	public String getXmlns() {
		return xmlns;
	}

	public String getJID() {
		return jid;
	}


	@Override
	public void decode(XmlNode xml) {
        this.setId(xml.getAttributeValueFromRawName("id"));
        this.setType(xml.getAttributeValueFromRawName("type"));

        // Picked by index, not by name, so whatever element comes first is treated as the bind
        // node.
        XmlNode bindNode = (XmlNode)xml.getChildAt(0);

        if (bindNode!=null){
        	XmlNode jidNode = (XmlNode)bindNode.getChildAt(0);
        	
        	// xmlns and jid are set together only when both nodes exist; otherwise both stay null.
        	if (jidNode != null) {
                xmlns = bindNode.getAttributeValueFromRawName("xmlns");
                jid = XmlUtil.getText(jidNode);
          }
        	
        }
	}

	@Override
	public void decode(String json) {
	}

	@Override
	public Object getDecodedObject() {
		// Null when the expected nested nodes were missing.
		return jid;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_RES_BIND;
	}

	
	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate){
		TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+this.getStanzaType());
		TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+this.getStanzaType());
    	this.catchMissingStanzaProcess();
	}
}
