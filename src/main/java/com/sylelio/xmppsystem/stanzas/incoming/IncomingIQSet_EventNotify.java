/*
 * Decodes an address book event notification IQ and reduces it to which of two kinds it is,
 * matches or joined, returned as an EVENT_TYPE from getDecodedObject. processStanza does not act
 * on it; it only logs and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_EventNotify extends IncomingStanza
{
	public enum EVENT_TYPE
	{ 
		IN_IQ_SET_EVENT_NOTIFY_MATCHES,
		IN_IQ_SET_EVENT_NOTIFY_JOINED
	};
	
	/**
	 * MATCHES is the default, so a stanza without children, or one whose first child matches
	 * neither namespace, still reports MATCHES.
	 */
	private EVENT_TYPE eventType = EVENT_TYPE.IN_IQ_SET_EVENT_NOTIFY_MATCHES;
	
	public EVENT_TYPE getEventType()
	{
		return eventType;
	}

	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		// Only the first child is examined, so further children never change the event type.
		if (xml.getChildrenCount() != 0) {

			XmlNode eventNotify = (XmlNode) xml.getChildAt(0);
			
			// Both the namespace URI and the raw name event_notify must match, so a prefixed raw
			// name would not be recognised.
			if ("solmero:iq:addressbook:matches".equals(eventNotify.getNamespaceUri()) && "event_notify".equals(eventNotify.getRawName()))
			{
				eventType = EVENT_TYPE.IN_IQ_SET_EVENT_NOTIFY_MATCHES;
			}
			else if ("solmero:iq:addressbook:joined".equals(eventNotify.getNamespaceUri()) && "event_notify".equals(eventNotify.getRawName()))
			{
				eventType = EVENT_TYPE.IN_IQ_SET_EVENT_NOTIFY_JOINED;
				for (int i = 0; i < eventNotify.getChildrenCount(); ++i)
				{
					XmlNode childAt = (XmlNode) eventNotify.getChildAt(i);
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
		return eventType;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_EVENT_NOTIFY;
	}
	
    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {   
        TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        catchMissingStanzaProcess();
    }

}
