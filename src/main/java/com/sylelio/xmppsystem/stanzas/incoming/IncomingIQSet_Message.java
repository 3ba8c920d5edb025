/*
 * Decodes an incoming one-to-one message IQ into a MessageDto and passes the stanza to the
 * conversation manager. decode copies the outer id, type, from and to, chooses the message element
 * by src, and lets decodeMessageXML fill in recipient, sender, organizations, ordering numbers,
 * status, recall, expiry, body, creation time, settings, thread, attachment and location. src must
 * be set before decode runs. processStanza, the getters and getSummaryInfo read the DTO that
 * decode leaves behind and return null or "" before it exists.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.CoreUtil;
import com.sylelio.util.TimeUtil;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Date;
import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Message extends IncomingStanza
{
	/**
	 * Replaced with a new DTO by every decode call; null before the first one.
	 */
	MessageDto msg = null;
	/**
	 * The default 2 means the message element is a child of the IQ. Any other value treats the
	 * given node itself as the message, and 1 also forces the status to Delivered.
	 */
	int src = 2;
	
	public void setSrc(int src)
	{
		this.src = src;
	}
	
	public int getSrc()
	{
		return src;
	}

	public MessageDto getXmppMessageData() 
	{
		return msg;
	}
	public String getBody() 
	{
		return msg != null ? msg.getBody() : null;
	}
	public String getType() 
	{
		return (msg == null) ? null : msg.getType();
	}
	
	public String getSender()
	{
		return (msg == null) ? null : msg.getSender();
	}
	
	public String getClientId()
	{
		return (msg == null) ? null : msg.getTTIdFromClient();
	}
	
	
	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		msg = new MessageDto();

		msg.setFrom(xml.getAttributeValueFromRawName("from"));
		msg.setTo(xml.getAttributeValueFromRawName("to"));
		msg.setId(xml.getAttributeValueFromRawName("id"));
		msg.setType(xml.getAttributeValueFromRawName("type"));
		
        XmlNode message;
        
        // source 2: the message is wrapped in a child node
        if (src == 2)
        {
        	// When no child element is found, message stays null and msg keeps only the outer IQ
        	// attributes.
        	message = XmlUtil.getChildNode(xml);
        }
        else
        {
        	message = xml;
        }
        
        if (message != null)
        {
        	decodeMessageXML(msg, message, src);
        }
	}

	@Override
	/*
	 * No response to incoming messages
	 */
	public void decode(String json) 
	{
		
	}

	public boolean isTrue(String b)
	{
		// Accepts "1", "y" or "Y". Null and every other string are false, so isFalse(null) returns
		// true.
		return (b != null) && ("1".equals(b) || "Y".equalsIgnoreCase(b)); 
	}
	
	public boolean isTrue(int b)
	{
		return (b == 1); 
	}
	
	public boolean isFalse(String b)
	{
		return !isTrue(b);
	}
	
	@Override
	public Object getDecodedObject() 
	{
		return msg;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_MESSAGE;
	}

	// Decode the secondary <message> XML
	public void decodeMessageXML(MessageDto msg, XmlNode message, int source)
	{
		// clear attachment URL
		msg.setAttachmentUrl(null);
		
		// Recipient and sender are copied as given and are null when the attribute is absent.
		msg.setRecipient(message.getAttributeValueFromRawName("recipient"));
        msg.setSender(message.getAttributeValueFromRawName("sender"));
        
        // check if it's a distribution list
        String recipient_type = message.getAttributeValueFromRawName("recipient_type");
        // A recipient_type of distribution_list, in any letter case, sets the flag and copies the
        // recipient as the list name. Any other or absent type clears the flag and stores the
        // literal "DL" as the list name.
        if (recipient_type != null && recipient_type.equalsIgnoreCase("distribution_list"))
        {
        	msg.setIsDistributionList(true);
        	msg.setDistributionList(message.getAttributeValueFromRawName("recipient"));
        }
        else
        {
        	msg.setIsDistributionList(false);
        	msg.setDistributionList("DL");
        }
        
        String ostr = message.getAttributeValueFromRawName("recipient_organization");
        // Absent organization attributes fall back to Constants.TT_CONSUMER_ORG_ID, for the
        // recipient here and for the sender just below.
        if (ostr == null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setRecipientOrg(ostr);

        ostr = message.getAttributeValueFromRawName("sender_organization");
        if (ostr == null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setSenderOrg(ostr);

        msg.setTTIdFromClient(message.getAttributeValueFromRawName("client_id"));
                        
        // Both ordering numbers are required: a missing or non-numeric value throws
        // NumberFormatException out of decode.
        msg.setSortSeries(Long.parseLong(message.getAttributeValueFromRawName("sort_series")));
        msg.setSortNumber(Long.parseLong(message.getAttributeValueFromRawName("sort_number")));
                    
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

        String status = message.getAttributeValueFromRawName("status");
		msg.setStatus(status);
        
        // Source 1 replaces the status attribute with Delivered. A recall combined with an expiry
        // further down can still change it to Deleted.
        if (source == 1)
        {
            msg.setStatus("Delivered");
        }
                    
        // Set recalled flag from server
       	msg.setRecalled(isTrue(message.getAttributeValueFromRawName("is_recalled")));
        
        long now = System.currentTimeMillis();

       	// Expire_in represents how long in seconds from current time until we should delete
        // Convert to a Date and set inside msg
       	String expiredString = message.getAttributeValueFromRawName("expire_in");
       	if (Validator.isOk(expiredString))
        {
        	// Example: expire_in "60" with now at 5,000 ms gives deleteAt 5,000 + 60,000 = 65,000
        	// ms. If the message is recalled, deleteAt becomes 5,000, the status becomes Deleted
        	// and the body is emptied at this point. "-1" only sets the forever flag.
        	long secsUntilDelete = Long.parseLong(expiredString);
        	if (secsUntilDelete == -1)	// special case of FOREVER
        	{
        		msg.setForever(true);
        	}
        	else
        	{
        		Date deleteAt = new Date(now + (1000*secsUntilDelete));
        		msg.setDeleteAt(deleteAt);
        		if (msg.isRecalled())
        		{
        			msg.setStatus("Deleted");
        			msg.setDeleteAt(new Date(now));
        			msg.setBody("");
        		}
        	}
        }

       	String replay = message.getAttributeValueFromRawName("replay");
        // The replay field is left unchanged when the attribute is missing.
        if (replay != null)
        {
            msg.setReplay(replay);
        }

        String str; 
        
        // set message id from server
        str = message.getAttributeValueFromRawName("server_id");
        // A server_id that is not a valid long is ignored, and the server id stays unset.
        if (Validator.isOk(str))
        {
	        try 
	        {
	        	msg.setTTIdFromServer(Long.parseLong(str));
	        } 
	        catch(NumberFormatException e) { }
        }

        new Vector<>();
        // One creation time is gathered across all children; a later element that sets it replaces
        // an earlier value.
        Date created = null;
        
        for (int i=0; i<message.getChildrenCount(); i++) 
        {
        	// Text nodes between elements are skipped; only element children are examined.
        	if(message.getChildAt(i) instanceof XmlNode )
        	{
        		XmlNode child = (XmlNode) message.getChildAt(i);
        		
        		if (child.getLocalName().equals("body") && child.getChildrenCount() > 0) 
        		{
        			Object job = child.getChildAt(0);
        			String text= (String) job;
        			msg.setBody(text);
        		} 
        		else if (child.getLocalName().equals("created_at") && child.getChildrenCount() > 0) 
        		{
        			// The client time is preferred. The server time below is read only while
        			// created is still null.
        			XmlNode node = XmlUtil.getChildNode(child, "client");
        			if (node != null)
        			{
        				String dateText = XmlUtil.getText(node);
        				if(Validator.isOk(dateText))
        				{
        					created = TimeUtil.parseTime(dateText);
        				}
        			}

        			// no usable client time -- use <server> time instead
        			if (created == null)
        			{
        				node = XmlUtil.getChildNode(child, "server");
        				if(node != null)
        				{
        					String dateText = XmlUtil.getText(node);
        					if(Validator.isOk(dateText))
        					{
        						created = TimeUtil.parseTime(dateText);
        					}
        				}
        			}
        		}
        		else if (child.getNamespaceUri().equals("jabber:x:delay"))
        		{
        			// A jabber:x:delay element sets the time from its stamp attribute via
        			// CoreUtil.isoStringToDate, replacing any creation time read before it.
        			created = CoreUtil.isoStringToDate(child.getAttributeValueFromRawName("stamp"));
        		}
        		else if (child.getLocalName().equals("settings") && child.getChildrenCount() > 0) 
        		{
        			for (int j = 0; j < child.getChildrenCount(); j++) 
        			{
        				if(child.getChildAt(j) instanceof XmlNode )
        				{
        					XmlNode innerchild = (XmlNode) child.getChildAt(j);
        					// These are separate checks and skip non-element children. Each
        					// setting takes its element's first child as a String.
        					if (innerchild.getLocalName().equals("ttl") && innerchild.getChildrenCount() > 0) 
        					{
        						msg.setTtl((String) innerchild.getChildAt(0));
        					}
        					if (innerchild.getLocalName().equals("dor") && innerchild.getChildrenCount() > 0) 
        					{
        						msg.setDor((String) innerchild.getChildAt(0));
        					}
        					if (innerchild.getLocalName().equals("forward") && innerchild.getChildrenCount() > 0) 
        					{
        						msg.setForward((String) innerchild.getChildAt(0));
        					}
        				}
        			}
        		} 
        		else if (child.getLocalName().equals("thread") && child.getChildrenCount() > 0) 
        		{
        			// The first child is the thread text. The parent attribute, null when absent,
        			// is stored alongside it.
        			msg.setThread((String) child.getChildAt(0));
        			msg.setParentThread(child.getAttributeValueFromRawName("parent"));
        		}
        		else if("attachments".equals(child.getLocalName()) && child.getChildrenCount() > 0)
        		{
        			for (int jj = 0; jj < child.getChildrenCount(); jj++) 
        			{
        				if(child.getChildAt(jj) instanceof XmlNode)
        				{
        					XmlNode childXml = (XmlNode)child.getChildAt(jj);
        					if("attachment".equals(childXml.getLocalName()))
        					{
        						// right attachment tag
        						String mimeType = childXml.getAttributeValueFromRawName("mimetype");
        						String ref = childXml.getAttributeValueFromRawName("ref");
        						String fileSize = childXml.getAttributeValueFromRawName("file_size");
        						// Each attachment element overwrites these fields, so only the
        						// last one is kept.
        						msg.setAttachmentUrl(ref);
        						msg.setAttachmentMimeType(mimeType);
        						msg.setAttachmentFileSize(fileSize);
        					}
        				}
        			}
        		}
        		else if("data".equals(child.getLocalName()) && child.getChildrenCount() > 0)
        		{
        			// only the first datum is read
        			int jj = 0;
        			{
        				if(child.getChildAt(jj) instanceof XmlNode)
        				{
        					XmlNode childXml = (XmlNode)child.getChildAt(jj);
        					if("datum".equals(childXml.getLocalName()))
        					{
        						String mimeType = childXml.getAttributeValueFromRawName("mimetype");
        						String ref = childXml.getAttributeValueFromRawName("xmlns");
        						String locstr = XmlUtil.getText(childXml);
        						if (locstr != null)
        						{
        							// location as "latitude,longitude"
        							String[] loctokens = locstr.split(",");

        							// Example: "12.5,-3.2" gives latitude "12.5" and longitude
        							// "-3.2". Text without a comma leaves both unset, and any
        							// parts after the second are ignored.
        							if (loctokens.length > 1)
        							{
        								msg.setLatitude(loctokens[0]);
        								msg.setLongitude(loctokens[1]);
        							}
        						}
        					}
        				}
        			}
        		}
        	}
        }

        // When no child supplied a creation time, the current time from new Date() is used, so
        // clientCreatedOn is set whenever this method completes.
        if(created == null)
        {	// default setting if there is some problem with time
			if(created == null){
				created = new Date();
			}
		}
		msg.setClientCreatedOn(created);
	}
	
	public void processStanza(SolmeRoService tts, ConnectionState cstate)
	{
        // Logs the type and body, then hands the whole stanza to the conversation manager. cstate
        // is not used.
        TTLog.v("L2XMPP", "************MSG RCVD***:" + getType() + ":" + getBody());
		{
		     tts.getConversationManager().process(this);
		}
	}

	public String getSummaryInfo()  
	{
		// Returns the body, or "" when there is no DTO or no body.
		return findStringWithdexifNullCheeck(msg);
	}

	private String findStringWithdexifNullCheeck(MessageDto msg2) 
	{
		String msgBody = "";
		if(msg2 == null)
			return msgBody;
		if(msg2.getBody()== null)
			return msgBody;
		else 
			return msg2.getBody();
		}

}
