/*
 * Turns an incoming group-message IQ set into a MessageDto and passes the stanza to the
 * conversation manager. decode copies the outer id, type, from and to, picks the element holding
 * the group message according to src, and hands it to decodeGroupMessageXML, which fills the same
 * DTO from its attributes and child elements. src must be set before decode runs, because it
 * chooses both where the message element is found and whether the status is forced to Delivered.
 * processStanza, the getters and getSummaryInfo all read the DTO built by decode, so they return
 * null or an empty summary until decode has run.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.TimeUtil;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingMessageStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Date;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_GroupMessage extends IncomingMessageStanza
{
	/**
	 * The default 2 means the message element is a child of the IQ. Any other value makes decode
	 * treat the given node itself as the message element, and 1 also forces the status to
	 * Delivered.
	 */
	int src = 2;
	/**
	 * Replaced with a new DTO on each decode call; null until the first one.
	 */
	MessageDto msg = null;
	
	public void setSrc(int src)
	{
		this.src = src;
	}
	
	public int getSrc()
	{
		return this.src;
	}

	public MessageDto getXmppMessageData() 
	{
		return msg;
	}
	public String getBody() 
	{
		return (msg == null) ? null : msg.getBody();
	}
	public String getType() 
	{
		return (msg == null) ? null : msg.getType();
	}
		
	@Override
	public void decode(XmlNode xml) 
	{
		// The id and type are stored both on the stanza and, below, on the DTO, so callers see the
		// same values from either object.
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		msg = new MessageDto();

		msg.setFrom(xml.getAttributeValueFromRawName("from"));
		msg.setTo(xml.getAttributeValueFromRawName("to"));
		msg.setId(xml.getAttributeValueFromRawName("id"));
		msg.setType(xml.getAttributeValueFromRawName("type"));
        XmlNode message;
        
        // source 2: the group message is wrapped in a child node
        if (src == 2)
        {
        	// When this finds no child element, message stays null and msg keeps only the outer IQ
        	// attributes.
        	message = XmlUtil.getChildNode(xml);
        }
        else
        {
        	message = xml;
        }
        
        if (message != null)
        {
        	decodeGroupMessageXML(msg, message, src);
        }
	}

	@Override
	/*
	 * No response to incoming messages
	 */
	public void decode(String json) 
	{
		
	}

	@Override
	public Object getDecodedObject() 
	{
		return msg;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_GROUPMESSAGE;
	}

	// Decode the secondary <group-message> XML
	public void decodeGroupMessageXML(MessageDto msg, XmlNode message, int source)
	{
		// Attributes here are copied exactly as returned, so an absent group_token,
		// organization_id, status or client_id leaves that DTO field null.
		msg.setGroup(message.getAttributeValueFromRawName("group_token"));
		
		// Get senderorg
        String ostr = message.getAttributeValueFromRawName("organization_id");
        msg.setSenderOrg(ostr);

		// Get status
	    String status = message.getAttributeValueFromRawName("status");
	    msg.setStatus(status);

        msg.setTTIdFromClient(message.getAttributeValueFromRawName("client_id"));
                        
        // sort_series and sort_number are required: a missing or non-numeric value throws
        // NumberFormatException out of decode, since neither parse is guarded.
        msg.setSortSeries(Long.parseLong(message.getAttributeValueFromRawName("sort_series")));
        msg.setSortNumber(Long.parseLong(message.getAttributeValueFromRawName("sort_number")));
                    
        msg.setReplay(message.getAttributeValueFromRawName("replay"));
        
        String str;

        // set message id from server
        str = message.getAttributeValueFromRawName("server_id");
        // A server_id that fails to parse is ignored, leaving the server id unset instead of
        // aborting the decode.
        if (Validator.isOk(str))
        {
	        try 
	        {
	        	msg.setTTIdFromServer(Long.parseLong(str));
	        } 
	        catch(NumberFormatException e) { }
        }

        //Original_sender
        msg.setOriginalSender(message.getAttributeValueFromRawName("original_sender"));

        //Original_original_sender_display_name        
        msg.setOriginal_sender_display_name(message.getAttributeValueFromRawName("original_sender_display_name"));
        // Original timestamp of message
        String dateStr = message.getAttributeValueFromRawName("original_timestamp");
        if (dateStr != null) 
        {
			msg.setOriginalTimestamp(TimeUtil.parseTime(dateStr));
		}

        long now = System.currentTimeMillis();

       	// Expire_in represents how long in seconds from current time until we should delete
        // Convert to a Date and set inside msg
       	String expiredString = message.getAttributeValueFromRawName("expire_in");
       	if (Validator.isOk(expiredString))
        {
        	// Example: expire_in "3600" with now at 1,000,000 ms gives deleteAt 1,000,000 +
        	// 3,600,000 = 4,600,000 ms. "-1" only sets the forever flag and leaves deleteAt
        	// untouched. The product is computed as a long because secsUntilDelete is long. A
        	// non-numeric value that passes Validator.isOk throws.
        	long secsUntilDelete = Long.parseLong(expiredString);
        	if (secsUntilDelete == -1)	// special case of FOREVER
        	{
        		msg.setForever(true);
        	}
        	else
        	{
        		Date deleteAt = new Date(now + (1000*secsUntilDelete));
        		msg.setDeleteAt(deleteAt);
        		// When the DTO already reports recalled, expiry is pulled forward to now, the
        		// status becomes Deleted and the body is emptied at this point.
        		if (msg.isRecalled())
        		{
        			msg.setStatus("Deleted");
        			msg.setDeleteAt(new Date(now));
        			msg.setBody("");
        		}
        	}
        }

        for (int i=0; i<message.getChildrenCount(); i++) 
        {
		    // Text nodes between elements are skipped; only element children are matched by local
		    // name.
		    if (!(message.getChildAt(i) instanceof XmlNode)) continue;
		    XmlNode child = (XmlNode) message.getChildAt(i);
	        // Each child is matched in this else-if chain by local name; unknown elements and
	        // elements with no children are ignored.
	        if (child.getLocalName().equals("body") && child.getChildrenCount() > 0) 
	        {
	        	Object job = child.getChildAt(0);
	        	// The first child of body is cast to String, so the body is taken from its leading
	        	// text node.
	        	String text= (String) job;
                msg.setBody(text);
	        } 
	        else if (child.getLocalName().equals("sender_token") && child.getChildrenCount() > 0) 
	        {
	        	msg.setSender((String) child.getChildAt(0));
	        } 
	        else if (child.getLocalName().equals("settings") && child.getChildrenCount() > 0) 
	        {
	            for (int j = 0; j < child.getChildrenCount(); j++) 
	            {
	                XmlNode innerchild = (XmlNode) child.getChildAt(j);
	                if (innerchild.getLocalName().equals("ttl") && innerchild.getChildrenCount() > 0) 
	                {
	                	msg.setTtl((String) innerchild.getChildAt(0));
	                } 
	                else if (innerchild.getLocalName().equals("dor") && innerchild.getChildrenCount() > 0) 
	                {
	                	msg.setDor((String) innerchild.getChildAt(0));
	                } 
	                else if (innerchild.getLocalName().equals("forward") && innerchild.getChildrenCount() > 0) 
	                {
	                	msg.setForward((String) innerchild.getChildAt(0));
	                }
	            }
	        }
	        else if (child.getLocalName().equals("created_at") && child.getChildrenCount() > 0) 
	        {
	            Date created = null;
	           // Client and server creation times are read independently. Each is stored only when
	           // its text passes Validator.isOk, so either field may stay unset.
	           XmlNode node = XmlUtil.getChildNode(child, "client");
	           if (node != null)
	           {
				   String dateText = XmlUtil.getText(node);
				   if(Validator.isOk(dateText))
				   {
					   created = TimeUtil.parseTime(dateText);
					   msg.setClientCreatedOn(created);
				   }
	           }
	           
	           node = XmlUtil.getChildNode(child, "server");
	           if(node != null)
	           {
				   String dateText = XmlUtil.getText(node);
				   if(Validator.isOk(dateText))
				   {
					   created = TimeUtil.parseTime(dateText);
					   msg.setServerCreatedOn(created);
				   }
	           }
	        }
	        else if("attachments".equals(child.getLocalName()) && child.getChildrenCount() > 0)
	        {
	        	// Each attachment element overwrites the URL, MIME type and size, so with several
	        	// attachments only the last one is kept.
	        	for (int jj = 0; jj < child.getChildrenCount(); jj++) 
	            {
	        		if(child.getChildAt(jj) instanceof XmlNode)
	        		{
	        			XmlNode childXml = (XmlNode)child.getChildAt(jj);
	        			if("attachment".equals(childXml.getLocalName()))
	        			{
	        				String mimeType = childXml.getAttributeValueFromRawName("mimetype");
	        				String ref = childXml.getAttributeValueFromRawName("ref");
	        				String fileSize = childXml.getAttributeValueFromRawName("file_size");
							msg.setAttachmentUrl(ref);
							msg.setAttachmentMimeType(mimeType);
							msg.setAttachmentFileSize(fileSize);
	        			}
	        		}
	            }
		    }
	        else if("recipient_status".equals(child.getLocalName()) && child.getChildrenCount() > 0)
	        {
				for (int jj = 0; jj < child.getChildrenCount(); jj++) 
	            {
	        		if(child.getChildAt(jj) instanceof XmlNode)
	        		{
	        			XmlNode childXml = (XmlNode)child.getChildAt(jj);
	        			if("status".equals(childXml.getLocalName()))
	        			{
	        				String mimeType = childXml.getAttributeValueFromRawName("mimetype");
	        				String ref = childXml.getAttributeValueFromRawName("ref");
	        			}
	        		}
	            }
		    }
	    }
        
        // Applied after all attributes are read, so for source 1 Delivered replaces the status
        // attribute.
        if (source == 1)
        {
            msg.setStatus("Delivered");
        }
        
        // Runs last, so a recalled message reads Deleted even when source 1 set Delivered.
        if (msg.isRecalled()) msg.setStatus("Deleted");
	}
	
	public void processStanza(SolmeRoService tts, ConnectionState cstate)
	{
        // Logs the type and body, then hands the whole stanza, not just the DTO, to the
        // conversation manager. cstate is not used.
        TTLog.v("L1-L2", "************GROUP MSG RCVD***:" + getType() + ":" + getBody());
		
        {
		     tts.getConversationManager().process(this);
        }
	}

	public String getSummaryInfo()
	{
		// Returns the body, or an empty string when nothing was decoded or the message had no body
		// text.
		if(msg != null && msg.getBody() != null)
		{
			return msg.getBody();
		}
		return "";
	}
}
