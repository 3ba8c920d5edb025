/*
 * Builds the XML of an IQ set stanza that posts one group message, read from a MessageDto, to the
 * server. setMsg must be called before encode, because encode returns null while no message is
 * held. toXML first puts the group token and the optional client id on a group_message element
 * inside an iq element. setMessageParameters then fills that element with the body, a fixed
 * status, the ttl and dor settings, optional attachment and location data, and the client creation
 * time. The isDor flag set through setDor changes only the dor value.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.MessageDto;
import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Vector;

public class OutgoingIQSet_GroupMessage extends OutgoingStanza
{
    /**
     * The message being sent. encode checks it for null, but toXML and setMessageParameters read
     * it without a check, so they must only run after setMsg.
     */
    MessageDto       msg       = null;
    private String namespace        = "solmero:iq:group:message";
    private String type             = "set";
    
    /**
     * Written into the dor setting as 1 when true and 0 when false. It stays false unless setDor
     * is called before encoding.
     */
    private boolean isDor    = false;

    public void setDor(boolean isDor)
    {
        this.isDor= isDor;
    }
    
    public void setMsg(MessageDto msg)
    {
        this.msg = msg;

    }
    
    public MessageDto getXmppMessageData()
    {
        return this.msg;
    }
    
    public String encode()
    {
        // A null msg gives null rather than a partial stanza, because toXML reads msg on its first
        // attribute.
        return (msg==null)?null:toXML();
    }
    
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE;
    }

    
    public String toXML()
    {
        // The attributes go into a Vector first because client_id is optional, and are then copied
        // into an array of the exact size. A message without a client id gives one attribute, and
        // one with it gives two.
        Vector attrs = new Vector();
        attrs.addElement(new XmlAttr("group_token", msg.getTo()));
        if(null!=msg.getTTIdFromClient())
            attrs.addElement(new XmlAttr("client_id",msg.getTTIdFromClient()));
        
        XmlAttr[] Attrs = new XmlAttr[attrs.size()];
        attrs.copyInto(Attrs);

        // iq
        Xml xmlIQ = new Xml("iq", new XmlAttr[] {
            new XmlAttr("type", "set"), new XmlAttr("to", "solmero.me"), new XmlAttr("id", getId())});
        // message
        Xml xmlMessage = new Xml("group_message",Attrs);
        xmlMessage.setNamespace(namespace);
        xmlIQ.addChild(xmlMessage); 
        
        // The children are added after the message element is attached to the iq, and render runs
        // only once all of them are in place.
        setMessageParameters(msg, xmlMessage);
        
        return xmlIQ.render();
    }
    
    void setMessageParameters(MessageDto msg, Xml xmlMessage)
    {
    	// body
    	Xml xmlBody = new Xml("body");
        xmlBody.setText(msg.getBody());
        xmlMessage.addChild(xmlBody);
        
        // status
        Xml xmlStatus = new Xml("status");
        // Status is always the literal New for this outgoing message, whatever the DTO holds.
        xmlStatus.setText("New");
        xmlMessage.addChild(xmlStatus);

        // settings
        Xml xmlSettings = new Xml("settings");
        Xml xmlTTL = new Xml("ttl");
        xmlTTL.setText(msg.getTtl());
        
        Xml xmlDOR = new Xml("dor");
        if(isDor)
            xmlDOR.setText("1");
        else 
            xmlDOR.setText("0");
        
        xmlSettings.addChild(xmlTTL);
        xmlSettings.addChild(xmlDOR);
        xmlMessage.addChild(xmlSettings);
        
        // attachment
        if(null!=msg.getAttachmentReference())
        {
            // The attachment block is written only when the attachment reference is non-null. The
            // mime type and file size are then copied without a null check of their own.
            Xml xmlAttachments = new Xml("attachments");
            Xml xmlAttachment = new Xml("attachment",new XmlAttr[] {
                    new XmlAttr("mimetype", msg.getAttachmentMimeType()), 
                    new XmlAttr("ref",      msg.getAttachmentReference()), 
                    new XmlAttr("file_size",msg.getAttachmentFileSize())});
            xmlAttachments.addChild(xmlAttachment);
            xmlMessage.addChild(xmlAttachments);
        }
    	// latlong
    	if(null!=msg.getLatitude() && null != msg.getLongitude())
    	{
        	// Location is written only when both latitude and longitude are present. The datum
        	// text joins them with a comma, so latitude 1.5 and longitude 2.25 give 1.5,2.25.
        	Xml xmlData = new Xml("data");
        	Xml xmlDatum = new Xml("datum",new XmlAttr[] {
        			new XmlAttr("mimetype", "text/plain"),
        			new XmlAttr("xmlns", "http://schema.solmero.com/ns/latlong")
        		});
        	xmlDatum.setText(msg.getLatitude() + "," + msg.getLongitude());
        	xmlData.addChild(xmlDatum);
    		xmlMessage.addChild(xmlData);
    	}

    	//  created on
        Xml xmlCreatedAt = new Xml("created_at");
        Xml xmlCreatedAtClient = new Xml("client");
        // The creation time is the client-side timestamp, formatted by CoreUtil.dateToString.
        xmlCreatedAtClient.setText(CoreUtil.dateToString(msg.getClientCreatedOn()));
        xmlCreatedAt.addChild(xmlCreatedAtClient);
        xmlMessage.addChild(xmlCreatedAt);
    }
    
	@Override
	public boolean isDurableRetry() {
		// This stanza type reports itself as durable for retry, unconditionally.
		return true;
	}

	public String getSummaryInfo() 
	{
		// Falls back to the empty string when there is no message or no body, so callers never get
		// null from here.
		return (msg != null && msg.getBody() != null)?msg.getBody():"";
	}

}
