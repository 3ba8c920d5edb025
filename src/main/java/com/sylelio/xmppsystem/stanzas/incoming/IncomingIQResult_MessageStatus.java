/*
 * Collects the status elements of an IQ result's query child into a list of StatusEntityDto and
 * passes that list to the conversation manager. decode must run before processStanza, because
 * processStanza walks the list field, which is null until decode creates it.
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

/**
 * IQ result carrying a list of message status updates
 */
public class IncomingIQResult_MessageStatus extends IncomingStanza {
    
    /**
     * Null before decode. Afterwards it is non-null, and empty when there is no query child or no
     * usable status element.
     */
    private Vector<StatusEntityDto> statusList = null;
    
    public void decode(XmlNode xml) {
        
        setId (xml.getAttributeValueFromRawName("id"));
        setType (xml.getAttributeValueFromRawName("type"));
        
        TTLog.v("handling message status change");

        XmlNode query =  XmlUtil.getChildNode(xml, "query");

        statusList = new Vector<StatusEntityDto>();
        
        if (query!=null) {
            //status(clientid, status)..
            for (int ii=0;ii<query.getChildrenCount();ii++) {
                
                XmlNode child = (XmlNode)query.getChildAt(ii);
                
                // Only status elements are read. The element text is the status, and the
                // attributes supply the client id, request id, account id and timestamp as raw
                // strings.
                if ("status".equals(child.getLocalName())) {
                    boolean recalled = false;
                    String status = XmlUtil.getText(child);
                    String clientid = child.getAttributeValueFromRawName("client_id");
                    String msgreqid = child.getAttributeValueFromRawName("msg_request_id");
                    String accountid = child.getAttributeValueFromRawName("account_id");
                    String timestamp = child.getAttributeValueFromRawName("timestamp");
                    String str = child.getAttributeValueFromRawName("is_recalled");
                    // is_recalled is an integer flag where only 1 means recalled. A non-numeric
                    // value is logged as a stack trace and treated as not recalled.
                    if (str!=null) {
                        int ival = 0;
                        try {
                            ival = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (ival==1) {
                            recalled = true;
                        }
                    }
                    TTLog.v("got clientid="+clientid+" status="+status);
                    // A status element whose text fails Validator.isOk is skipped, so the list can
                    // be shorter than the number of status elements.
                    if (Validator.isOk(status)) {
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
    public void decode(String json) {}
    
    public Object getDecodedObject() {
        return statusList;
    }
    
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.IN_IQ_RES_MESSAGE_STATUS;
    }
    
    /**
     * Logs each entry's client id and status, then hands the same list to the conversation
     * manager's processMessageStatus.
     */
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        TTLog.v("L1-L2","************MSG STATUS LIST RCVD***:");
        Vector<StatusEntityDto> statusList = (Vector<StatusEntityDto>)getDecodedObject();
        for (int ii=0;ii<statusList.size();ii++) {
            TTLog.v("L1-L2","****MSG STATUS***:clientId="+statusList.get(ii).getClientid()+":"+statusList.get(ii).getStatus());
        }
        tts.getConversationManager().processMessageStatus(statusList);
    }
}
