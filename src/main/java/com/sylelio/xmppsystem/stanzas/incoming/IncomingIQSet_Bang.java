/*
 * Decodes an IQ stanza whose payload sits in a child element in the solmero:iq:bang namespace. It
 * pulls out two numeric sort values, caller, target and subject entity strings, a creation time
 * and an event string. decode(XmlNode) fills the fields that the getters and getDecodedObject
 * read, so it has to run first; until then they hold their defaults of zero, empty strings and
 * null. getDecodedObject copies the fields into a BangMessageDto. processStanza does no handling
 * of its own: it only logs and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.BangMessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.TimeUtil;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Date;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Bang extends IncomingStanza
{
    /**
     * Read from the sort_series attribute of the bang element and stays 0 until decode runs.
     */
    private long sortSeries = 0;
    public long getSortSeries() {
        return sortSeries;
    }

    private long sortNumber = 0;
    public long getSortNumber() {
        return sortNumber;
    }
    
    /**
     * The entity strings stay empty when their child element is absent or its text cannot be read,
     * so a missing element yields an empty string rather than an error.
     */
    private String callerEntity = "";
    public String getCallerEntity() {
        return callerEntity;
    }
    
    private String targetEntity = "";
    public String getTargetEntity() {
        return targetEntity;
    }
    
    private String subjectEntity = "";
    public String getSubjectEntity() {
        return subjectEntity;
    }
    
    /**
     * Null means the stanza carried no created_on element.
     */
    private Date createdOn = null;
    public Date getCreatedOn() {
        return createdOn;
    }
    
    private String event = "";
    public String getEvent() {
        return event;
    }

	
	/**
	 * Does nothing on a null node. The stanza must carry a child in the solmero:iq:bang
	 * namespace, because n_bang is used without a check.
	 */
	@Override
	public void decode(XmlNode xml) 
	{
		if (xml != null)
		{
			setId(xml.getAttributeValueFromRawName("id"));
			setType(xml.getAttributeValueFromRawName("type"));
			
            XmlNode n_bang = XmlUtil.getChildNodeByNamespace(xml, "solmero:iq:bang");
            
            // Long.parseLong throws NumberFormatException when either attribute is absent or not a
            // whole number, which ends decode with only id and type set.
            sortSeries = Long.parseLong(n_bang.getAttributeValueFromRawName("sort_series"));
            sortNumber = Long.parseLong(n_bang.getAttributeValueFromRawName("sort_number"));
            XmlNode node = null;
            
            // The same node variable is reused for each optional child, and each lookup reassigns
            // it before it is tested.
            node = XmlUtil.getChildNode(n_bang, "caller_entity");
            if (node == null)
                TTLog.v("Null caller in bang notification: " + n_bang.toString());
            else
            {
                // Any failure while reading the text, including Errors since Throwable is caught,
                // falls back to an empty string.
                try {
                    callerEntity = XmlUtil.getText(node);
                } catch (Throwable e) {
                    callerEntity = "";
                }
            }
            
            node = XmlUtil.getChildNode(n_bang, "target_entity");
            if (node == null)
                TTLog.v("Null caller in bang notification: " + n_bang.toString());
            else
            {
                try {
                    targetEntity = XmlUtil.getText(node);
                } catch (Throwable e) {
                    targetEntity = "";
                }
            }
            
            node = XmlUtil.getChildNode(n_bang, "subject_entity");
            if (node == null)
                TTLog.v("Null subject in bang notification: " + n_bang.toString());
            else
            {
                try {
                    subjectEntity = XmlUtil.getText(node);
                } catch (Throwable e) {
                    subjectEntity = "";
                }
            }
            
            // Unlike the entity fields, the time parsing is not wrapped in a try, so a failure in
            // TimeUtil.parseTime propagates out of decode.
            XmlNode n_created_on = XmlUtil.getChildNode(n_bang, "created_on");
            if (n_created_on != null)
                createdOn = TimeUtil.parseTime(XmlUtil.getText(n_created_on));
            else
                createdOn = null;
            
            // A missing event only logs and leaves the previous value, which is the empty string
            // on a fresh instance.
            node = XmlUtil.getChildNode(n_bang, "event");
            if (node == null)
                TTLog.v("Missing event for bang notification!");
            else
                event = XmlUtil.getText(node);
            
		}	
	}

	@Override
	public void decode(String json) { }

	@Override
	public Object getDecodedObject() 
	{
        // Each entity string goes to the matching token setter of the DTO, and the id comes from
        // the base stanza.
        BangMessageDto dto = new BangMessageDto();
		dto.setId(super.getId());
        dto.setSortSeries(sortSeries);
        dto.setSortNumber(sortNumber);
        dto.setCallerToken(callerEntity);
        dto.setTargetToken(targetEntity);
        dto.setSubjectToken(subjectEntity);
        dto.setCreatedOn(createdOn);
        dto.setEvent(event);
		return dto;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_BANG;
	}

    /**
     * Control passes to catchMissingStanzaProcess in the base class after two log lines; no bang
     * data is acted on here.
     */
    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {   
        TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        catchMissingStanzaProcess();
    }

}
