/*
 * Turns an IQ result, or a bare message node, into a MessageDto and passes this stanza to the
 * conversation manager. decode copies the envelope attributes and the distribution-list flag into
 * a new DTO. It then calls decodeMessageXML on either the node's first child or the node itself,
 * chosen by the src field, so setSrc must be called before decode to take effect. decodeMessageXML
 * fills the remaining fields from the message's attributes and child elements. The getters read
 * the stored DTO and return null until decode has run, and processStanza routes the decoded stanza
 * onward.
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

/**
 * Message object sent to the message handler, to be routed to a conversation
 */
public class IncomingIQResult_Message extends IncomingStanza {
    
    /**
     * Decoded message. It is null until decode(XmlNode) runs, and each call replaces it with a
     * fresh MessageDto.
     */
    MessageDto msg = null;
    /**
     * Source selector read by decode and decodeMessageXML. 2, the default, means the message
     * element sits under the IQ node, and any other value means the node passed in is the message
     * itself. A value of 1 also forces the status to Delivered.
     */
    int src = 2;
    
    /** Set the source of this message data */
    public void setSrc(int src) {
        this.src = src;
    }
    
    /**
     * Return the source of this message data
     * @return int
     */
    public int getSrc() {return src;}
    
    /**
     * Returns the DTO field itself, so changes a caller makes to it show through this stanza's
     * other getters.
     */
    public MessageDto getXmppMessageData() {return msg;}
    
    
    /**
     * Get the message body text if it exists
     * @return String
     */
    public String getBody() {
        return (msg!=null) ? msg.getBody() : null;
    }
    
    /**
     * Get the message type
     * @return String
     */
    public String getType() {
        return (msg!=null) ? msg.getType() : null;
    }
    
    /**
     * Get the message sender
     * @return String
     */
    public String getSender() {
        return (msg!=null) ? msg.getSender() : null;
    }
    
    /**
     * Returns the id taken from the message's client_id attribute, or null before decode.
     */
    public String getClientId() {
        return (msg!=null) ? msg.getTTIdFromClient() : null;
    }
    
    /**
     * Decodes an IQ_RESULT message node into this stanza
     * @param xml XmlNode representing an IQ_RESULT message
     */
    public void decode(XmlNode xml) {
        // The id and type are stored on the stanza and also on the DTO below, so either can be
        // read later.
        setId (xml.getAttributeValueFromRawName("id"));
        setType (xml.getAttributeValueFromRawName("type"));
        
        msg = new MessageDto();
        msg.setFrom(xml.getAttributeValueFromRawName("from"));
        msg.setTo(xml.getAttributeValueFromRawName("to"));
        msg.setId(xml.getAttributeValueFromRawName("id"));
        msg.setType(xml.getAttributeValueFromRawName("type"));
        
        //check for distribution list
        String recipient_type = xml.getAttributeValueFromRawName("recipient_type");
        // Only a recipient_type of distribution_list, in any letter case, marks a
        // distribution-list message. In that case the recipient attribute of the outer node is
        // stored as the list.
        if(recipient_type!=null && 
            recipient_type.equalsIgnoreCase("distribution_list")) {
            
            msg.setIsDistributionList(true);
            String distributionList = xml.getAttributeValueFromRawName("recipient");
            msg.setDistributionList(distributionList);
        }
        else{
            msg.setIsDistributionList(false);
            // Messages that are not for a distribution list still get a non-null list value, the
            // literal "DL".
            msg.setDistributionList("DL");
        }
        //for source 2 the message is the child of the iq result, otherwise the node itself
        XmlNode message = (this.src==2) ? XmlUtil.getChildNode(xml) : xml;
        // When no message node is found, the DTO keeps only the envelope fields set above.
        if (message!=null) {
            decodeMessageXML(msg, message, this.src);
        }
    }
    public void decode(String json) {}
    
    /**
     * Decode a string representing an xml boolean value to boolean
     * @param str String
     * @return boolean
     */
    public boolean isTrue(String str) {
        // Only "1", "Y" or "y" count as true. Null, "0", "N" and strings such as "true" all give
        // false.
        return ((str != null) && ("1".equals(str) || "Y".equalsIgnoreCase(str)));
    }
    
    public boolean isTrue(int val) {
        return (val == 1);
    }
    
    /**
     * Negation of isTrue for a string representing an xml boolean value
     * @param str String
     * @return boolean
     */
    public boolean isFalse(String str) {
        // Because isTrue rejects null, a null string gives true here.
        return !isTrue(str);
    }
    
    /**
     * Returns the same DTO as getXmppMessageData, typed as Object.
     */
    public Object getDecodedObject() {
        return msg;
    }
    
    /**
     * Tags this as a message IQ result, which is the value callers can switch on.
     */
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.IN_IQ_RES_MESSAGE;
    }
    
    /*
     * parses the xml for a given message 
     */
    public void decodeMessageXML(MessageDto msg, XmlNode message, int source){
        // This stays null unless a created_at or delay child supplies a time. It falls back to the
        // current time at the end.
        Date createTime = null;
        // The URL is cleared first so that it only reflects an attachment element found in this
        // message.
        msg.setAttachmentUrl(null);
        
        msg.setRecipient(message.getAttributeValueFromRawName("recipient"));
        msg.setSender(message.getAttributeValueFromRawName("sender"));
        
        String ostr = message.getAttributeValueFromRawName("recipient_organization");
        // Missing organization attributes fall back to Constants.TT_CONSUMER_ORG_ID, the same
        // default for recipient and sender.
        if (ostr==null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setRecipientOrg(ostr);
        
        ostr = message.getAttributeValueFromRawName("sender_organization");
        if (ostr==null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setSenderOrg(ostr);
        
        msg.setTTIdFromClient(message.getAttributeValueFromRawName("client_id"));
        
        // sort_series and sort_number must be present and numeric. A missing or malformed value
        // makes Long.parseLong throw NumberFormatException out of decode, leaving the DTO partly
        // filled.
        msg.setSortSeries(Long.parseLong(message.getAttributeValueFromRawName("sort_series")));
        msg.setSortNumber(Long.parseLong(message.getAttributeValueFromRawName("sort_number")));
        
        msg.setOriginalSender(message.getAttributeValueFromRawName("original_sender"));
        msg.setOriginal_sender_display_name(message.getAttributeValueFromRawName("original_sender_display_name"));
        String dateStr = message.getAttributeValueFromRawName("original_timestamp");
        
        // original_timestamp is parsed only when present. Otherwise the DTO's original timestamp
        // is left untouched.
        if (dateStr!=null) {
            msg.setOriginalTimestamp(TimeUtil.parseTime(dateStr));
        }
        
        msg.setStatus(message.getAttributeValueFromRawName("status"));
        
        // Source 1 overrides whatever status attribute arrived.
        if (source == 1) {
            msg.setStatus("Delivered");
        }
        
        msg.setRecalled(isTrue(message.getAttributeValueFromRawName("is_recalled")));
        long now = System.currentTimeMillis();
        String expiredString = message.getAttributeValueFromRawName("expire_in");
        // expire_in is a count of seconds from now, and -1 means keep forever, which leaves
        // deleteAt unset. For example, "3600" read at now = 1,000,000 ms gives deleteAt = 3,600 ×
        // 1000 + 1,000,000 = 4,600,000 ms. A value that is not a number throws
        // NumberFormatException.
        if(Validator.isOk(expiredString)){
            
            long secsUntilDelete = Long.parseLong(expiredString);
            if (secsUntilDelete==-1) {
                msg.setForever(true);
                
            }else{
                Date deleteAt = new Date((secsUntilDelete*1000)+now);
                msg.setDeleteAt(deleteAt);
                // A recalled message with a finite expiry is marked Deleted, its delete time is
                // moved to now, and its body is emptied at this point. A recalled message whose
                // expire_in is -1 or absent keeps its status.
                if (msg.isRecalled()) {
                    msg.setStatus("Deleted"); 
                    msg.setDeleteAt(new Date(now)); //just delete it
                    msg.setBody(""); //clear it out
                }
            }
        }
        
        String replay = message.getAttributeValueFromRawName("replay");
        if (replay!=null) {
            msg.setReplay(replay);
        }
        
        // A server_id that fails to parse is ignored, leaving the DTO's server id unset.
        String str = message.getAttributeValueFromRawName("server_id");
        if (Validator.isOk(str)) {
            try {
                msg.setTTIdFromServer(Long.parseLong(str));
            } catch (NumberFormatException e) {
            }
        }
        
        Vector<String> auxMsgVect = new Vector<String>();
        
        //parse the child elements of the message
        for (int i=0; i<message.getChildrenCount(); i++) {
            
            if (message.getChildAt(i) instanceof XmlNode) {
                XmlNode child = (XmlNode)message.getChildAt(i);
                if (child.getLocalName().equals("body") && child.getChildrenCount()>0) {
                    // The body is the first child of the body element cast to String, so that
                    // child is expected to be text.
                    String text = (String)child.getChildAt(0);
                    msg.setBody(text);
                }
                else if (child.getLocalName().equals("created_at") && child.getChildrenCount()>0) {
                    
                    // The client time is tried first. The server time is tried only if createTime
                    // is still null afterwards, so a time set by an earlier child also skips the
                    // server fallback.
                    XmlNode node = XmlUtil.getChildNode(child, "client");
                    if (node!=null) {
                        String dateText = XmlUtil.getText(node);
                        if (Validator.isOk(dateText)) {
                            createTime = TimeUtil.parseTime(dateText);
                        }
                    }
                    if (createTime==null) {
                        node = XmlUtil.getChildNode(child, "server");
                        if (node!=null) {
                            String dateText = XmlUtil.getText(node);
                            if (Validator.isOk(dateText)) {
                                createTime = TimeUtil.parseTime(dateText);
                            }
                        }
                        
                    }
                    
                }
                else if (child.getNamespaceUri().equals("jabber:x:delay")) {
                    // A jabber:x:delay element carries its time as an ISO string in the stamp
                    // attribute.
                    String stampStr = child.getAttributeValueFromRawName("stamp");
                    createTime = CoreUtil.isoStringToDate(stampStr);
                    
                }
                else if (child.getLocalName().equals("settings") && child.getChildrenCount()>0) {
                    
                    for (int j=0;j<child.getChildrenCount();j++) {
                        if (child.getChildAt(j) instanceof XmlNode) {
                            XmlNode innerchild = (XmlNode)child.getChildAt(j);
                            // A ttl element with no content defaults the ttl to "720". One with
                            // content uses its first child as the ttl text.
                            if (innerchild.getLocalName().equals("ttl")) {
                                if (innerchild.getChildrenCount()>0) {
                                    msg.setTtl((String)innerchild.getChildAt(0));
                                }else {
                                    msg.setTtl("720");
                                }
                            }
                            if (innerchild.getLocalName().equals("dor") && innerchild.getChildrenCount()>0) {
                                msg.setDor((String)innerchild.getChildAt(0));
                            }
                            if (innerchild.getLocalName().equals("forward") && innerchild.getChildrenCount()>0) {
                                msg.setForward((String)innerchild.getChildAt(0));
                            }
                        }
                    }
                    
                }
                else if (child.getLocalName().equals("thread") && child.getChildrenCount()>0) {
                    msg.setThread((String)child.getChildAt(0));
                    msg.setParentThread(child.getAttributeValueFromRawName("parent"));
                    
                }else if ("attachments".equals(child.getLocalName()) && child.getChildrenCount()>0) {
                    for(int ii=0; ii<child.getChildrenCount();ii++){
                        if (child.getChildAt(ii) instanceof XmlNode) {
                            XmlNode childXml = (XmlNode)child.getChildAt(ii);
                            // Each attachment element overwrites the URL, MIME type and size set
                            // by the one before it, so only the last attachment is kept.
                            if ("attachment".equals(childXml.getLocalName())) {
                                
                                String mimeType = childXml.getAttributeValueFromRawName("mimetype");
                                String ref = childXml.getAttributeValueFromRawName("ref");
                                String fileSize = childXml.getAttributeValueFromRawName("file_size");
                                msg.setAttachmentUrl(ref);
                                msg.setAttachmentMimeType(mimeType);
                                msg.setAttachmentFileSize(fileSize);
                            }
                            
                        }
                    }
                }else if ("data".equals(child.getLocalName()) && child.getChildrenCount()>0) {
                    // Only the first child of the data element is examined.
                    for(int ii=0; ii<1;ii++){
                        if (child.getChildAt(ii) instanceof XmlNode) {
                            XmlNode childXml = (XmlNode)child.getChildAt(ii);
                            if ("datum".equals(childXml.getLocalName())) {
                                String mimeType = childXml.getAttributeValueFromRawName("mimetype");
                                String xmlns = childXml.getAttributeValueFromRawName("xmlns");
                                String locstr = XmlUtil.getText(childXml);
                                if (locstr!=null) {
                                    // The datum text is split on commas into latitude and
                                    // longitude; for example, "48.85,2.35" gives latitude "48.85"
                                    // and longitude "2.35". Extra tokens are ignored, and fewer
                                    // than two tokens leave both unset.
                                    String[] loctokens = locstr.split(",");
                                    if (loctokens.length >= 2) {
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
        // Falls back to the time of decoding when no child supplied a time.
        if (createTime==null) {
            createTime = new Date();
        }
        msg.setClientCreatedOn(createTime);
    }
    
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        // Logs the type and body, then passes the whole stanza to the conversation manager, which
        // can read the decoded message from it.
        TTLog.v("L2XMPP","************MSG RES RCVD***:"+getType()+":"+getBody());
        tts.getConversationManager().process(this);
    }
}
