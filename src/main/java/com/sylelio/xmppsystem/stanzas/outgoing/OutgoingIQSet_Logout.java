/*
 * Encodes by hand an IQ set that logs the session out. The query element is always empty. When
 * setRemoteWipe(true) has been called, it also carries remote_wipe='1'.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Logout extends OutgoingStanza {
	
	boolean remoteWipe = false;
	
	public void setRemoteWipe( final boolean remote_wipe)
	{
		remoteWipe = remote_wipe;
		return;
	}
	
	@Override
	public String encode()
	{

    	StringBuffer sb = new StringBuffer();
    	
    	sb.append("<iq to='solmero.me' type='set' id='").append(getId()).append("'>");
    	
    	// False leaves the remote_wipe attribute out entirely rather than writing 0.
    	if(remoteWipe){
    		sb.append("<query xmlns='solmero:iq:logout' remote_wipe='1'>");
    	} else {
    		sb.append("<query xmlns='solmero:iq:logout'>");
    	}
    	sb.append("</query></iq>");
    	
    	return (sb.toString());	
	}
	
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_LOGOUT;
    }
}
