/*
 * Decodes a forwarded-message IQ result into a MessageDto but does not route it on. decode copies
 * the envelope attributes into a new DTO, with no distribution-list handling, and hands either the
 * first child or the node itself, chosen by src, to decodeMessageXML. decodeMessageXML fills the
 * rest of the DTO from the message's attributes and child elements. setSrc therefore has to be
 * called before decode. The getters read the stored DTO and return null until decode has run, and
 * processStanza only logs and calls catchMissingStanzaProcess.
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
import com.sylelio.xmppsystem.interfaceclasses.IncomingMessageStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Date;
import java.util.Vector;

import org.gjt.xpp.XmlNode;

/**
 * Decoded IQ result of a forwarded message
 */
public class IncomingIQResult_MessageForward extends IncomingMessageStanza {
    
    /**
     * Decoded forwarded message. It is null until decode(XmlNode) runs, and each call replaces it
     * with a fresh MessageDto.
     */
    MessageDto msg = null;
    /**
     * Source selector read by decode and decodeMessageXML. 2, the default, means the message is
     * the first child of the IQ node, and any other value means the given node is the message. A
     * value of 1 also forces the status to Delivered.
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
     * Returns the DTO field itself, so a caller's changes to it show through the other getters.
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
     * Returns the id from the message's client_id attribute, or null before decode.
     */
    public String getClientId() {
        return (msg!=null) ? msg.getTTIdFromClient() : null;
    }
    
    /**
     * Decodes an IQ_RESULT message node into this stanza
     * @param xml XmlNode representing an IQ_RESULT message
     */
    public void decode(XmlNode xml) {
        // The id and type go on the stanza and again on the DTO below.
        setId (xml.getAttributeValueFromRawName("id"));
        setType (xml.getAttributeValueFromRawName("type"));
        
        msg = new MessageDto();
        msg.setFrom(xml.getAttributeValueFromRawName("from"));
        msg.setTo(xml.getAttributeValueFromRawName("to"));
        msg.setId(xml.getAttributeValueFromRawName("id"));
        msg.setType(xml.getAttributeValueFromRawName("type"));
        
        //for source 2 the message is the child of the iq result, otherwise the node itself
        XmlNode message = (this.src==2) ? XmlUtil.getChildNode(xml) : xml;
        // When no message node is found, the DTO keeps only the from, to, id and type fields.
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
        // Only "1", "Y" or "y" are true. Null, "0" and words such as "true" give false.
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
    
    public Stanza.STANZA_TYPE getStanzaType() {
        // Tags this as a forwarded-message result, which keeps it distinct from the plain message
        // result type.
        return Stanza.STANZA_TYPE.IN_IQ_RES_MESSAGE_FWD;
    }
    
    public void decodeMessageXML(MessageDto msg, XmlNode message, int source){
        // This stays null unless a created_at or delay child gives a time. The current time fills
        // it in at the end.
        Date createTime = null;
        // The URL is reset so that it only comes from an attachment element in this message.
        msg.setAttachmentUrl(null);
        
        msg.setRecipient(message.getAttributeValueFromRawName("recipient"));
        msg.setSender(message.getAttributeValueFromRawName("sender"));
        
        String ostr = message.getAttributeValueFromRawName("recipient_organization");
        // An absent organization attribute falls back to Constants.TT_CONSUMER_ORG_ID, for both
        // recipient and sender.
        if (ostr==null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setRecipientOrg(ostr);
        
        ostr = message.getAttributeValueFromRawName("sender_organization");
        if (ostr==null) ostr = Constants.TT_CONSUMER_ORG_ID;
        msg.setSenderOrg(ostr);
        
        msg.setTTIdFromClient(message.getAttributeValueFromRawName("client_id"));
        
        // Both sort attributes must be present and numeric. Otherwise Long.parseLong throws
        // NumberFormatException out of decode, with the DTO only partly filled.
        msg.setSortSeries(Long.parseLong(message.getAttributeValueFromRawName("sort_series")));
        msg.setSortNumber(Long.parseLong(message.getAttributeValueFromRawName("sort_number")));
        
        msg.setOriginalSender(message.getAttributeValueFromRawName("original_sender"));
        msg.setOriginal_sender_display_name(message.getAttributeValueFromRawName("original_sender_display_name"));
        String dateStr = message.getAttributeValueFromRawName("original_timestamp");
        
        // original_timestamp is parsed only when present.
        if (dateStr!=null) {
            msg.setOriginalTimestamp(TimeUtil.parseTime(dateStr));
        }
        
        msg.setStatus(message.getAttributeValueFromRawName("status"));
        
        // Source 1 replaces any status attribute with Delivered.
        if (source == 1) {
            msg.setStatus("Delivered");
        }
        
        msg.setRecalled(isTrue(message.getAttributeValueFromRawName("is_recalled")));
        long now = System.currentTimeMillis();
        String expiredString = message.getAttributeValueFromRawName("expire_in");
        // expire_in is in seconds from now, and -1 sets forever without a delete time. For
        // example, "60" at now = 5,000 ms gives deleteAt = 60 × 1000 + 5,000 = 65,000 ms. Text
        // that is not a number throws NumberFormatException.
        if(Validator.isOk(expiredString)){
            
            long secsUntilDelete = Long.parseLong(expiredString);
            if (secsUntilDelete==-1) {
                msg.setForever(true);
                
            }else{
                Date deleteAt = new Date((secsUntilDelete*1000)+now);
                msg.setDeleteAt(deleteAt);
                // With a finite expiry, a recalled message becomes Deleted, its delete time is set
                // to now, and its body is emptied at this step. Recall alone, with no expire_in,
                // leaves the status as received.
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
        
        // A server_id that cannot be parsed is dropped silently, leaving the server id unset.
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
                    // The body text is the body element's first child cast to String.
                    String text = (String)child.getChildAt(0);
                    msg.setBody(text);
                }
                else if (child.getLocalName().equals("created_at") && child.getChildrenCount()>0) {
                    
                    // The client time wins. The server time is tried only if createTime is still
                    // null after that, which also means it is skipped if an earlier child already
                    // set a time.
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
                    // A jabber:x:delay element gives its time as an ISO string in its stamp
                    // attribute.
                    String stampStr = child.getAttributeValueFromRawName("stamp");
                    createTime = CoreUtil.isoStringToDate(stampStr);
                    
                }
                else if (child.getLocalName().equals("settings") && child.getChildrenCount()>0) {
                    
                    for (int j=0;j<child.getChildrenCount();j++) {
                        if (child.getChildAt(j) instanceof XmlNode) {
                            XmlNode innerchild = (XmlNode)child.getChildAt(j);
                            // A ttl element without content leaves the ttl unset here.
                            if (innerchild.getLocalName().equals("ttl") && innerchild.getChildrenCount()>0) {
                                msg.setTtl((String)innerchild.getChildAt(0));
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
                            // Every attachment element overwrites the URL, MIME type and size, so
                            // the last one read is what the DTO holds.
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
                    // Only the first child of data is looked at.
                    for(int ii=0; ii<1;ii++){
                        if (child.getChildAt(ii) instanceof XmlNode) {
                            XmlNode childXml = (XmlNode)child.getChildAt(ii);
                            if ("datum".equals(childXml.getLocalName())) {
                                String mimeType = childXml.getAttributeValueFromRawName("mimetype");
                                String xmlns = childXml.getAttributeValueFromRawName("xmlns");
                                String locstr = XmlUtil.getText(childXml);
                                if (locstr!=null) {
                                    // The datum text is split on commas; for example, "10.5,-3.25"
                                    // sets latitude "10.5" and longitude "-3.25". More tokens are
                                    // ignored, and fewer than two leave both unset.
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
        // With no time from any child, the creation time becomes the moment of decoding.
        if (createTime==null) {
            createTime = new Date();
        }
        msg.setClientCreatedOn(createTime);
    }
    
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        // Unlike the plain message result, this stanza is not passed to the conversation manager.
        // It is logged under two tags and then catchMissingStanzaProcess is called.
        TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
        TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
        catchMissingStanzaProcess();
    }
}
