/*
 * Decodes a roster change IQ into add and delete sets for three kinds of conversation (accounts,
 * lists and groups) and then applies them to the roster manager. decode sorts each entity child
 * into one of six sets by its namespace and action attribute. processStanza then walks the sets in
 * order: all additions first, then deletions of accounts, lists and groups. Each addition creates
 * a summary, requests details and notifies the UI. Each deletion removes the entry, notifies the
 * UI and is collected, so that one data store change event per kind fires when that kind has
 * deletions.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Friends extends IncomingStanza
{
	/**
	 * Additions are keyed by the composite key string, so duplicates in one stanza collapse into
	 * one entry. Deletions keep the whole ConversationSuperKey so that group deletions can fall
	 * back to the bare token. The sets are created once per instance and never cleared, so a
	 * second decode adds to the first.
	 */
	Set<String> friendSuperTokensToAdd = new HashSet<String>();
	Set<ConversationSuperKey> friendSuperTokensToDelete = new HashSet<ConversationSuperKey>();
	Set<String> groupSuperTokensToAdd = new HashSet<String>();
    Set<ConversationSuperKey> groupSuperTokensToDelete = new HashSet<ConversationSuperKey>();
	Set<String> listSuperTokensToAdd = new HashSet<String>();
    Set<ConversationSuperKey> listSuperTokensToDelete = new HashSet<ConversationSuperKey>();
	
	/**
	 * The getters return the live sets, so a caller's changes are seen by processStanza.
	 */
	public Set<String> getFriendSuperTokensToAdd()
	{
		return friendSuperTokensToAdd;
	}

	public Set<ConversationSuperKey> getFriendSuperTokensToDelete()
	{
		return friendSuperTokensToDelete;
	}

	public Set<String> getListSuperTokensToAdd()
	{
		return listSuperTokensToAdd;
	}

	public Set<ConversationSuperKey> getListSuperTokensToDelete() {
        return listSuperTokensToDelete;
    }

    public Set<String> getGroupSuperTokensToAdd()
	{
		return groupSuperTokensToAdd;
	}

	public Set<ConversationSuperKey> getGroupSuperTokensToDelete() {
        return groupSuperTokensToDelete;
    }

	@Override
	public void decode(XmlNode xml) 
	{
        TTUtil.prettyPrint(xml);

		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));
		
		// The first child is taken as the query element whatever its name, and every child under
		// it is then treated as an entity without its element name being checked.
		XmlNode queryNode = (XmlNode) xml.getChildAt(0);

        if (queryNode != null) {
			for (int c=0; c < queryNode.getChildrenCount(); c++) {			
				
				XmlNode entityNode = (XmlNode) queryNode.getChildAt(c);
				
				// Only the actions add and del are acted on; any other value, or none, drops the
				// entity.
				String action = entityNode.getAttributeValueFromRawName("action");
				String isHidden = entityNode.getAttributeValueFromRawName("is_hidden");
				String organization_id = entityNode.getAttributeValueFromRawName("organization_id");
				String xmlns = entityNode.getNamespaceUri();
						
				String accountToken = XmlUtil.getText(entityNode);
				
				// The key combines the organization_id attribute with the element text.
				ConversationSuperKey superKey = new ConversationSuperKey(organization_id, accountToken);
				
                // The namespace decides the target set; distribution lists share the list sets,
                // and an entity in any other namespace is ignored.
                if ("solmero:entity:account".equals(xmlns)) {
					if ("add".equals(action)) {
						friendSuperTokensToAdd.add(superKey.getCompositeKey());
					} else {
						if ("del".equals(action)) {
							friendSuperTokensToDelete.add(superKey);
						}
					}
                } else if ("solmero:entity:list".equals(xmlns) || "solmero:entity:distribution_list".equals(xmlns)) {
					if ("add".equals(action)) {
						listSuperTokensToAdd.add(superKey.getCompositeKey());
					} else {
						if ("del".equals(action))
						{
							listSuperTokensToDelete.add(superKey);
						}
					}
                } else if ("solmero:entity:group".equals(xmlns)) {
					if ("add".equals(action)) {
						groupSuperTokensToAdd.add(superKey.getCompositeKey());
					} else {
						if ("del".equals(action)) {
							groupSuperTokensToDelete.add(superKey);
						}
					}
				}
			}
		}
	}

	@Override
	public void decode(String json) {}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_FRIENDS;
	}

	@Override
	public Object getDecodedObject() {
		return null;
	}

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {   
        TTLog.v("L1-L2", "************IN_IQ_SET_FRIENDS RCVD*** ");

        // Each composite key is split back into organization id and token with the TTUtil helpers
        // to rebuild a ConversationSuperKey; the list and group loops repeat the same split.
        Iterator iter = this.getFriendSuperTokensToAdd().iterator();
        while(iter.hasNext()) {
            String superToken = (String)iter.next();
            ConversationSuperKey cskey = new ConversationSuperKey();
            String orgId = TTUtil.getOrgIdFromSuperToken(superToken);
            String accountToken = TTUtil.getTokenFromSuperToken(superToken);
            cskey.setOrg(orgId);
            cskey.setToken(accountToken);
            // Summary creation, detail fetch and UI notification run in this order for each added
            // account; lists and groups follow the same three steps with their own methods.
            tts.getRosterManager()._createAccountSummary(cskey, null);
            tts.getRosterManager()._fetchAccountDetails(cskey);
            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
        }
        
        iter = this.getListSuperTokensToAdd().iterator();
        while(iter.hasNext()) {
            String superToken = (String)iter.next();
            ConversationSuperKey cskey = new ConversationSuperKey();
            String orgId = TTUtil.getOrgIdFromSuperToken(superToken);
            String accountToken = TTUtil.getTokenFromSuperToken(superToken);
            cskey.setOrg(orgId);
            cskey.setToken(accountToken);
            tts.getRosterManager()._createListSummary(cskey, null);
            tts.getRosterManager()._fetchListDetails(cskey);
            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
        }
        
        iter = this.getGroupSuperTokensToAdd().iterator();
        while(iter.hasNext()) {
            String superToken = (String)iter.next();
            ConversationSuperKey cskey = new ConversationSuperKey();
            String orgId = TTUtil.getOrgIdFromSuperToken(superToken);
            String accountToken = TTUtil.getTokenFromSuperToken(superToken);
            cskey.setOrg(orgId);
            cskey.setToken(accountToken);
            tts.getRosterManager()._createGroupSummary(cskey, null);
            tts.getRosterManager()._fetchGroupDetails(cskey);
            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
        }
        
        // DELETE the accounts, then raise MessageDataStoreChanged event
        MessageDataStoreChange dataChange = new MessageDataStoreChange();
        // Account and list deletions whose getCompositeKey returns null are skipped; only groups
        // fall back to a token search.
        iter = this.getFriendSuperTokensToDelete().iterator();
        while(iter.hasNext()) {
            ConversationSuperKey superToken = (ConversationSuperKey)iter.next();
            if (superToken.getCompositeKey() != null) {
                dataChange.addConversationDeleted(superToken.getCompositeKey());
                tts.getRosterManager()._deleteAccountBySuperKey(superToken.getCompositeKey());
                tts.getRosterManager()._notifyUIAboutConversationDelete(superToken.getCompositeKey());
            }
        }
        // The event fires only when something was deleted, so a stanza with no account deletions
        // raises none for accounts.
        if (dataChange.getConversationsDeleted().size() > 0){
            tts.fireMessageDataStoreChanged(dataChange);
        }
        
        // DELETE the lists, then raise MessageDataStoreChanged event
        MessageDataStoreChange dataChange1 = new MessageDataStoreChange();
        iter = this.getListSuperTokensToDelete().iterator();
        while(iter.hasNext()) {
            ConversationSuperKey superToken = (ConversationSuperKey)iter.next();
            if (superToken.getCompositeKey() != null) {
                dataChange1.addConversationDeleted(superToken.getCompositeKey());
                tts.getRosterManager()._deleteListBySuperKey(superToken.getCompositeKey());
                tts.getRosterManager()._notifyUIAboutConversationDelete(superToken.getCompositeKey());
            }
        }
        if (dataChange1.getConversationsDeleted().size() > 0){
            tts.fireMessageDataStoreChanged(dataChange1);
        }
        
        // DELETE the groups, then raise MessageDataStoreChanged event
        MessageDataStoreChange dataChange2 = new MessageDataStoreChange();
        iter = this.getGroupSuperTokensToDelete().iterator();
        while(iter.hasNext()) {   
            ConversationSuperKey superToken = (ConversationSuperKey)iter.next();
            if (superToken.getCompositeKey() != null) {
                dataChange2.addConversationDeleted(superToken.getCompositeKey());
                tts.getRosterManager()._deleteGroupBySuperKey(superToken.getCompositeKey());
                tts.getRosterManager()._notifyUIAboutConversationDelete(superToken.getCompositeKey());
                // continue skips the token search once the composite key path has deleted the
                // group.
                continue;
            }
            // no composite key: search the stored conversations for a matching token
            if (superToken.getToken() != null) {
                // As a fallback, the stored conversations are scanned for a token that is equal
                // ignoring case, and the first match is deleted by its stored composite key; break
                // stops after that match, so at most one conversation is removed per key.
                Iterator<ConversationSummaryExt> iterDS = tts.getRosterManager()._getConversationsCollection().iterator();
                while (iterDS.hasNext()) {
                    ConversationSummaryExt csext = iterDS.next();
                    if (csext.getToken().equalsIgnoreCase(superToken.getToken())) {
                        dataChange2.addConversationDeleted(csext.getCompositeKey());
                        tts.getRosterManager()._deleteGroupBySuperKey(csext.getCompositeKey());
                        tts.getRosterManager()._notifyUIAboutConversationDelete(csext.getCompositeKey());
                        break;
                    }
                }
            }
        }
        // Group deletions from both paths share dataChange2, so a single event covers all of them.
        if (dataChange2.getConversationsDeleted().size() > 0){
            tts.fireMessageDataStoreChanged(dataChange2);
        }
    }
}
