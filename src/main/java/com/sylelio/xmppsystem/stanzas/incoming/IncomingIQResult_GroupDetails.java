/*
 * Decodes a group-details IQ result. decode stores the id and type and lets the collection parse
 * group entries into its complete-groups vector. processStanza hands the whole stanza to the
 * service's processGroupDetails. That code can read the groups through getCompleteGroups or
 * getDecodedObject, which return the same vector.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.IncomingEntity_Collection;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_GroupDetails extends IncomingStanza {
    private IncomingEntity_Collection iec  = new IncomingEntity_Collection();
    
    public Vector<GroupEntityDto> getCompleteGroups(){
		return iec.getCompleteGroups();
	}

    @Override
    public void decode(XmlNode xml) {
        setId(xml.getAttributeValueFromRawName("id"));
        setType(xml.getAttributeValueFromRawName("type"));
        
    		// The whole IQ element is passed, not a child, so the collection finds the group
    		// entries itself.
    		iec.parseGroupIntoVector(xml);
    }
    
    @Override
    public void decode(String jsonmsg) {}


    /**
     * Not an override, so it runs only when called directly in place of decode. It uses
     * parseGroupEntityIntoVector for XML shaped as a single group entity and fills the same
     * complete-groups vector.
     */
    public void decodeEntitGroupy(XmlNode xml) {
        setId(xml.getAttributeValueFromRawName("id"));
        setType(xml.getAttributeValueFromRawName("type"));
        iec.parseGroupEntityIntoVector(xml);
    }
    
    @Override
    public Object getDecodedObject() { return iec.getCompleteGroups(); }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.IN_IQ_RES_GROUPDETAILS; }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        tts.processGroupDetails(this);
    }
}
