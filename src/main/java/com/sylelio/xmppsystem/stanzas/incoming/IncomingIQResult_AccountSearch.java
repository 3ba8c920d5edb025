/*
 * Decodes an entity-search result into three lists of ConversationSummaryExt: accounts,
 * distribution lists and groups. decode reads paging attributes from the entities node, then
 * parseCollection routes each child by namespace to the account, group or list parser. Accounts
 * produce one entry per organization membership, while groups and lists produce one entry each.
 * Errors are logged and swallowed at several levels, so a partly parsed result can remain.
 * Processing is deferred, and getLogData summarizes the list sizes.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.OrgIdName;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.ArrayList;
import java.util.List;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_AccountSearch extends IncomingStanza {
	
	private static final int PERM_CONTEXT = 1;
	private static final int TEMP_CONTEXT = 2;
	/**
	 * Null when the attribute is absent; totalHits and startingHit stay 0 when their attributes
	 * are missing or not numeric.
	 */
	private String continuation = null;
	private int totalHits = 0;
	private int startingHit = 0;
	private List<ConversationSummaryExt> completeAccounts = new ArrayList<ConversationSummaryExt>();
	private List<ConversationSummaryExt> completeLists = new ArrayList<ConversationSummaryExt>();
	private List<ConversationSummaryExt> completeGroups = new ArrayList<ConversationSummaryExt>();

	public String getContinuation() {
		return(continuation);
	}
	
	public int getTotalHits() {
		return(totalHits);
	}
	
	public int getStartingHit() {
		return(startingHit);
	}
	
	public List<ConversationSummaryExt> getCompleteAccounts() {
		return(completeAccounts);
	}
	
	public List<ConversationSummaryExt> getCompleteLists() {
		return(completeLists);
	}
	
	public List<ConversationSummaryExt> getCompleteGroups() {
		return(completeGroups);
	}

	/**
	 * Adds one group entry keyed by the composite of organization_id and token, with name, ttl,
	 * avatar and the public flag; elements that are null or not in the group namespace are
	 * ignored.
	 */
	private void parseGroup(XmlNode element) {
		
		if ( element==null ) {
			return;
		}
		
		String ns = element.getNamespaceUri();
		
		if ( !"solmero:entity:group".equals(ns) ) {
			return;
		}
		
		String token = element.getAttributeValueFromRawName("token");
		String orgID = element.getAttributeValueFromRawName("organization_id");
		String name = element.getAttributeValueFromRawName("name");
		element.getAttributeValueFromRawName("record_id");
	
		String ttlNode = element.getAttributeValueFromRawName("ttl");
		String replayNode = element.getAttributeValueFromRawName("replay_history");
		String isPublicNode = element.getAttributeValueFromRawName("is_public");
		String avatarURL = null;
		
		// Only the first child is checked for an avatar, and only when it is an element; an avatar
		// element placed later is ignored.
		XmlNode avatarNode = element.getChildrenCount() > 0 && element.getChildAt(0) instanceof XmlNode ? (XmlNode)element.getChildAt(0) : null;
		
		if(avatarNode != null && "avatar".equals(avatarNode.getRawName()) && avatarNode.getChildrenCount() > 0) {
			// The avatar URL is the avatar element's first child, cast to String, so it must be
			// text content.
			avatarURL = (String)avatarNode.getChildAt(0);
		
		}
		
		// replay_history is read but not yet acted on
		if ( replayNode!=null && !replayNode.toLowerCase().equals("true") ) {
	
		}
		
		boolean isPublic = false;
		
		// The comparison lowercases the value, so "TRUE" or "True" makes the group public; any
		// other value, or a missing attribute, leaves it non-public.
		if ( isPublicNode!=null ) {
	
			if (isPublicNode.toLowerCase().equals("true")) {
				isPublic = true;
			} else {
				isPublic = false;
			}
		}
		
		ConversationSuperKey conversationSuperKey = new ConversationSuperKey(orgID, token);
		ConversationSummaryDto dto = new ConversationSummaryDto(conversationSuperKey.getCompositeKey(), name, ConversationSummaryDto.TYPE_GROUP);
		ConversationSummaryExt ext = new ConversationSummaryExt(dto);
		// A missing or non-numeric ttl is left unset, so parsing of the collection goes on.
		try {
			ext.setTTL(Integer.valueOf(ttlNode));
		} catch (NumberFormatException ex) {
			TTLog.v("Error parsing group ttl: " + ttlNode);
		}
		ext.setAvatarUrl(avatarURL);
		ext.setPublicGroup(isPublic);
		
		completeGroups.add(ext);
	}

	/**
	 * Collects org token/name pairs from the membership children and text values from the other
	 * children, then emits one account entry per organization. An account with no membership adds
	 * nothing. Any exception inside the try drops the whole account and only logs it.
	 */
	private void parseAccountIntoVector(XmlNode element, int context) {
		
		if ( element==null ) {
			return;
		}
		
		String ns = element.getNamespaceUri();
		
		if ( !"solmero:entity:account".equals(ns) ) {
			return;
		}
		
		String firstName = null;
		String lastName = null;
		String avatarUrl = null;
		String displayName = null;
		
		List<OrgIdName> orgs = new ArrayList<OrgIdName>();
		
		String token = element.getAttributeValueFromRawName("token");
		String recordId = element.getAttributeValueFromRawName("record_id");
		
		if ( recordId != null )
		{
			TTLog.v("RECORD ID:" + recordId);
		}
		
		element.getAttributeValueFromRawName("is_gae");

		try {
		
			for ( int i=0 ; i< element.getChildrenCount() ; i++ ) {
				
				XmlNode node = (XmlNode)element.getChildAt(i);
				String childName = node.getLocalName();
					
				if ( "membership".equals(childName) ) 
				{
					if ( node.getChildrenCount() > 0 ) 
					{
						for ( int j=0 ; j < node.getChildrenCount() ; j++ )
						{
							// Each membership child is cast to XmlNode; a text node there throws,
							// which the outer catch turns into dropping the entire account.
							XmlNode orgNode = (XmlNode)node.getChildAt(j);
							String orgId = orgNode.getAttributeValueFromRawName("token");
							String orgName = orgNode.getAttributeValueFromRawName("name");
							orgs.add(new OrgIdName(orgId, orgName));
						}
					}
				} else {
					
					// Defaults to an empty string when getText throws, so a present but unreadable
					// field becomes "" rather than null.
					String text = "";
	
					{
						try {
							text = XmlUtil.getText(node);
						} catch ( Throwable ignore ) {
						}
					}
					
					if ( "name".equals(childName) ) {
					
					} else if ( "first_name".equals(childName) ) {
						firstName = text;
					} else if ( "last_name".equals(childName) ) {
						lastName = text;
					} else if ( "email_address".equals(childName) ) {
					} else if ( "status".equals(childName) ) {
					} else if ( "status_date".equals(childName) ) {
					} else if ( "avatar".equals(childName) ) {
						avatarUrl = text;
					} else if ( "display_name".equals(childName) ) {
						displayName = text;
					} else if ( "phone_number".equals(childName) ) {
						
					} else if ( "username".equals(childName) ) {
						
					} else if ( "consumer".equals(childName) ) {
						element.getAttributeValueFromRawName("token");
					}
				}
			}
		
			TTLog.v("firstName = " + firstName);
			
			// one entry per organization the account belongs to
			for (OrgIdName org : orgs) 
			{
				ConversationSuperKey conversationSuperKey = new ConversationSuperKey(org.getId(), token);
				
				String displayNameToUse = displayName;
				
				if (TTUtil.isEmpty(displayNameToUse)) {
					// Example: with no display_name and first_name "Ann", last_name "Lee", the
					// shown name becomes "Ann Lee".
					displayNameToUse = firstName + " " + lastName;
				}
				
				ConversationSummaryDto dto = new ConversationSummaryDto(conversationSuperKey.getCompositeKey(), displayNameToUse, ConversationSummaryDto.TYPE_ACCOUNT);
				dto.setAvatarUrl(avatarUrl);
				dto.setOrgName(org.getName());
				ConversationSummaryExt ext = new ConversationSummaryExt(dto);
				completeAccounts.add(ext);
			}
		} catch ( Throwable t ) {
			TTLog.v("Error parsing account details: " + t + " " + element.toString());
		}
	}
	
	/**
	 * Builds one list entry keyed by organization_id and token, named from the first display_name
	 * child. The name is null if there is no such child, and "" if its text cannot be read. The
	 * avatar is set to null and the org name to a single space.
	 */
	private void parseDistributionListIntoVector(XmlNode element, int context) {
		
		if ( element==null ) {
			return;
		}
		
		String ns = element.getNamespaceUri();
		
		if ( !"solmero:entity:distribution_list".equals(ns) ) {
			return;
		}
		
		String displayName = null;
		
		String token = element.getAttributeValueFromRawName("token");
		String organizationId = element.getAttributeValueFromRawName("organization_id");
		
		try {
		
			for ( int i=0 ; i< element.getChildrenCount() ; i++ ) {
				
				XmlNode node = (XmlNode)element.getChildAt(i);
				String childName = node.getLocalName();
				
				if ( "display_name".equals(childName) ) {
					
					{
						try {
							displayName = XmlUtil.getText(node);
						} catch ( Throwable ignore ) {
							displayName = "";
						}
					}
					
					// Stops at the first display_name, so any later one is ignored.
					break;
				}
			}
			
			ConversationSuperKey conversationSuperKey = new ConversationSuperKey(organizationId, token);
			
			String displayNameToUse = displayName;
			
			ConversationSummaryDto dto = new ConversationSummaryDto(conversationSuperKey.getCompositeKey(), displayNameToUse, ConversationSummaryDto.TYPE_LIST);
			
			dto.setAvatarUrl(null);
			dto.setOrgName(" ");
			
			ConversationSummaryExt ext = new ConversationSummaryExt(dto);
			
			completeLists.add(ext);
			
		} catch ( Throwable t ) {
			TTLog.v("Error parsing list details: " + t + " " + element.toString());
		}
	}
	
	/**
	 * Requires the collection namespace on the node; children in other namespaces are skipped, and
	 * each child is cast to XmlNode before its namespace is read.
	 */
	void parseCollection(XmlNode parseObject, int context) {
		
		if (parseObject==null) {
			return;
		}

		if (!"solmero:entity:collection".equals(parseObject.getNamespaceUri())) {
			return;
		}
		
		for (int ii=0 ; ii < parseObject.getChildrenCount() ; ii++) {
			
			XmlNode child = (XmlNode)parseObject.getChildAt(ii);
			String ns = child.getNamespaceUri();
			
			if ("solmero:entity:account".equals(ns)) {
				parseAccountIntoVector(child, context);
			} else if ("solmero:entity:group".equals(ns)) {
				parseGroup(child);
			} else if ("solmero:entity:distribution_list".equals(ns)) {
				parseDistributionListIntoVector(child, context);
			}
		}
	}
	
	@Override
	public void decode(XmlNode parseObject) {
			
		try {
			TTLog.v("Entering search result handler");
			
			// Any exception from here on, including a missing entities node, is caught below,
			// leaving the fields at their prior values.
			XmlNode entitiesNode = XmlUtil.getChildNode(parseObject);
			
			continuation = entitiesNode.getAttributeValueFromRawName("continuation");
			
			try{
				String totalHitsStr = entitiesNode.getAttributeValueFromRawName("total_hits");
				// A missing attribute makes parseInt throw, and the catch keeps the previous value
				// of 0.
				totalHits = Integer.parseInt(totalHitsStr);
			} 
			catch (Exception ex){
				TTLog.v("AUTOCOMPELTE EXCEPTION ERROR");
			}
			
			try{
				String startingHitStr = entitiesNode.getAttributeValueFromRawName("starting_hit");
				startingHit = Integer.parseInt(startingHitStr);
			} 
			catch (Exception ex){
				TTLog.v("AUTOCOMPELTE EXCEPTION ERROR");
			}
			
			
			parseCollection(entitiesNode, TEMP_CONTEXT);
			
			TTLog.v("Fired search results");
			
			
		} catch ( Throwable t ) {
			TTLog.v("Error pulling entity details: " + t);
		}
	}
	
	
	@Override
	public void decode(String string) {
		
		
	}
	
	@Override
	public Object getDecodedObject() {
		// Only the accounts list is returned here; lists and groups are available only through
		// their getters.
		return(completeAccounts);
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return(Stanza.STANZA_TYPE.IN_IQ_RES_ACCOUNT_SEARCH);
	}	
	
	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		catchMissingStanzaProcess();
	}	


	@Override
	public String getLogData() {
		
		StringBuffer sb = new StringBuffer();
		if (completeAccounts.size() > 0) {
			sb.append("A="+completeAccounts.size());
		}
		if (completeLists.size() > 0) {
			sb.append(",L="+completeLists.size());
		}
		if (completeGroups.size() > 0) {
			sb.append(",G="+completeGroups.size());
		}
		return(sb.toString());
		
	}	
	
}
