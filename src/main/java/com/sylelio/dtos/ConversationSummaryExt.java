package com.sylelio.dtos;

import android.content.Context;

import com.sylelio.R;
import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the summary dto, the in-memory messages and the TTL/DOR settings. Conversations order by
 * their latest live message, newest first (see compareTo).
 */
public class ConversationSummaryExt implements Comparable<Conversation>, Conversation
{

    public ConversationSummaryDto dto = null;

    private ConversationDetailsExt convDetailsExt = null;

    /**
     * The last element counts as the newest message, because getSummaryMessage and
     * updateMessageStatus walk the set from its end.
     */
    private ConcurrentSkipListSet<MessageExt> sortedMessages = new ConcurrentSkipListSet<>();

    /**
     * Keyed by getClientIdOrServerId. addMessage, updateMessage, deleteMessage and processLogout
     * change this map and sortedMessages together, so both stay in step.
     */
    private Map<String, MessageExt> messagesById = new ConcurrentHashMap<>();

    private final Object messagesByIdLock = new Object();

    private boolean transientContact = false;
    private boolean online = false;
    /**
     * Conversation TTL in minutes, set through setTTL or fromJson.
     */
    private int ttl = 0;
    /**
     * Once true, the conversation's own TTL replaces the default. An org TTL still takes
     * precedence (see getTTLFromOrgOrConversation).
     */
    private boolean ttlUpdatedByUI = false;
    private boolean dor = false;
    private boolean isPublicGroup =  false;
            
    private boolean dorUpdatedByUI = false;

    private boolean groupTtlSettingsUpdateNeeded = false;


    public ConversationSummaryExt()
    {

    }
    
    public ConversationSummaryExt(ConversationSummaryDto dto)
    {
    	this.dto = dto;
    }
    
    public boolean isPublicGroup(){
        return this.isPublicGroup;
    }
    
    public void setPublicGroup(boolean enabled){
        this.isPublicGroup = enabled;
    }
    
    public String getToken() {
    	return TTUtil.getTokenFromSuperToken(dto.getCompositeKey());
    }
    
    public String getOrgId() {
    	return TTUtil.getOrgIdFromSuperToken(dto.getCompositeKey());
    }
    
    public String getCompositeKey() {
    	return dto.getCompositeKey();
    }

    public ConversationSuperKey getSuperKey()
    {
        // Null when the dto has no composite key.
        return dto.getCompositeKey() != null ? new ConversationSuperKey(dto.getCompositeKey()) : null;
    }

    public String getUniqueId() {
    	return dto.getCompositeKey();  	
    }
    
    public String getDisplayName() {
    	return getDisplayNameOrAlternate();
    }
    
    /**
     * Lists and unknown types share the single-user placeholder.
     */
    public int getDefaultAvatarRes() {
		int defaultRes;
    	switch (dto.getConversationType())
		{
			case ConversationSummaryDto.TYPE_ACCOUNT:
				defaultRes = R.drawable.no_avatar;
				break;
			case ConversationSummaryDto.TYPE_GROUP:
				defaultRes = R.drawable.no_avatar_group;
				break;
			case ConversationSummaryDto.TYPE_LIST:
				defaultRes = R.drawable.no_avatar;
				break;
			default :
				defaultRes = R.drawable.no_avatar;
				break;
		}
    	return defaultRes;
    }

    public boolean isTransient()
    {
        return transientContact;
    }

    public void setTransient(boolean flag)
    {
        transientContact = flag;
    }

    
    /**
     * Non-groups report 1. For a group, convDetailsExt must be attached and its dto must be a
     * GroupEntityDto.
     */
    public int getGroupSize() {
    	int size = 1;  // default to 1 length
    	if (isGroup()) {
    		GroupEntityDto grpdto = (GroupEntityDto)convDetailsExt.dto;
    		size = grpdto.getMembersSize();
    	}
    	return size;
    }
    
    /**
     * Null for anything that is not a group.
     */
    public LinkedList<String> getGroupMembers() {
    	LinkedList<String> members = null;
    	if (isGroup()) {
    		GroupEntityDto grpdto = (GroupEntityDto)convDetailsExt.dto;
    		members = grpdto.getMembers();
    	}
    	return members;
    }
    
    public boolean isGroupTtlSettingsUpdateNeeded()
    {
        return groupTtlSettingsUpdateNeeded;
    }

    
    public void setGroupTtlSettingsUpdateNeeded(boolean groupttlsettingsUpdateNeeded) {
		this.groupTtlSettingsUpdateNeeded = groupttlsettingsUpdateNeeded;
	}

	/**
	 * Counts only messages that report isUnreadMessage. hasUnreadMessage uses its own test: the
	 * message is not read and not from me.
	 */
	public int getUnreadCount()
    {
        int unread = 0;

        for(Message m : sortedMessages)
        {
            if(m.isUnreadMessage())
            {
                unread++;
            }
        }

        return unread;
    }
	
	public boolean hasUnreadMessage()
    {
        boolean isUnread = false;

        for(Message m : sortedMessages)
        {
            if(!m.isRead() && !m.isFromMe())
            {
                isUnread = true;
                break;
            }
        }

        return isUnread;
    }

    public boolean hasFailedToSendMessage()
    {
        boolean failedToSend = false;

        for(Message m : sortedMessages)
        {
            if(m.hasSendError() && m.isFromMe())
            {
                failedToSend = true;
                break;
            }
        }

        return failedToSend;
    }

    public boolean isOnline()
    {
        return online;
    }

    public void setOnline(boolean b)
    {
        online = b;
    }

    public ConversationDetailsExt getConvDetailsExt() {
		return convDetailsExt;
	}

	public void  setConvDetailsExt(ConversationDetailsExt convDetailsExt)
	{
		this.convDetailsExt = convDetailsExt;
	}

	public SortedSet<MessageExt> getMessages()
    {
        return sortedMessages;
    }
   
    /**
     * Returns early on a null id because ConcurrentHashMap does not accept null keys.
     */
    public MessageExt getMessageById(String id)
    {
        MessageExt m = null;

        if(id == null)
        {
            return null;
        }

        synchronized (messagesByIdLock)
        {
            return (m = messagesById.get(id)) != null? m : null;
        }
    }


    /**
     * The name is chosen in this order: the dto name, then "first last", then last name alone,
     * then first name alone, then username. After that comes the account's email then phone, or
     * the group details' name. If none applies, the result is "unknown". Example: first "Ann" with
     * an empty last name gives "Ann".
     */
    @Override
    public String getDisplayNameOrAlternate()
    {
       String displayName = dto.getDisplayName();

        
        if(TTUtil.isEmpty(displayName))
        {
            String f = getFirstName();
            String l = getLastName();

            if(!TTUtil.isEmpty(f) && !TTUtil.isEmpty(l))
            {
                displayName = f + " " + l;
            }
            else if(TTUtil.isEmpty(f) && !TTUtil.isEmpty(l))
            {
                displayName = l;
            }
            else if(!TTUtil.isEmpty(f) && TTUtil.isEmpty(l))
            {
                displayName = f;
            }
            else if(!TTUtil.isEmpty(getUsername()))
            {
                displayName = getUsername();
            }
            else
            {
            	if (convDetailsExt != null) {
                	switch (getConversationType()) {
    				case ConversationSummaryDto.TYPE_ACCOUNT:{
    					// For TYPE_ACCOUNT the details are assumed to be an AccountEntityExt.
    					AccountEntityExt accext = (AccountEntityExt)convDetailsExt;
    					displayName = accext.getEmailAddress();
                        if(displayName != null)
                        {
                        	return displayName;
                        }
                        displayName = accext.getPhone();
                        if(displayName != null)
                        {
                        	return displayName;
                        }
    					break;
    				}
    					
    				case ConversationSummaryDto.TYPE_GROUP:
    				{
    					GroupEntityExt grpext = (GroupEntityExt)convDetailsExt;
    					displayName = grpext.getDisplayNameOrAlternate();
                        if(displayName != null)
                        {
                        	return displayName;
                        }
    					break;
    				}
    					
    				case ConversationSummaryDto.TYPE_LIST:
    					break;
    					
    				default:
    					break;
    				}
                	
            	}
            	
                // Also reached for lists, when there are no details, or when an account has
                // neither email nor phone.
                displayName = "unknown";
            }
        }

        return displayName;
    }
    
    /**
     * Returns an empty string rather than null without details, so the isEmpty checks in
     * getDisplayNameOrAlternate move on to the next fallback.
     */
    public String getUsername() {
    	return (convDetailsExt != null) ? convDetailsExt.getUsername() : "";
    }

    public String getStatus() {
    	if (convDetailsExt != null) {
        	switch (getConversationType()) {
			case ConversationSummaryDto.TYPE_ACCOUNT:
				AccountEntityExt accext = (AccountEntityExt)convDetailsExt;
				return accext.dto.getStatus();
			case ConversationSummaryDto.TYPE_GROUP:
				break;
			case ConversationSummaryDto.TYPE_LIST:
				break;
			default:
				break;
			}
    	}
    	return "";
    }
    
    public int getMessageStatus() {
    	MessageExt summarymsg = getSummaryMessage();
    	return (summarymsg != null)? summarymsg.getStatusIdFromStatus() :0;
    }
    
    public Boolean isLastMessageFromMe() {
    	
    	return (getSummaryMessage() != null)? getSummaryMessage().isFromMe() :false;
    }
    
    public Calendar getLastInteractionDate() {
    	Calendar cal = null;
    	if (getSummaryMessage() != null) {
	    	cal = Calendar.getInstance();
	    	cal.setTime(getSummaryMessage().getCreatedOn());
    	} 
    	return cal;
    }
    
     
    /**
     * The dto's URL takes precedence, then the details' URL. The result is "" when neither is
     * available.
     */
    public String getAvatarUrl() {
    	return !TTUtil.isEmpty(dto.getAvatarUrl()) ?  dto.getAvatarUrl() :
    		    ((convDetailsExt != null) ? convDetailsExt.getAvatarUrl() : "");
    }
    
    
    /*** from Conversation interface *****/

	public int getConversationType()
    {
        return dto.getConversationType();
    }

    public boolean isGroup()
    {
        return dto.getConversationType() == ConversationSummaryDto.TYPE_GROUP;
    }

    public String getEmailAddress() {
    	if (convDetailsExt != null) {
        	switch (getConversationType()) {
			case ConversationSummaryDto.TYPE_ACCOUNT:
				AccountEntityExt accext = (AccountEntityExt)convDetailsExt;
				return accext.getEmailAddress();
			case ConversationSummaryDto.TYPE_GROUP:
				break;
			case ConversationSummaryDto.TYPE_LIST:
				break;
			default:
				break;
			}
    	}
    	return "";
    }
    
    public String getPhoneNumber() {
    	if (convDetailsExt != null) {
        	switch (getConversationType()) {
			case ConversationSummaryDto.TYPE_ACCOUNT:
				AccountEntityExt accext = (AccountEntityExt) convDetailsExt;
				String phnum = accext.getPhone();
				 // A null phone falls through into the TYPE_GROUP break and ends with "".
				 if (phnum != null) {
					 return phnum;
				 }
			case ConversationSummaryDto.TYPE_GROUP:
				break;
			case ConversationSummaryDto.TYPE_LIST:
				break;
			default:
				break;
			}
    	}
    	return "";
    }

    /**
     * Replaces an equal message with the new instance and indexes it by id. Always returns true.
     */
    public boolean addMessage(MessageExt m)
    {

    	// ConcurrentSkipListSet tests membership with the messages' ordering (compareTo), not
    	// equals.
    	boolean msgalreadypresent = sortedMessages.contains(m);
    	String existingStatus = null, newStatus = m.getDto().getStatus();
    	// Looked up before the map is overwritten below, so this is the previously stored
    	// instance.
    	Message existingMessage = this.getMessageById(m.getClientIdOrServerId());
    	
    	if (msgalreadypresent) {
    		existingStatus = (existingMessage != null)? existingMessage.getDto().getStatus():null;
    		sortedMessages.remove(m);
    		
    		TTLog.v("TTERR", "CM-CTOR:CSEXT:msg already present:id=" + m.getClientId() + ",body=" +
    				m.getDto().getBody()
    				+ ":" + existingStatus + ":" + m.getDto().getStatus() + ":" + 
    				existingMessage.getRowId() + ":newrowid=" + m.getRowId());
    		
    	}
    	
        sortedMessages.add(m);
    	
        // The set now holds m, so updateMessageStatus runs m's own status through
        // setStatusIfAllowed on the stored entry.
        if (msgalreadypresent && existingStatus != null) {
    		
    		TTLog.v("TTERR", "CM-CTOR:CSEXT:msg already present:id=" + m.getClientId() + ",body=" +
    				m.getDto().getBody()
    				+ ":" + existingStatus + ":" + m.getDto().getStatus() + ":" + 
    				existingMessage.getRowId() + ":newrowid=" + m.getRowId());
    		
    		// update
        	updateMessageStatus(newStatus, m.getClientIdOrServerId());
        }
        
   
    	// Overwrites any earlier instance with the same id.
    	messagesById.put(m.getClientIdOrServerId(), m);
     	
        return true;
    }

    /**
     * Remove and re-add so the set holds this instance. Always returns true.
     */
    public boolean updateMessage(MessageExt m)
    {
        sortedMessages.remove(m);

        sortedMessages.add(m);

        //Added message.
        messagesById.put(m.getClientIdOrServerId(), m);

        return true;
    }



         
    public boolean isDistributionList()
    {
        return dto.getConversationType() == ConversationSummaryDto.TYPE_LIST;
    }

    public void setDraftText(Object object) {
    	
    }

    public void setDraftAttachment(Object object) {
    	
    }

    public CharSequence getDraftText()  {
		
    	return null;
	}

	public String getDraftAttachment()  {
		
		return null;
	}

	public boolean isGroupable() {
		return dto.getConversationType() == ConversationSummaryDto.TYPE_ACCOUNT;
	}

    /**
     * The summary row is saved first. Details are saved only when attached.
     */
    public void persist(Context ctx)
    {
        ConversationsSummaryDao cDao = new ConversationsSummaryDao(ctx);
        cDao.save(this);

        if(convDetailsExt != null)
        {
        	ConversationsDetailsDao cDaoDetail = new ConversationsDetailsDao(ctx);
        	this.convDetailsExt.persist(cDaoDetail);
        }
    }
   
    /**
     * Marks the TTL as user-set and flags that group TTL settings must be synced.
     */
    public void  setTTL(int minutes)
    {
        this.ttl = minutes;
        this.ttlUpdatedByUI = true;
        this.groupTtlSettingsUpdateNeeded = true;
    }
    
    public int  getTTLConversationSpecific() {
    	
    	return this.ttl;
    }
    
    /**
     * Precedence is the account org's TTL, then a paid global org's TTL, then the user-set TTL,
     * then the default. Example: no account org, an unpaid global org and setTTL(60) give 60.
     */
    public int getTTLFromOrgOrConversation(final Context ctx)
    {
        int ret ;
        int compTTL ;

        Organization localOrg = UserSettingsManager.getAccountOrganization(this.getOrgId()) ;
        if (localOrg != null) {
            ret = localOrg.getTtl();
        } else {
            Organization globalOrg = UserSettingsManager.getGlobalOrganization(this.getOrgId());
            if (globalOrg != null && globalOrg.isPaid()) {
                ret = globalOrg.getTtl();
            } else {
            	if (ttlUpdatedByUI)
            		compTTL = ttl;
            	else
            		compTTL = TTUtil.getDefaultTTLMinutes();
        		ret = compTTL;
            }
        }

        return ret;
    }
    
    /**
     * Precedence is: the one hard-coded org id gives false, an unpaid global org gives false, then
     * the account org's flag, then the global org's flag, otherwise true.
     */
    public boolean isForwardingAllowed()
    {
        boolean ret;

        if (getOrgId().equals("UpM28mnfW65vJkbqEATtKvxm"))
        {
            ret = false;
        }
        else
        {
            Organization localOrg = UserSettingsManager.getAccountOrganization(this.getOrgId());
            Organization globalOrg = UserSettingsManager.getGlobalOrganization(this.getOrgId());

            if (globalOrg != null && !globalOrg.isPaid())
            {
                ret = false;
            }
            else if(localOrg != null)
            {
                ret = localOrg.isForward();
            }
            else if(globalOrg != null)
            {
                ret = globalOrg.isForward();
            }
            else
            {
                ret = true;
            }
        }

        return ret;
    }
    
    /**
     * For groups only switching DOR off is accepted. Switching it on is ignored and leaves
     * dorUpdatedByUI unchanged.
     */
    public void setDOR(boolean checked) {
    	
    	if ((!checked) || !this.isGroup()) {
    		dor =  checked;
    		this.dorUpdatedByUI = true;
    	}
    }
    
    public boolean getDORConversationSpecific() {
    	
    	return this.dor;
    }
    
    /**
     * Groups always get false. Unlike TTL, a user-set DOR here takes precedence over both org
     * settings, then the paid global org, then the default.
     */
    public boolean getDORFromOrgOrConversation(Context ctx) {
    	boolean compDor = false;
    	
    	if (isGroup()) {
    		compDor = false;
    	} else {
	    	// overridden by conversation or global setting
	    	if (dorUpdatedByUI)
	    		compDor = this.dor;
	    	else { 
		    	Organization localOrg = UserSettingsManager.getAccountOrganization(this.getOrgId());
		    	if (localOrg != null)
		    		compDor = localOrg.isDor();
		    	else {
		            Organization globalOrg = UserSettingsManager.getGlobalOrganization(this.getOrgId());
		            if (globalOrg != null && globalOrg.isPaid()) {
		                compDor = globalOrg.isDor();
		            } else {
		            	compDor = TTUtil.getDefaultDOR();
		            }
		    	}
	    	}
    	}

        return compDor;
    }
    
    public boolean isDorUpdatedByUI() {
		return this.dorUpdatedByUI;
    }

    public boolean isTtlUpdatedByUI() {
		return this.ttlUpdatedByUI;
}
    
    /**
     * Also renames the group details' dto so both names match.
     */
    public void setDisplayName(String displayName)
    {
        dto.setDisplayName(displayName);
        
        if (this.isGroup() && convDetailsExt != null) {
        	GroupEntityExt grpext = (GroupEntityExt)convDetailsExt;
        	grpext.dto.setName(displayName);
        }
    }
    
    public void setRowId(long rowId)
    {
    	dto.setRowId(rowId);
    }

    public void deleteMessage(MessageExt m)
    {
        sortedMessages.remove(m);
        messagesById.remove(m.getClientIdOrServerId());
    }

    /**
     * Writes the dto's fields plus the settings. fromJson reads the same keys, defaulting to 0 and
     * false.
     */
    public JSONObject toJson()
    {
    	JSONObject j = new JSONObject();
    	
    	dto.toJson(j);
    	
		try
		{
			j.putOpt("ttl", new Integer(ttl).toString());
			j.putOpt("ttluiupd",  ttlUpdatedByUI);
			j.putOpt("doruiupd",  dorUpdatedByUI);
			j.putOpt("dor",  dor);
			j.putOpt("trans",  transientContact);

		}
		catch (JSONException e)
		{
			TTLog.v(e);
		}

    	
    	return j;
    }
    
    public void fromJson(JSONObject j)
    {
    	dto.fromJson(j);
    	// A non-numeric "ttl" string throws NumberFormatException.
    	ttl = new Integer (j.optString("ttl", "0"));
    	ttlUpdatedByUI = j.optBoolean("ttluiupd", false);
    	dorUpdatedByUI = j.optBoolean("doruiupd",  false);
    	dor = j.optBoolean("dor",  false);
    	transientContact = j.optBoolean("trans",  false);

    }
    
    
    /**
     * Conversations with a live summary message come first, newest first. Those without one come
     * after. Equal dates return 0 with no name tie-break. Any exception also yields 0.
     */
    @Override
    public int compareTo(Conversation another)
    {

        try
        {
            Date d1 = this.getSummaryMessage() == null ? null : this.getSummaryMessage().getCreatedOn();
            Date d2 = another.getSummaryMessage() == null ? null : another.getSummaryMessage().getCreatedOn();

            if(d1 != null && d2 == null)
            {
                return -1;
            }
            else if(d1 == null && d2 != null)
            {
                return 1;
            }
            else if(d1 != null && d2 != null)
            {
                return d2.compareTo(d1);
            }

            d1 = this.getSummaryMessage() == null ? null : this.getSummaryMessage().getCreatedOn();
            d2 = another.getSummaryMessage() == null ? null : another.getSummaryMessage().getCreatedOn();

            if(d1 != null && d2 == null)
            {
                return -1;
            }
            else if(d1 == null && d2 != null)
            {
                return 1;
            }
            else if(d1 != null && d2 != null)
            {
                return d2.compareTo(d1);
            }

            // Reached only when neither side has a summary message. A non-null name sorts after a
            // null one.
            String s1 = this.getDisplayNameOrAlternate();
            String s2 = another.getDisplayNameOrAlternate();

            if(s1 != null && s2 == null)
            {
                return 1;
            }
            else if(s1 == null && s2 != null)
            {
                return -1;
            }
            else if(s1 != null && s2 != null)
            {
                return s1.compareToIgnoreCase(s2);
            }
        }
        catch (Exception e)
        {
            TTLog.v("There was an error comparing two conversations: " + e.getMessage().toString());
        }

        return 0;
    }

    /**
     * Scans from the newest end and skips expired messages. Returns null when the set is empty or
     * every message has expired.
     */
    public MessageExt getSummaryMessage()
    {
    	MessageExt msg = null;
    	Iterator<MessageExt> i = sortedMessages.descendingIterator();

        while(i.hasNext())
        {
        	msg = i.next();
            if (!msg.isExpired()) {
            	return msg;
            }
        }

        return null;
    }

	/**
	 * Returns the result of setStatusIfAllowed for the first id match found from the newest end,
	 * or false when no message matches.
	 */
	public boolean updateMessageStatus(String newStatus, String msgId)
	{
        boolean retval = false;
        Iterator<MessageExt> i = sortedMessages.descendingIterator();

        while(i.hasNext())
        {
        	Message m = i.next();
            if(m.getClientIdOrServerId().equals(msgId))
            {
                retval = m.setStatusIfAllowed(newStatus);
                break;
            }

        }

        return retval;
	}

	@Override
	public String getLastName() {

    	return (convDetailsExt != null) ? convDetailsExt.getLastName() : "";
	}

	@Override
	public String getFirstName() {

		return (convDetailsExt != null) ? convDetailsExt.getFirstName() : "";
	}
	
	
	public void setFirstName(String firstName)	{ }

	public void setAvatarUrl(String avatarUrl) 
	{
		dto.setAvatarUrl(avatarUrl);
	}

	public void setLastName(String lastName)
	{ }

	public void setEmailAddress(String email)
	{ }

	public void setPhoneNumber(String phoneNumber)
	{ }

	@Override
	public String getFirstNameOrAlternateName()
	{
		return getFirstName();
	}

	/**
	 * searchTerm must be non-null. The name match ignores case using the English locale, so
	 * results do not depend on the device locale. An empty display name never matches, even when
	 * the key would.
	 */
	@Override
	public boolean matches(String searchTerm)
	{
		String searchTermLower = searchTerm.toLowerCase(Locale.ENGLISH);
        String displayName = getDisplayNameOrAlternate();
        String compositeKey = getCompositeKey();

        if( TTUtil.isEmpty( displayName ) )
        {
            return false;
        }

        String displayNameLower = displayName.toLowerCase(Locale.ENGLISH);

		return displayNameLower.contains(searchTermLower) || searchTerm.contains(compositeKey);
	}

	@Override
	public String getLineTwo()
    {
        MessageExt message = getSummaryMessage();
        // Attachment labels are checked in the order image, audio, PDF, then generic. Otherwise
        // the message text is used. Returns null without a summary message.
        return message != null ? message.hasAttachment() ?
                Constants.isImage(message.getAttachmentMimeType()) ? "Image Attachment" :
                        Constants.isAudio(message.getAttachmentMimeType()) ? "Audio Attachment" :
                                Constants.isPdf(message.getAttachmentMimeType()) ? "PDF Attachment" : "Attachment"
                : message.getMessageText() : null;
    }

	@Override
	public int getType()
	{
        return TYPE_ROSTER;
	}

	@Override
	public String getAvatar()
	{
        return this.getAvatarUrl();
	}

	@Override
	public String getPhone()
	{
        return this.getPhoneNumber();
	}

	@Override
	public int getUnreadMessageCount()
	{
        return this.getUnreadCount();
	}

	@Override
	public String getOrgName()
    {
        // Falls back to the account org's name. Returns null when there is no org id or no such
        // org.
        String orgName = dto.getOrgName();

        if(TTUtil.isEmpty(orgName))
        {
            String orgId = getOrgId();

            if(!TTUtil.isEmpty(orgId))
            {
                Organization o = UserSettingsManager.getAccountOrganization(orgId);
                orgName = (o != null) ? o.getName() : null;
            }
            else
            {
                orgName = null;
            }
        }

        return orgName;
	}
	
	/**
	 * Only accounts with attached details can be on. Only a DND value of "1" counts as on.
	 */
	public boolean isDoNotDisturbOn() {
		boolean set = false;
		
		if (dto.getConversationType() == ConversationSummaryDto.TYPE_ACCOUNT &&
				convDetailsExt != null) {
			AccountEntityDto accdto = (AccountEntityDto)convDetailsExt.dto;
			String dndstr = accdto.getDND();
			if (dndstr != null) {
				set = accdto.getDND().equals("1");
			}
				
		}
		

		return set;
		
	}

	/**
	 * Clears messages only. The dto, details and settings are kept.
	 */
	@Override
	public void processLogout()
	{
		this.sortedMessages.clear();
		this.messagesById.clear();
	}

}
