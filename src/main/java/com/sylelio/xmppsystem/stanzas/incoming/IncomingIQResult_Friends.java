/*
 * Turns a roster ("friends") IQ result into roster changes. decode records the stanza id and type
 * and reads last_roster_modify_time from the first child. It then hands the whole stanza to an
 * IncomingEntity_Collection, which sorts entries into complete, incomplete and deleted accounts,
 * groups and lists. processStanza reads those vectors back from the collection. Each incomplete
 * account, list or group gets a summary created, a details fetch and a UI notification, and each
 * deleted entry is removed by its composite key. decode must run before processStanza or any
 * getter, because the collection is filled only there.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.dtos.ListEntityDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.IncomingEntity_Collection;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_Friends extends IncomingStanza {
    /**
     * Holds every parsed entity; all getters and processStanza delegate to it, so they reflect
     * whatever the last decode stored.
     */
    private IncomingEntity_Collection iec  = new IncomingEntity_Collection();
    /**
     * Stays null unless decode finds the attribute on the first child; the getter exposes it as
     * is.
     */
    private String                    lastRosterModifyTime = null;

    public Vector<ConversationSuperKey> getIncompleteAccounts() {
        return iec.getIncompleteAccounts();
    }

    public Vector<AccountEntityDto> getCompleteAccounts(){
        return iec.getCompleteAccounts();
    }

    public Vector<ConversationSuperKey> getIncompleteLists() {
		return iec.getIncompleteLists();
	}

	public Vector<ListEntityDto> getCompleteLists(){
		return iec.getCompleteLists();
	}

    public Vector<ConversationSuperKey> getIncompleteGroups() {
		return iec.getIncompleteGroups();
	}

	public Vector<GroupEntityDto> getCompleteGroups(){
		return iec.getCompleteGroups();
	}
	
	public String getLastRosterModifyTime() { return lastRosterModifyTime; }

    @Override
    public void decode(XmlNode xml) {
        setId(xml.getAttributeValueFromRawName("id"));
        setType(xml.getAttributeValueFromRawName("type"));
        
        // Any exception from reading the first child, such as a cast failure when it is not an
        // element, is only logged, so the id and type already set are kept and entity parsing
        // still runs.
        try {
        	XmlNode node = (XmlNode)xml.getChildAt(0);
        	lastRosterModifyTime = node.getAttributeValueFromRawName("last_roster_modify_time");
        } catch (Exception e) {
        	TTLog.v(e);
        }
        
        // A result with no children is not parsed, leaving every vector in the collection at its
        // initial state.
        if (xml.getChildrenCount() > 0) {
            iec.decode(xml);
        }
    }
    
    @Override
    public void decode(String jsonmsg) {}

    @Override
    public Object getDecodedObject() {
    	return iec.getDecodedObject();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.IN_IQ_RES_FRIENDS;
    }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		// The incomplete and complete vectors are used through size() with no null check, while
		// the three deleted vectors are checked for null further down.
		Vector<ConversationSuperKey> incompleteAccounts = iec.getIncompleteAccounts();
		Vector<AccountEntityDto> completeAccounts       = iec.getCompleteAccounts();
		Vector<ConversationSuperKey> incompleteGroups   = iec.getIncompleteGroups();
		Vector<GroupEntityDto> completeGroups           = iec.getCompleteGroups();
		Vector<ConversationSuperKey> incompleteLists    = iec.getIncompleteLists();
		Vector<ListEntityDto> completeLists             = iec.getCompleteLists();

		Vector<ConversationSuperKey> deletedAccounts    = iec.getDeletedAccounts();
		Vector<ConversationSuperKey> deletedGroups       = iec.getDeletedGroups();
		Vector<ConversationSuperKey> deletedLists       = iec.getDeletedLists();

		// Complete entities are only counted in this log; processStanza itself acts only on the
		// incomplete and deleted ones.
		TTLog.v("L2XMPP","L2:IN_IQ_RES_FRIENDS: sz=ia"+incompleteAccounts.size()+" ca" + completeAccounts.size() + " ig" + incompleteGroups.size() + " cg" + completeGroups.size());
		TTLog.v("L2XMPP","L2:IN_IQ_RES_FRIENDS: sz=il"+incompleteLists.size()+" cl" + completeLists.size());
		
		int i;

		// Each incomplete entry runs the same three steps in order. A summary is created first
		// (null name for accounts and groups, an empty string for lists), then details are
		// requested, then the UI is notified, so the conversation already exists when the
		// notification goes out.
		for (i = 0; i < incompleteAccounts.size(); i++) {
			ConversationSuperKey cskey = incompleteAccounts.get(i);

			tts.getRosterManager()._createAccountSummary(cskey, null);
			tts.getRosterManager()._fetchAccountDetails(cskey);
			tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
		}

		for (i = 0; i < incompleteLists.size(); i++) {
			ConversationSuperKey cskey = incompleteLists.get(i);
			tts.getRosterManager()._createListSummary(cskey, "");
			tts.getRosterManager()._fetchListDetails(cskey);

			tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
		}

		for (i = 0; i < incompleteGroups.size(); i++) {
		   ConversationSuperKey cskey = incompleteGroups.get(i);
			tts.getRosterManager()._createGroupSummary(cskey, null);
			tts.getRosterManager()._fetchGroupDetails(cskey);

			tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
		}

		// Deletions run after all creations and use the composite key rather than the key object;
		// a null vector simply skips that kind.
		if (deletedAccounts != null)
			for (ConversationSuperKey account : deletedAccounts) {
				tts.getRosterManager()._deleteAccountBySuperKey(account.getCompositeKey());
			}

		if (deletedGroups != null)
			for (ConversationSuperKey group : deletedGroups) {
				tts.getRosterManager()._deleteGroupBySuperKey(group.getCompositeKey());
			}

		if (deletedLists != null)
			for (ConversationSuperKey list : deletedLists) {
				tts.getRosterManager()._deleteListBySuperKey(list.getCompositeKey());
			}
    }

}
