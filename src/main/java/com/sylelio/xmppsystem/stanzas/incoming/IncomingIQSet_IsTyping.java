/*
 * Reads a typing-indicator IQ and turns it into a typing-on or typing-off event for one
 * conversation. decode fills the sender, status, group flag and group token from the children of
 * is_typing. processStanza then picks the group token for group chats and the sender token
 * otherwise, and fires the matching event on the service.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_IsTyping extends IncomingStanza
{
	String senderToken = null;
	String status = null;
	boolean isGroup = false;
	String groupToken = null;

	public String getSenderToken() 
	{
		return senderToken;
	}

	public String getStatus() 
	{
		return status;
	}
	
	public boolean isGroup()
	{
		return isGroup;
	}

	public String getGroupToken()
	{
		return groupToken;
	}

	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		XmlNode isTypingNode = XmlUtil.getChildNode(xml, "is_typing");
		if(isTypingNode != null)
		{
			// Children are matched by local name in any order; a later duplicate overwrites an
			// earlier one.
			for (int jj = 0; jj < isTypingNode.getChildrenCount(); jj++) 
			{
				XmlNode node = (XmlNode) isTypingNode.getChildAt(jj);
				String childName = node.getLocalName();
				String text;

				try 
				{
					// A failure while reading a child's text is logged and turned into an empty
					// string, so one bad value does not stop the other fields from being read.
					text = XmlUtil.getText(node);
				} 
				catch (Throwable e) 
				{
					TTLog.v("Bad is_typing value, server returned " + node);
					text = "";
				}

				if ("sender_token".equals(childName)) 
				{
					senderToken = text;
				} 
				else if ("status".equals(childName)) 
				{
					status = text;
				} 
				else if ("is_group".equals(childName)) 
				{
					// Only the exact text "1" marks a group conversation; any other text,
					// including empty, means one-to-one.
					isGroup = "1".equals(text);
				}
				else if ("group_token".equals(childName))
				{
					groupToken = text;
				}
			}
		}
	}

	@Override
	public void decode(String json) 
	{	
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_IS_TYPING;
	}

	@Override
	public Object getDecodedObject() 
	{
		// Only the sender token is exposed here, even for group typing events.
		return senderToken;
	}
	public void processStanza(SolmeRoService tts, ConnectionState cstate)
	{
        TTLog.v("L1-L2", "************IN_IQ_SET_IS_TYPING RCVD*** ");

		String convToken;


		if(isGroup()){
			convToken =getGroupToken();
		}else{
			convToken = getSenderToken(); 
		}
		// No event fires when the chosen token is null. Otherwise only the exact status "typing"
		// turns the indicator on, and every other value, including null, turns it off.
		if (convToken != null)
		{
			if(getStatus() != null && getStatus().equals("typing"))
			{
				tts.fireConversationTypingON(convToken);
			}
			else
				tts.fireConversationTypingOFF(convToken);
		}
	}

}
