/*
 * Decodes an IQ advisory that marks the start or the stop of a replay window. It sets one of two
 * flags and, for a start, the announced message count. processStanza hands the stanza object
 * itself to the conversation manager, which reads these values through the getters, so
 * getDecodedObject returns null.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.service.EventHandler;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_ClientAdvisory extends IncomingStanza 
{
	private boolean isReplayStart;
	public boolean isReplayStart() { return isReplayStart; }
	
	private boolean isReplayStop;
	public boolean isReplayStop() { return isReplayStop; }
	
	/**
	 * Stays 0 unless a replay_start advisory supplies a count; the getter unboxes it to int.
	 */
	private Integer offlineMessageCount = 0;
	public int getOfflineMessagesCount() { return offlineMessageCount; }
	
	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		// Both flags are cleared on every decode, so a reused instance cannot report a stale start
		// or stop.
		isReplayStart = false;
		isReplayStop = false;		

		XmlNode query = XmlUtil.getChildNode(xml, "query");
		
        if (query != null)
        {
            XmlNode adv = XmlUtil.getChildNode(query, "advisory");
            if (adv!=null) {
                String name = adv.getAttributeValueFromRawName("name");
                if ("replay_start".equals(name)) {
                    TTLog.v("ADVISORY WINDOW START");
                    isReplayStart = true;
                    // Integer parsing throws NumberFormatException when replay_message_count is
                    // absent or not a whole number, and by then isReplayStart is already true.
                    offlineMessageCount = new Integer(adv.getAttributeValueFromRawName("replay_message_count"));	            		
                } else if ("replay_stop".equals(name)) {
                    TTLog.v("ADVISORY WINDOW STOP");
                    isReplayStop = true;
                    // The advisory stop event fires during decode, before processStanza hands the
                    // stanza to the conversation manager.
                    EventHandler.getInstance().fireAdvisoryStop();
                } else {
                    TTLog.v("Unknown advisory: " + name);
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
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_CLIENTADVISORY;
	}
	
	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
	    TTLog.v("L2XMPP", "***IN_IQ_SET_CLIENTADVISORY:isReplayStart=" + isReplayStart() + " isReplyStop=" + isReplayStop());
		// The else branch also covers an unknown or missing advisory, which is logged as
		// REPLAY_STOP=false.
		if (isReplayStart())
	          TTLog.v("SYS", "***IN_IQ_SET_CLIENTADVISORY:REPLAY_START offline#=" + getOfflineMessagesCount());
	    else
            TTLog.v("SYS", "***IN_IQ_SET_CLIENTADVISORY:REPLAY_STOP=" + isReplayStop());
        tts.getConversationManager().processClientAdvisory(this);
	}

	@Override
	public String getLogData() 
	{
		// Same split as the log in processStanza: an unknown advisory yields the text ending in
		// REPLAY_STOP=false.
		if (isReplayStart())
            return "IN_IQ_SET_CLIENTADVISORY:REPLAY_START offline#=" + getOfflineMessagesCount();
        else
            return "IN_IQ_SET_CLIENTADVISORY:REPLAY_STOP=" + isReplayStop();
        
    }
}
