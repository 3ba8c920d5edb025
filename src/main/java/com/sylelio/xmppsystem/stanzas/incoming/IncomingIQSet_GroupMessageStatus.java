/*
 * Collects the per-recipient statuses carried by a group-message status IQ into a Vector of
 * StatusEntityDto and forwards that list to the conversation manager. decode must run first,
 * because it creates the list that getDecodedObject, processStanza and getSummaryInfo all read.
 * Only status children of the query element with a usable status text become entries.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.StatusEntityDto;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_GroupMessageStatus extends IncomingStanza
{
	/**
	 * Null until decode runs. Each decode replaces it with a new list, which stays empty when
	 * there is no query child.
	 */
	private Vector<StatusEntityDto> statusList = null;
	
	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));
		
		TTLog.v("handling group message status change");
		
		XmlNode query = XmlUtil.getChildNode(xml, "query");
		
		boolean recalled = false;
		statusList = new Vector<StatusEntityDto>();
		
		if (query != null)
		{
			for (int ii=0; ii<query.getChildrenCount(); ii++) 
			{
			    XmlNode child = (XmlNode) query.getChildAt(ii);
			    
			    if ("status".equals(child.getLocalName()))
				{
			    	String status = XmlUtil.getText(child);
			    	
					String clientid = child.getAttributeValueFromRawName("client_id");
					
					String msgreqid = child.getAttributeValueFromRawName("msg_request_id");
					
					String accountid = child.getAttributeValueFromRawName("account_id");
					
					String timestamp = child.getAttributeValueFromRawName("timestamp");
					
					// Reset for every status element, so one recalled entry does not mark the
					// entries after it.
					recalled = false;
					String str = child.getAttributeValueFromRawName("is_recalled");
		            if (str != null)
		            {
		            	int ival = 0;
		            	try
		            	{
		            		// Only the value 1 counts as recalled. A non-numeric value prints its
		            		// stack trace and is treated as 0, so the entry is still kept, marked
		            		// not recalled.
		            		ival = Integer.parseInt(str);
		            	} 
		            	catch (NumberFormatException e)
		            	{
		            		e.printStackTrace();
		            	}
		            	if (ival == 1) recalled = true;
		            }
		            
					TTLog.v("got clientid=" + clientid + " status=" + status);
					
					// Status elements whose text fails Validator.isOk are dropped. The other
					// attributes are stored as raw strings, and each is null when absent.
					if (Validator.isOk(status))
					{
						StatusEntityDto statusEntity = new StatusEntityDto(); 
						
						statusEntity.setClientid(clientid);
						statusEntity.setMsgReqid(msgreqid);
						statusEntity.setAccountid(accountid);
						statusEntity.setTimestamp(timestamp);
						statusEntity.setStatus(status);
						statusEntity.setRecalled(recalled);
						
						statusList.addElement(statusEntity);
					}
				}
			}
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
		return statusList;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_IQ_SET_GROUPMESSAGE_STATUS;
	}
	
	public void processStanza(SolmeRoService tts, ConnectionState cstate)
	{
        TTLog.v("L1-L2", "************MSG STATUS LIST RCVD***:");

        // This local variable shadows the field but refers to the same list, obtained through
        // getDecodedObject.
        Vector<StatusEntityDto> statusList = (Vector<StatusEntityDto>)getDecodedObject();
        
        for (int ii=0; ii<statusList.size(); ii++)
        {
            TTLog.v("L1-L2", "****MSG STATUS***:clientId=" + statusList.get(ii).getClientid() + ":" + statusList.get(ii).getStatus());
        }
        
        // After each entry's client id and status is logged, the whole list, possibly empty, is
        // passed in a single call.
        tts.getConversationManager().processGroupMessageStatus(statusList);
	}
	
	public String getSummaryInfo()  
	{
        Vector<StatusEntityDto> statusList = (Vector<StatusEntityDto>)getDecodedObject();
        
        // The loop returns on its first pass, so the summary is the first entry's status, or ""
        // for an empty list.
        for (int ii=0; ii<statusList.size(); ii++)
        {
            return statusList.get(ii).getStatus();
        }
        return "";
	}
}
