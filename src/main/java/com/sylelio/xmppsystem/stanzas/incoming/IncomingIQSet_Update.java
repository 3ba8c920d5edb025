/*
 * Applies a server-pushed update of accounts or groups to the roster, the stored conversation
 * details and summaries, and the UI. decode(XmlNode) hands the first child of the IQ to an
 * IncomingEntity_Collection, which parses groups, accounts and distribution lists. The getters and
 * getDecodedObject read from that collection. getStanzaType treats the stanza as an account update
 * whenever at least one account was parsed and as a group update otherwise, and processStanza
 * dispatches on that choice. Both paths save through ConversationsDetailsDao and
 * ConversationsSummaryDao and then fire a MessageDataStoreChange.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.misc.IncomingEntity_Collection;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Update extends IncomingStanza {
	/**
	 * Holds everything decode parsed; the getters delegate to it, so their results only reflect
	 * the stanza after decode has run.
	 */
	private IncomingEntity_Collection iec = new IncomingEntity_Collection();

	public Vector<AccountEntityDto> getCompleteAccounts() {
		return iec.getCompleteAccounts();
	}

	public Vector<GroupEntityDto> getCompleteGroups() {
		return iec.getCompleteGroups();
	}

	@Override
	public void decode(String airMsg) {
	}

	@Override
	public void decode(XmlNode xmlNode) {
		setId(xmlNode.getAttributeValueFromRawName("id"));
		setType(xmlNode.getAttributeValueFromRawName("type"));
		// Only the first child of the IQ is read, and the same node is passed to all three
		// parsers.
		XmlNode updateNode = (XmlNode) xmlNode.getChildAt(0);
		iec.parseGroupIntoVector(updateNode);
		iec.parseAccountIntoVector(updateNode);
		iec.parseDistributionListIntoVector(updateNode);
	}

	@Override
	public Object getDecodedObject() {
		return iec.getDecodedObject();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		// A stanza with both accounts and groups counts as an account update, so the group branch
		// does not run: 1 account and 2 groups gives IN_IQ_SET_ACC_UPDATE.
		return getCompleteAccounts().size() > 0 ? Stanza.STANZA_TYPE.IN_IQ_SET_ACC_UPDATE : Stanza.STANZA_TYPE.IN_IQ_SET_GROUP_UPDATE;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		switch (getStanzaType()) {
		case IN_IQ_SET_ACC_UPDATE:
			TTLog.v(toString());

			for (AccountEntityDto accountEntity : getCompleteAccounts()) {
				process_IN_IQ_SET_ACC_UPDATE(tts, accountEntity, accountEntity.isDL());
			}
			TTLog.v("----------------- NEED IMPLEMENT and ECHO ACC UPDATE -----------------");

			break;

		case IN_IQ_SET_GROUP_UPDATE:
			TTLog.v(toString());
			process_IN_IQ_SET_GROUP_UPDATE(tts, this);
			TTLog.v("----------------- NEED TO ECHO GROUP UPDATE -----------------");

			break;
		default:
			break;
		}
	}

	/**
	 * Replaces every cached account whose token matches the incoming one, ignoring case, then
	 * saves it and refreshes the conversation summary filed under the old entry's key.
	 */
	private void process_IN_IQ_SET_ACC_UPDATE(SolmeRoService tts, AccountEntityDto accountEntityDto, boolean isDL) {

		AccountEntityExt accext;
		for (AccountEntityExt i : tts.getRosterManager()._getAccountsCollection()) {
			accext = i;

			// compare just the tokens
			if (i.getToken().equalsIgnoreCase(accountEntityDto.getToken())) {
				AccountEntityExt accountEntityExt = new AccountEntityExt(accountEntityDto);
				// The org comes from the cached entry, so the replacement stays under the same org
				// as before.
				accountEntityExt.setOrg(accext.getOrgId());

				tts.getRosterManager()._putAccountExt(accountEntityExt);
				new ConversationsDetailsDao(tts).save(accountEntityExt);

				// When no summary exists, only the account details are saved and no event fires.
				ConversationSummaryExt csext2 = tts.getRosterManager()._getConversationSummaryExt(accext.getCompositeKey());
				if (csext2 != null) {
					csext2.setDisplayName(accountEntityExt.getDisplayNameOrAlternate());
					csext2.setAvatarUrl(accountEntityExt.getAvatarUrl());
					csext2.setConvDetailsExt(accountEntityExt);

					// update account details for the summary
					new ConversationsSummaryDao(tts).save(csext2);
					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addConversationUpdated(csext2);
					// One event per matching account, each carrying one updated summary.
					tts.fireMessageDataStoreChanged(dataChange);
				}
			}
		}
	}

	/**
	 * For each group this makes sure a conversation summary exists. It then either updates the
	 * cached group details or creates and stores new ones, and fetches details for member accounts
	 * that are not cached yet. Finally it refreshes the summary from the group's fields.
	 */
	private void process_IN_IQ_SET_GROUP_UPDATE(SolmeRoService tts, IncomingIQSet_Update iisuGroup) {
		Vector<GroupEntityDto> grps = iisuGroup.getCompleteGroups();
		for (GroupEntityDto groupEntityDto : grps) {
			ConversationSuperKey cskey = new ConversationSuperKey();
			cskey.setOrg(groupEntityDto.getOrgKey());
			cskey.setToken(groupEntityDto.getToken());
			ConversationSummaryExt csext = tts.getRosterManager()._getConversationSummaryExt(cskey);

			// create a convsummary if needed
			if (csext == null) {
				// A new summary is created under the group's name, and the UI is notified before
				// any details are stored.
				csext = tts.getRosterManager()._createGroupSummary(cskey, groupEntityDto.getName());

				tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
			}

			GroupEntityExt groupEntityExt = tts.getRosterManager()._getGroupExt(cskey.getCompositeKey());

			if (groupEntityExt != null) {
				// keep the stored row id when replacing the dto
				long rowid = groupEntityExt.dto.getRowId();
				groupEntityExt.setDto(groupEntityDto);
				groupEntityDto.setRowId(rowid);
				new ConversationsDetailsDao(tts).save(groupEntityExt);

				TTLog.v("GROUPMBRS", "processiqsetgrpupdt:mbr#" + groupEntityDto.getMembers().size());

				// Members are keyed under the shared group-members org, not the group's own org.
				// Any member without a cached account triggers a details fetch.
				for (String token : groupEntityDto.getMembers()) {
					ConversationSuperKey cskey2 = new ConversationSuperKey();
					cskey2.setOrg(RosterManager.TT_GROUP_MEMBERS_ORG_ID);
					cskey2.setToken(token);
					AccountEntityExt accext = tts.getRosterManager()._getAccountExt(cskey2.getCompositeKey());
					if (accext == null) {
						TTLog.v("GROUPMBRS", "processiqsetgrpupdt: mbr sk=" + cskey2.getCompositeKey());
						tts.getRosterManager()._fetchAccountDetails(cskey2);
					} else {
						TTLog.v("GROUPMBRS", "processiqsetgrpupdt: mbr sk=" + cskey2.getCompositeKey());
					}
				}

				csext = tts.getRosterManager()._getConversationSummaryExt(cskey.getCompositeKey());
				if (csext != null) {
					try {
						// A null or non-numeric TTL throws NumberFormatException, which is logged;
						// the other fields are still applied.
						csext.setTTL(Integer.parseInt(groupEntityDto.getTTL()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					csext.setDisplayName(groupEntityDto.getName());
					csext.setAvatarUrl(groupEntityDto.getAvatarUrl());
					csext.setPublicGroup(groupEntityDto.getIsPublic());
					csext.setConvDetailsExt(groupEntityExt);

					// update group details for the summary
					new ConversationsSummaryDao(tts).save(csext);
					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addConversationUpdated(csext);
					tts.fireMessageDataStoreChanged(dataChange);
				}
			} else {
				// When no details are cached yet, they are built from the dto under the key's org
				// and registered in the roster before saving.
				groupEntityExt = new GroupEntityExt(groupEntityDto);

				groupEntityExt.setOrg(cskey.getOrg());
				tts.getRosterManager()._putGroupExt(groupEntityExt);
				new ConversationsDetailsDao(tts).save(groupEntityExt);
				csext.setDisplayName(groupEntityDto.getName());
				csext.setConvDetailsExt(groupEntityExt);

				// update group details for the summary
				new ConversationsSummaryDao(tts).save(csext);
				MessageDataStoreChange dataChange = new MessageDataStoreChange();
				dataChange.addConversationUpdated(csext);
				tts.fireMessageDataStoreChanged(dataChange);

				// create accounts for members if needed
				TTLog.v("GROUPMBRS", "processgroupdetails:mbr#" + groupEntityDto.getMembers().size());

				// The same member check as in the other branch, run here after the summary event
				// has fired.
				for (String token : groupEntityDto.getMembers()) {
					ConversationSuperKey memberKey = new ConversationSuperKey();
					memberKey.setOrg(RosterManager.TT_GROUP_MEMBERS_ORG_ID);
					memberKey.setToken(token);
					AccountEntityExt accext = tts.getRosterManager()._getAccountExt(memberKey.getCompositeKey());
					if (accext == null) {
						TTLog.v("GROUPMBRS", "processgroupdetails:fetch mbr sk=" + memberKey.getCompositeKey());
						tts.getRosterManager()._fetchAccountDetails(memberKey);
					} else {
						TTLog.v("GROUPMBRS", "processgroupdetails:NO fetch mbr sk=" + memberKey.getCompositeKey());
					}
				}
			}

			// need to run this again in case a new/existing group
			csext = tts.getRosterManager()._getConversationSummaryExt(cskey);
			if (csext != null) {
				try {
					csext.setTTL(Integer.parseInt(groupEntityDto.getTTL()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				csext.setDisplayName(groupEntityDto.getName());
				csext.setAvatarUrl(groupEntityDto.getAvatarUrl());
				csext.setPublicGroup(groupEntityDto.getIsPublic());
				csext.setConvDetailsExt(groupEntityExt);

				// update group details for the summary
				new ConversationsSummaryDao(tts).save(csext);
				MessageDataStoreChange dataChange = new MessageDataStoreChange();
				dataChange.addConversationUpdated(csext);
				tts.fireMessageDataStoreChanged(dataChange);
			}

		}
	}
}
