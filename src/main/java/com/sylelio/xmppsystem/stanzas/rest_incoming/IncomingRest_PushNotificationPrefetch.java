/*
 * Turns a newline-separated prefetch response of push events into MessageDto objects collected in
 * msgList. decode(Response) reads the body, cuts each line at its first '{' and sends the JSON to
 * decodeP2P or decodeGroup, depending on which event key the line names. decodeP2P maps the JSON
 * through Gson into the nested P2PNotification classes, while decodeGroup reads the group fields
 * directly with org.json. Each successful path marks its notification object with status
 * "success", and isDataOK checks that status. msgList, msg and the two notification fields are
 * instance state shared by all lines of one response.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.squareup.okhttp.Response;
import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.TimeUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.gjt.xpp.XmlNode;
import org.json.JSONArray;
import org.json.JSONObject;

public class IncomingRest_PushNotificationPrefetch extends IncomingRestStanza {

    /**
     * Decoded messages in line order; the constructor starts it empty, and if a setter replaces it
     * with null, decoded messages are no longer collected.
     */
    ArrayList<MessageDto> msgList = null;
    /**
     * Message currently being filled; decode replaces it with a fresh MessageDto for every line,
     * so after decoding it holds the last line's message.
     */
    MessageDto msg = null;

    /**
     * Result of the most recent P2P parse; it stays null until a P2P line parses, and isDataOK
     * reads its status.
     */
    P2PNotification p2pNotification = null;
    /**
     * Set only by decodeGroup, once every required group field has been read.
     */
    GroupNotification groupNotification = null;
    
    public IncomingRest_PushNotificationPrefetch(){
    	msgList = new ArrayList<MessageDto>();
    }
    
    public GroupNotification getGroupNotification() {
		return groupNotification;
	}

	public void setGroupNotification(GroupNotification groupNotification) {
		this.groupNotification = groupNotification;
	}


	public P2PNotification getP2pNotification() {
		return p2pNotification;
	}

	public void setP2pNotification(P2PNotification p2pNotification) {
		this.p2pNotification = p2pNotification;
	}

	public ArrayList<MessageDto> getMsgList() {
		return msgList;
	}

	public void setMsgList(ArrayList<MessageDto> msgList) {
		this.msgList = msgList;
	}

	/**
	 * Gson target for one P2P event line; status starts as "fail", and decodeP2P overwrites it
	 * with "success" after parsing, whatever the JSON held.
	 */
	public class P2PNotification {
    	private String status = "fail";
    	private String event_id = null;
    	
    	private P2PEvent event = null;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getEvent_id() {
			return event_id;
		}

		public void setEvent_id(String event_id) {
			this.event_id = event_id;
		}

		public P2PEvent getP2PEvent() {
			return event;
		}

		public void setP2PEvent(P2PEvent event) {
			this.event = event;
		}
    }
    
    public class P2PEvent {
    	@SerializedName("solmero:iq:message")
    	private SolmeRoIQP2P solmeRoIQP2P = null;
//?GSON is not transparent and therefore we need this here so we can parse the json solmero variable named solmero
	public SolmeRoIQP2P getSolmeRoIQ() {
			return solmeRoIQP2P;
		}

		public void setSolmeRoIQ(SolmeRoIQP2P solmeRoIQ) {
			this.solmeRoIQP2P = solmeRoIQ;
		}
		
    }
    /**
     * Gson target for the message payload; numeric fields default to -1 and booleans to false, so
     * a key absent from the JSON leaves those values, e.g. no ttl gives the message a ttl of "-1".
     */
    public class SolmeRoIQP2P{
    	private String xmlns = null;
    	private String recipient = null;
    	private String sender = null;
    	private String status = null;
    	private String client_id = null;
    	private int sort_number = -1;
    	private int sort_series = -1;
    	private int expire_in = -1;
    	
    	private boolean is_forwarded = false;
    	private String original_sender = null;
    	private String original_sender_display_name = null;
    	private String original_timestamp = null;
    	
    	private String sender_organization = null;
    	private String recipient_organization = null;
    	private int ttl = -1;
    	private boolean dor = false;
    	
    	private String body = null;
    	private String created_time = null;
    	
    	private Attachments[] attachments = null;
    	private Data[] data = null;

		public String getXmlns() {
			return xmlns;
		}

		public void setXmlns(String xmlns) {
			this.xmlns = xmlns;
		}

		public String getRecipient() {
			return recipient;
		}

		public void setRecipient(String recipient) {
			this.recipient = recipient;
		}

		public String getSender() {
			return sender;
		}

		public void setSender(String sender) {
			this.sender = sender;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getClient_id() {
			return client_id;
		}

		public void setClient_id(String client_id) {
			this.client_id = client_id;
		}

		public int getSort_number() {
			return sort_number;
		}

		public void setSort_number(int sort_number) {
			this.sort_number = sort_number;
		}

		public int getSort_series() {
			return sort_series;
		}

		public void setSort_series(int sort_series) {
			this.sort_series = sort_series;
		}

		public int getExpire_in() {
			return expire_in;
		}

		public void setExpire_in(int expire_in) {
			this.expire_in = expire_in;
		}

		public String getSender_organization() {
			return sender_organization;
		}

		public void setSender_organization(String sender_organization) {
			this.sender_organization = sender_organization;
		}

		public String getRecipient_organization() {
			return recipient_organization;
		}

		public void setRecipient_organization(String recipient_organization) {
			this.recipient_organization = recipient_organization;
		}

		public int getTtl() {
			return ttl;
		}

		public void setTtl(int ttl) {
			this.ttl = ttl;
		}

		public boolean isDor() {
			return dor;
		}

		public void setDor(boolean dor) {
			this.dor = dor;
		}

		public String getBody() {
			return body;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getCreated_time() {
			return created_time;
		}

		public void setCreated_time(String created_time) {
			this.created_time = created_time;
		}

		public Attachments[] getAttachments() {
			return attachments;
		}

		public void setAttachments(Attachments[] attachments) {
			this.attachments = attachments;
		}

		public Data[] getData() {
			return data;
		}

		public void setData(Data[] data) {
			this.data = data;
		}

		public boolean isIs_forwarded() {
			return is_forwarded;
		}

		public void setIs_forwarded(boolean is_forwarded) {
			this.is_forwarded = is_forwarded;
		}

		public String getOriginal_sender() {
			return original_sender;
		}

		public void setOriginal_sender(String original_sender) {
			this.original_sender = original_sender;
		}

		public String getOriginal_sender_display_name() {
			return original_sender_display_name;
		}

		public void setOriginal_sender_display_name(String original_sender_display_name) {
			this.original_sender_display_name = original_sender_display_name;
		}

		public String getOriginal_timestamp() {
			return original_timestamp;
		}

		public void setOriginal_timestamp(String original_timestamp) {
			this.original_timestamp = original_timestamp;
		}
    }
    /**
     * Per-attachment entry whose hyphenated content-type key and attachment_id key are mapped via
     * SerializedName; decodeP2P reads only the first entry.
     */
    public class Attachments{
    	@SerializedName("content-type")
		private String contentType = null;
    	private int size = 0;
    	@SerializedName("attachment_id")
    	private String attachmentID = null;
		
		public String getContentType() {
			return contentType;
		}
		public void setContentType(String contentType) {
			this.contentType = contentType;
		}
		public int getSize() {
			return size;
		}
		public void setSize(int size) {
			this.size = size;
		}
		public String getAttachmentID() {
			return attachmentID;
		}
		public void setAttachmentID(String attachmentID) {
			this.attachmentID = attachmentID;
		}
    }
    /**
     * Gson fills these fields only from JSON keys spelled exactly like them, including palyoad.
     */
    public class Data{
    	private String mimetype;
		private String namespace;
		private String palyoad;
		
		public String getMimetype() {
			return mimetype;
		}
		public void setMimetype(String mimetype) {
			this.mimetype = mimetype;
		}
		public String getNamespace() {
			return namespace;
		}
		public void setNamespace(String namespace) {
			this.namespace = namespace;
		}
		public String getPalyoad() {
			return palyoad;
		}
		public void setPalyoad(String palyoad) {
			this.palyoad = palyoad;
		}
    }
    
    /**
     * Status holder for group lines; decodeGroup creates it directly rather than through Gson, so
     * its event and event_id stay null there.
     */
    public class GroupNotification {
    	private String status = "fail";
    	private String event_id = null;
    	
    	private GroupEvent event = null;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getEvent_id() {
			return event_id;
		}

		public void setEvent_id(String event_id) {
			this.event_id = event_id;
		}

		public GroupEvent getGroupEvent() {
			return event;
		}

		public void setGroupEvent(GroupEvent event) {
			this.event = event;
		}
    }
    
    /**
     * Maps the colon-containing key solmero:iq:group_message, mirroring P2PEvent.
     */
    public class GroupEvent {
    	@SerializedName("solmero:iq:group_message")
    	private SolmeRoIQGroup solmeRoIQGroup = null;
//?GSON is not transparent and therefore we need this here so we can parse the json solmero variable named solmero:iq:group_message
		public SolmeRoIQGroup getSolmero() {
			return solmeRoIQGroup;
		}
		public void setSolmero(SolmeRoIQGroup solmeRoIQdd) {
			this.solmeRoIQGroup = solmeRoIQdd;
		}
		
    }
    
    /**
     * Mirrors the group payload keys in Gson form; decodeGroup reads the same keys with org.json
     * rather than through this class.
     */
    public class SolmeRoIQGroup{
    	private String sender_organization = null;
    	private String recipient_organization = null;
    	
    	private String xmlns = null;
    	private String group_token = null;
    	
    	private String status = null;
    	private String client_id = null;
    	private int sort_number = -1;
    	private int sort_series = -1;
    	private int expire_in = -1;
    	
    	private boolean is_forwarded = false;
    	private String original_sender = null;
    	private String original_sender_display_name = null;
    	private String original_timestamp = null;
    	
    	private String sender_token = null;
    	private int ttl = -1;
    	private boolean dor = false;
    	
    	private String body = null;
    	private String created_time = null;
    	private boolean public_group = false;
    	
    	private Attachments[] attachments = null;
    	private Data[] data = null;

    	public String getSender_organization() {
			return sender_organization;
		}

		public void setSender_organization(String sender_organization) {
			this.sender_organization = sender_organization;
		}

		public String getRecipient_organization() {
			return recipient_organization;
		}

		public void setRecipient_organization(String recipient_organization) {
			this.recipient_organization = recipient_organization;
		}

		public String getXmlns() {
			return xmlns;
		}

		public void setXmlns(String xmlns) {
			this.xmlns = xmlns;
		}

		public String getGroup_token() {
			return group_token;
		}

		public void setGroup_token(String group_token) {
			this.group_token = group_token;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getClient_id() {
			return client_id;
		}

		public void setClient_id(String client_id) {
			this.client_id = client_id;
		}

		public int getSort_number() {
			return sort_number;
		}

		public void setSort_number(int sort_number) {
			this.sort_number = sort_number;
		}

		public int getSort_series() {
			return sort_series;
		}

		public void setSort_series(int sort_series) {
			this.sort_series = sort_series;
		}

		public int getExpire_in() {
			return expire_in;
		}

		public void setExpire_in(int expire_in) {
			this.expire_in = expire_in;
		}

		public String getSender_token() {
			return sender_token;
		}

		public void setSender_token(String sender_token) {
			this.sender_token = sender_token;
		}

		public int getTtl() {
			return ttl;
		}

		public void setTtl(int ttl) {
			this.ttl = ttl;
		}

		public boolean isDor() {
			return dor;
		}

		public void setDor(boolean dor) {
			this.dor = dor;
		}

		public String getBody() {
			return body;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getCreated_time() {
			return created_time;
		}

		public void setCreated_time(String created_time) {
			this.created_time = created_time;
		}

		public boolean isPublic_group() {
			return public_group;
		}

		public void setPublic_group(boolean public_group) {
			this.public_group = public_group;
		}

		public Attachments[] getAttachments() {
			return attachments;
		}

		public void setAttachments(Attachments[] attachments) {
			this.attachments = attachments;
		}

		public Data[] getData() {
			return data;
		}

		public void setData(Data[] data) {
			this.data = data;
		}

		public boolean isIs_forwarded() {
			return is_forwarded;
		}

		public void setIs_forwarded(boolean is_forwarded) {
			this.is_forwarded = is_forwarded;
		}

		public String getOriginal_sender() {
			return original_sender;
		}

		public void setOriginal_sender(String original_sender) {
			this.original_sender = original_sender;
		}

		public String getOriginal_sender_display_name() {
			return original_sender_display_name;
		}

		public void setOriginal_sender_display_name(String original_sender_display_name) {
			this.original_sender_display_name = original_sender_display_name;
		}

		public String getOriginal_timestamp() {
			return original_timestamp;
		}

		public void setOriginal_timestamp(String original_timestamp) {
			this.original_timestamp = original_timestamp;
		}
    }

    /**
     * Returns a new, empty instance rather than this one, so each caller gets its own msgList and
     * notification state.
     */
    public IncomingRest_PushNotificationPrefetch getInstance(){
        return new IncomingRest_PushNotificationPrefetch();
    }
    
	@Override
	public void decode(Response response) {    	
		
		try{
			// Reads the whole body at once, since OkHttp's body string can be consumed only once;
			// an IOException here ends decoding with only a log entry.
			String responseStr = response.body().string();
			// Example: a body of two lines, one naming solmero:iq:message and one naming
			// solmero:iq:group_message, gives two entries here and up to two messages.
			String newStr[] = responseStr.split("\n");
			
			// Each line carries one event; its JSON starts at the first '{'
			for(int i=0;i<newStr.length;i++){
				String pushNotification = newStr[i];
				int startChar = pushNotification.indexOf("{");
				// A fresh DTO per line keeps messages from different lines from sharing an object;
				// lines naming neither key are skipped and their DTO is discarded.
				msg = new MessageDto();
				// The group key does not contain the P2P key as a substring, so the order of these
				// two checks does not decide between them.
				if(pushNotification.contains("solmero:iq:message")){
					decodeP2P(pushNotification.substring(startChar), msg);
					TTLog.v("PushNotification p2p", newStr[i]);
				}else if(pushNotification.contains("solmero:iq:group_message")){
					decodeGroup(pushNotification.substring(startChar), msg);
					TTLog.v("PushNotification Group", newStr[i]);
				}
			}
		}catch(IOException ioe){
			TTLog.v("PushNotification", ioe.getMessage());
		}
	}

	@Override
	public boolean isDataOK() {
		// True when either kind has parsed in this instance; both status fields start as "fail",
		// so a fresh instance reports false.
		return (p2pNotification != null && p2pNotification.getStatus().equalsIgnoreCase("success")) || (groupNotification != null && groupNotification.getStatus().equalsIgnoreCase("success"));
	}

	@Override
	public void decode(XmlNode node) {
	}

	@Override
	public void decode(String node) { }
	

	@Override
	public Object getDecodedObject() {
		return null;
	}
	

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		// getDecodedObject returns null, so the results of this stanza are available only through
		// getMsgList and the notification getters.
		catchMissingStanzaProcess();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_PUSH_NOTIFICATION_PREFETCH;
	}
	
	/**
	 * Parses one P2P line with Gson, copies its payload into msg, then adds msg to msgList unless
	 * an equal message is already there. A syntax error returns early with a log entry. Any other
	 * exception, such as one from a missing event object or attachments array, is caught at the
	 * end and logged, so msg is not listed.
	 */
	public void decodeP2P(String node, MessageDto msg) {
		 try {
			if (!TTUtil.isEmpty(node)) { 
				Gson gson = new GsonBuilder().create();
				try {
					// On a syntax error the previous p2pNotification is kept.
					this.p2pNotification = gson.fromJson(node, P2PNotification.class);
				} catch (JsonSyntaxException e) {
					TTLog.v("PushNotification", e.getMessage());
					return;
				}
			
				if ( p2pNotification != null ) {
					// Marked successful as soon as parsing yields an object, before any field is
					// copied.
					p2pNotification.setStatus("success");
					if(msg != null && p2pNotification != null){	
						msg.setStreamEventID(p2pNotification.getEvent_id());
						msg.setRecipient(p2pNotification.getP2PEvent().getSolmeRoIQ().getRecipient());
						msg.setSender(p2pNotification.getP2PEvent().getSolmeRoIQ().getSender());
						msg.setStatus(p2pNotification.getP2PEvent().getSolmeRoIQ().getStatus());
						msg.setTTIdFromClient(p2pNotification.getP2PEvent().getSolmeRoIQ().getClient_id());
						msg.setSortNumber(p2pNotification.getP2PEvent().getSolmeRoIQ().getSort_number());
						msg.setSortSeries(p2pNotification.getP2PEvent().getSolmeRoIQ().getSort_series());
						msg.setSenderOrg(p2pNotification.getP2PEvent().getSolmeRoIQ().getSender_organization());
						msg.setRecipientOrg(p2pNotification.getP2PEvent().getSolmeRoIQ().getRecipient_organization());
						// Numbers and flags are stored as strings: a ttl of 30 becomes "30", an
						// absent ttl becomes "-1", and a dor of true becomes "true".
						msg.setTtl(Integer.toString(p2pNotification.getP2PEvent().getSolmeRoIQ().getTtl()));
						msg.setDor(Boolean.toString(p2pNotification.getP2PEvent().getSolmeRoIQ().isDor()));								
						msg.setBody(p2pNotification.getP2PEvent().getSolmeRoIQ().getBody());
						msg.setClientCreatedOn(TimeUtil.parseTime(p2pNotification.getP2PEvent().getSolmeRoIQ().getCreated_time()));
						// The delete time is now plus expire_in seconds. The 1000L makes the
						// product a long, so 3000000 seconds becomes 3000000000 ms without int
						// overflow. An absent expire_in (-1) gives a time one second in the past.
						int secsUntilDelete = p2pNotification.getP2PEvent().getSolmeRoIQ().getExpire_in();
						long now =System.currentTimeMillis();
						Date deleteAt = new Date(now+secsUntilDelete*1000L);		
						msg.setDeleteAt(deleteAt);
											
						// Only the first attachment's type and size are copied; the attachments
						// array must be present in the JSON, even if empty, for the message to
						// reach msgList.
						if(p2pNotification.getP2PEvent().getSolmeRoIQ().getAttachments().length >= 1){
							 
							String mimeType = p2pNotification.getP2PEvent().getSolmeRoIQ().getAttachments()[0].getContentType();
							
							if(mimeType != null){
								msg.setAttachmentMimeType(mimeType);
							}
							String fileSize = Integer.toString(p2pNotification.getP2PEvent().getSolmeRoIQ().getAttachments()[0].getSize());
							if(fileSize != null){
							    msg.setAttachmentFileSize(fileSize);	
							}
						}
						Date d = null;
						if(d == null){
							d = new Date();
						}
						msg.setClientCreatedOn(d);

						// Forwarded messages also carry the original sender, display name and
						// timestamp; otherwise those msg fields are left unset.
						boolean isForward = p2pNotification.getP2PEvent().getSolmeRoIQ().is_forwarded;
						if(!isForward){	
							msg.setForward("0");
						}else{
							msg.setForward("1");

							msg.setOriginal_sender_display_name(p2pNotification.getP2PEvent().getSolmeRoIQ().getOriginal_sender_display_name());
							msg.setOriginalSender(p2pNotification.getP2PEvent().getSolmeRoIQ().getOriginal_sender());
							msg.setOriginalTimestamp(TimeUtil.parseTime(p2pNotification.getP2PEvent().getSolmeRoIQ().getOriginal_timestamp()));
							
							TTLog.v("PushNotification", "Forwarded: " + msg.isForwarded() + " Original sender: "+p2pNotification.getP2PEvent().getSolmeRoIQ().getOriginal_sender_display_name());
						}

						// Duplicates are judged by MessageDto's equals; a message equal to one
						// already listed is dropped.
						if(msgList != null){
							if(msgList.isEmpty()){
								msgList.add(msg);
							}else{
								if(!msgList.contains(msg)){
									msgList.add(msg);
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			TTLog.v("PushNotification", e.getMessage());
		}
	}
	
	/**
	 * Reads one group line with org.json rather than Gson. Every getJSONObject, getString, getInt,
	 * getLong, getBoolean and getJSONArray call throws if its key is missing. The outer catch logs
	 * that, and the message is then neither listed nor recorded in groupNotification. Unlike the
	 * P2P path, the group comes from group_token and the sender from sender_token.
	 */
	public void decodeGroup(String node, MessageDto msg){
		try {
			if (!TTUtil.isEmpty(node)) { 
				JSONObject jsonRootObject = new JSONObject(node);
				JSONObject jsonEvent = jsonRootObject.getJSONObject("event");
				JSONObject jsonSolmeRo = jsonEvent.getJSONObject("solmero:iq:group_message");
				if(msg != null && jsonRootObject != null){
					msg.setStreamEventID(jsonRootObject.getString("event_id"));	
					msg.setSenderOrg(jsonSolmeRo.getString("sender_organization"));
					msg.setRecipientOrg(jsonSolmeRo.getString("recipient_organization"));	
					
					msg.setGroup(jsonSolmeRo.getString("group_token"));					
					msg.setStatus(jsonSolmeRo.getString("status"));
					msg.setTTIdFromClient(jsonSolmeRo.getString("client_id"));
					// sort_number and sort_series are read as long here, while the P2P path takes
					// them as int.
					msg.setSortNumber(jsonSolmeRo.getLong("sort_number"));
					msg.setSortSeries(jsonSolmeRo.getLong("sort_series"));
					msg.setSender(jsonSolmeRo.getString("sender_token"));
					msg.setTtl(Integer.toString(jsonSolmeRo.getInt("ttl")));					
					msg.setDor(Boolean.toString(jsonSolmeRo.getBoolean("dor")));					
					msg.setBody(jsonSolmeRo.getString("body"));
					msg.setClientCreatedOn(TimeUtil.parseTime(jsonSolmeRo.getString("created_time")));
					
					// Same delete-time rule as decodeP2P: now plus expire_in seconds, computed as
					// a long.
					int secsUntilDelete = jsonSolmeRo.getInt("expire_in");
					long now =System.currentTimeMillis();
					Date deleteAt = new Date(now+secsUntilDelete*1000L);		
					msg.setDeleteAt(deleteAt);
										
					// attachments is required here, and an empty array skips the block; the type
					// is read from the mime-type key of the first entry.
					JSONArray attachments = jsonSolmeRo.getJSONArray("attachments");
					if(attachments.length() >= 1){
						String mimeType = attachments.getJSONObject(0).getString("mime-type");
						if(mimeType != null){
							msg.setAttachmentMimeType(mimeType);
						}
						String fileSize = Integer.toString(attachments.getJSONObject(0).getInt("size"));
						if(fileSize != null){
						    msg.setAttachmentFileSize(fileSize);	
						}
					}
					
					// Created only after every required key above was read, so success here means
					// the payload mapped through attachments.
					groupNotification = new GroupNotification();
					groupNotification.setStatus("success");
					Date d = null;
					if(d == null){
						d = new Date();
					}
					msg.setClientCreatedOn(d);
					
					// An absent, JSON-null or false is_forwarded means "0". True means "1" and
					// requires the three original_* keys.
					Boolean isForwarded = jsonSolmeRo.optBoolean("is_forwarded");
					if(!isForwarded){	
						msg.setForward("0");
					}else{
						msg.setForward("1");
						msg.setOriginal_sender_display_name(jsonSolmeRo.getString("original_sender_display_name"));
						msg.setOriginalSender(jsonSolmeRo.getString("original_sender"));
						msg.setOriginalTimestamp(TimeUtil.parseTime(jsonSolmeRo.getString("original_timestamp")));							
						TTLog.v("PushNotification", "Forwarded: " + msg.isForwarded() + " Original sender: "+jsonSolmeRo.getString("original_sender_display_name"));
					}
					
					// Same duplicate rule as decodeP2P, based on MessageDto's equals.
					if(msgList != null){
						if(msgList.isEmpty()){
							msgList.add(msg);
						}else{
							if(!msgList.contains(msg)){
								msgList.add(msg);
							}
						}
					}
				}
			}
		}catch(Exception e){
			TTLog.v("PushNotification", e.getMessage());
		}		
	}

}
