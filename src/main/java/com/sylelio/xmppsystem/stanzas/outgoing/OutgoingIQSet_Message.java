/*
 * Builds the XML of an IQ set that sends one direct message read from a MessageDto. setMsg must
 * run before encode, because encode returns null while no message is held. toXML puts recipient,
 * sender, both organizations, an optional distribution-list type and an optional client id on a
 * message element. setMessageParameters then adds the body, status, settings, attachment, location
 * and client creation time. Last, toXML adds an optional thread element.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.MessageDto;
import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Vector;

public class OutgoingIQSet_Message extends OutgoingStanza
{
    /**
     * Read without a null check in toXML and setMessageParameters, so only encode guards against
     * it being unset.
     */
    MessageDto       msg       = null;
    private String namespace        = "solmero:iq:message";
    private String type             = "set";
    
    /**
     * Written as 1 or 0 in the dor setting. It is false unless setDor is called.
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
        // Null msg gives null, because toXML reads msg right away.
        return (msg==null)?null:toXML();
    }
    
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE;
    }

    
    public String toXML()
    {
        // Four attributes are always present, and two more are optional. A distribution-list
        // message with a client id gets six, recipient_type then client_id, while a plain message
        // without one gets four.
        Vector attrs = new Vector();
        attrs.addElement(new XmlAttr("recipient", msg.getTo()));
        attrs.addElement(new XmlAttr("recipient_organization",msg.getRecipientOrg()));
        attrs.addElement(new XmlAttr("sender", msg.getFrom()));
        attrs.addElement(new XmlAttr("sender_organization",msg.getSenderOrg()));
        
        // recipient_type is written only for distribution lists. For other recipients the
        // attribute is left out rather than set to another value.
        if(msg.isDistributionList())
        	attrs.addElement(new XmlAttr("recipient_type", "distribution_list"));

        String ttid = msg.getTTIdFromClient();
        if(null!=ttid)
            attrs.addElement(new XmlAttr("client_id",ttid));


        
        XmlAttr[] Attrs = new XmlAttr[attrs.size()];
        attrs.copyInto(Attrs);

        // iq
        Xml xmlIQ = new Xml("iq", new XmlAttr[] {
            new XmlAttr("type", "set"), new XmlAttr("to", "solmero.me"), new XmlAttr("id", getId())});
        // message
        Xml xmlMessage = new Xml("message",Attrs);
        xmlMessage.setNamespace(namespace);
        xmlIQ.addChild(xmlMessage); 
        
        // The shared parameters come first, so a thread element, when present, is the last child
        // of the message.
        setMessageParameters(msg, xmlMessage);

        // A thread element is written only when the thread is non-null, and it gets a parent
        // attribute only when the parent thread is non-null too. Thread T with parent P gives a
        // thread element with parent P and text T.
        if (msg.getThread() != null) {
            Xml xmlThread;
            
            if (msg.getParentThread() != null) {
                xmlThread = new Xml("thread", new XmlAttr[] {
                        new XmlAttr("parent", msg.getParentThread())
                });
            } else {
                xmlThread = new Xml("thread");
            }
            
            xmlThread.setText(msg.getThread());
            
            xmlMessage.addChild(xmlThread);
        }
        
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
        // Status is always the literal New here.
        xmlStatus.setText("New");
        xmlMessage.addChild(xmlStatus);

        // settings
        Xml xmlSettings = new Xml("settings");
        Xml xmlTTL = new Xml("ttl");
        xmlTTL.setText(msg.getTtl());
        
        Xml xmlDOR = new Xml("dor");
        // isDor maps to 1 or 0.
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
            // Written only when the attachment reference is non-null. The mime type and size are
            // copied without their own null check.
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
        	// Written only when both coordinates are present. Latitude 1.5 and longitude 2.25 give
        	// the text 1.5,2.25.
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
        // Uses the client-side creation time, formatted by CoreUtil.dateToString.
        xmlCreatedAtClient.setText(CoreUtil.dateToString(msg.getClientCreatedOn()));
        xmlCreatedAt.addChild(xmlCreatedAtClient);
        xmlMessage.addChild(xmlCreatedAt);
    }
    
	@Override
	public boolean isDurableRetry() {
		// Reported as durable for retry.
		return true;
	}

}
