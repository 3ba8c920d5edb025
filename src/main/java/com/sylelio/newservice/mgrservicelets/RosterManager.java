package com.sylelio.newservice.mgrservicelets;

import com.snappydb.SnappydbException;
import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.daos.TTMainDao;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationDetailsExt;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.dtos.ListEntityDto;
import com.sylelio.dtos.ListEntityExt;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.dtos.OrgIdName;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.listeners.OnAddContactResultListener;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Update;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AccountDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_GroupDetails;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_AccountBlock;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Friends;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_GroupCreate;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_GroupUpdate;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountDelete;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DistributionListDelete;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetRoster;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GroupLeave;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GroupMembers;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_AccountDelete;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DistributionListDelete;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_GroupLeave;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_GroupMembers;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_AccountDetails_Handler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_GroupDetails_Handler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingRESTResult_GroupMembers_Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * tts is used throughout but never declared in this class, so it is inherited from
 * SolmeRoServiceLet; every server request and every store change event goes through it.
 */
public class RosterManager extends SolmeRoServiceLet {

	/**
	 * Callbacks for groupFetchMembersWithoutPersisting and processAccountDetails:
	 * cachedConversationUpdate fires once per group in a group-details reply,
	 * accountRetrievalSuccess once per member account (cached or freshly fetched), and
	 * accountRetrievalFailure for a missing key, a failed request or a timed-out request.
	 */
	public interface FetchAccountDetailsListener {
		 void accountRetrievalSuccess(AccountEntityExt account);
         void accountRetrievalFailure(String message);
         void cachedConversationUpdate(GroupEntityDto payload);
     }

	/**
	 * Org used in place of a real org when keying group-member accounts; processAccountDetails and
	 * fetchGroupMemberDetails check or set it to store members apart from roster contacts.
	 */
	public static String TT_GROUP_MEMBERS_ORG_ID = "tt_groups_org";

	/**
	 * Main roster summaries by composite key. ConcurrentHashMap rejects null keys and values, so
	 * any put or get with a null composite key throws NullPointerException; its iterators tolerate
	 * removals made during a loop, which processLogout relies on.
	 */
	private Map<String, ConversationSummaryExt> conversationSummaryBySuperKey = new ConcurrentHashMap<String, ConversationSummaryExt>();

	//These guys are Main and Transient collections
	private Map<String, ConversationSummaryExt> transientConversationSummaryBySuperKey = new ConcurrentHashMap<String, ConversationSummaryExt>();
	/**
	 * Holds both roster accounts, keyed with their own org, and group-member accounts, keyed with
	 * TT_GROUP_MEMBERS_ORG_ID, so a single token can appear twice under different keys.
	 */
	private Map<String, AccountEntityExt> accountEntityBySuperKey = new ConcurrentHashMap<String, AccountEntityExt>();
	/**
	 * Group details by composite key; filled by the constructor, processGroupDetails,
	 * parseGroupFromRestCall and _putGroupExt, and read by the member-fetch loops.
	 */
	private Map<String, GroupEntityExt> groupEntityBySuperKey = new ConcurrentHashMap<String, GroupEntityExt>();
	/**
	 * List details by composite key, filled the same way as the group map but from list replies
	 * and list REST rows.
	 */
	private Map<String, ListEntityExt> listEntityBySuperKey = new ConcurrentHashMap<String, ListEntityExt>();
	/**
	 * Marks member keys whose REST fetch processGroupMembers has started; the value is only a
	 * presence flag, and no method shown removes entries, so a key is fetched from there at most
	 * once for the life of this object.
	 */
	private Map<String, Integer> groupMemberFetchProgress = new ConcurrentHashMap<String, Integer>();

	/**
	 * For each request made by the private createGroup exactly one method is called: success with
	 * the summary, or failure with "timeout" or "error".
	 */
	public interface CreateGroupResult {
		void onGroupCreateSuccess(ConversationSummaryExt convSummary);
		void onGroupCreateFailure(String reason);
	}

	/**
	 * Two passes over storage: summaries first, then details, because the second pass decides how
	 * to treat each detail row by looking up the summary with the same key in the main map.
	 */
	public RosterManager(SolmeRoService solmeRoService) {
		super(solmeRoService);

		// now1 to now2 covers the summary pass and its batched event; now2 to now3 covers the
		// details pass; both are logged at the end.
		Date now1 = new Date();
		Date now2;
		int rmgr_cdt_sz, rmgr_cst_sz;
		{
			TTLog.v("TTSTAT","RMGR:CTOR:START");
			// One change object collects every loaded summary so listeners get a single event for
			// the whole first pass.
			MessageDataStoreChange dataChange = new MessageDataStoreChange();

			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			List<TTMainDao.DBRow> rows = csd.getAllRows();

			rmgr_cst_sz = ((rows != null) ? rows.size() : 0);

			ConversationSummaryExt csext = null;
			int index = 0;
			// Rows without a super key or JSON are skipped entirely and do not advance index.
			for (TTMainDao.DBRow row: rows) {
				if (row.superKey!=null && row.json!=null) {
					// Only the main map is checked for duplicates, so the first non-transient row
					// for a key wins and later rows with that key are logged and dropped.
					csext = conversationSummaryBySuperKey.get(row.superKey);
					if (csext==null) {
						// Defaults of TYPE_ACCOUNT and no display name stay in place if fromJson
						// fails, so a row with bad JSON still becomes an account summary.
						ConversationSummaryDto csdto = new ConversationSummaryDto(row.superKey, null, ConversationSummaryDto.TYPE_ACCOUNT);
						csdto.setRowId(row.id);
						csext=new ConversationSummaryExt(csdto);

						JSONObject jsonObj = null;
						// A parse error is logged and swallowed; the summary is stored anyway with
						// whatever fields were set before the exception.
						try {
							jsonObj = row.json;
							csdto.fromJson(jsonObj);
							csext.fromJson(jsonObj);
						} catch (Exception e) {
							TTLog.v("TTERR", "RMGR:LDMSG:json parse err rowid="+row.id);
							TTLog.v(e);
						}
						TTLog.v("TTSTAT","RM-CTOR:CSEXT:#"+index+":rowid="+csdto.getRowId()+":"+csext.getCompositeKey()+":"+csext.getDisplayName());

						// Transient summaries go only to the transient map, so the details pass
						// later treats their detail rows as plain accounts.
						if (csext.isTransient())
							transientConversationSummaryBySuperKey.put(row.superKey, csext);
						else
							conversationSummaryBySuperKey.put(row.superKey, csext);

						index++;
						// Both transient and main summaries are added to the batched change, so
						// listeners hear about transient ones at startup too.
						dataChange.addConversationUpdated(csext);
					} else {
						TTLog.v("TTSTAT","RM-CTOR:CSEXT:DUPLICATE REC:"+ index+":"+csext.getCompositeKey()+":"+csext.getDisplayName());
					}
				}
			}

			TTLog.v("TTSTAT","RM-CTOR:CSEXT:MAIN LST#=" + conversationSummaryBySuperKey.size() + ":TRANS LST#="+transientConversationSummaryBySuperKey.size());

			now2 = new Date();
			// Fired once after the loop; with zero rows an empty change is still fired.
			tts.fireMessageDataStoreChanged(dataChange);
			TTLog.v("TTSTAT","===========================");

			ConversationsDetailsDao cdd = new ConversationsDetailsDao(tts);
			rows = cdd.getAllRows();

			rmgr_cdt_sz = ((rows != null ) ? rows.size() : 0);

			index = 0;
			int sz1 = 0; int sz2 = 0;
			TTLog.v("TTSTAT","RM-CTOR:CSDET:CSDET-ROWS=" + rows.size());
			for (TTMainDao.DBRow row: rows) {
				if (row.superKey!=null && row.json!=null) {
					// Only the main map counts as existing; detail rows for transient or unknown
					// keys take the account-only branch further down.
					boolean conversationExists = false;
					if (conversationSummaryBySuperKey.containsKey(row.superKey))
						conversationExists=true;

					JSONObject jsonObj=null;
					try {
						jsonObj = row.json;
					} catch (Exception e) {
						TTLog.v(e);
					}

					// The key is rebuilt from the row's super key so token and org can be split
					// out for the detail objects.
					ConversationSuperKey cskey = new ConversationSuperKey();
					cskey.setCompositeKey(row.superKey);

					if (conversationExists) {
						sz1++;
						if (conversationSummaryBySuperKey.containsKey(row.superKey)) {
							csext = conversationSummaryBySuperKey.get(row.superKey);
							TTLog.v("TTSTAT","RM-CTOR:CSDET:#"+index+":"+csext.getCompositeKey()+":"+csext.getDisplayName());
							// The summary's own composite key is compared case-insensitively with
							// the row key; on a mismatch nothing is attached and no event is fired
							// for this row.
							if (csext.getCompositeKey().equalsIgnoreCase(row.superKey)) {

								// The summary's stored type picks the detail class; a type
								// matching none of the three cases attaches nothing but the update
								// event below still fires.
								switch (csext.dto.getConversationType()) {
									// In each case the row id and org are set after fromJson, so
									// the values from the row and its key are what the object ends
									// up with whatever the JSON held.
									case ConversationSummaryDto.TYPE_ACCOUNT: {
										AccountEntityDto accdto = new AccountEntityDto(cskey.getToken());
										AccountEntityExt accext = new AccountEntityExt(accdto);
										accdto.fromJson(jsonObj);
										accdto.setRowId(row.id);
										accext.fromJson(jsonObj);
										accext.setOrg(cskey.getOrg());
										accountEntityBySuperKey.put(row.superKey, accext);
										csext.setConvDetailsExt(accext);
										break;
									}
									case ConversationSummaryDto.TYPE_GROUP: {
										GroupEntityDto grpdto = new GroupEntityDto(cskey.getToken());
										GroupEntityExt grpext = new GroupEntityExt(grpdto);
										grpdto.fromJson(jsonObj);
										grpdto.setRowId(row.id);
										grpext.fromJson(jsonObj);
										grpext.setOrg(cskey.getOrg());
										groupEntityBySuperKey.put(row.superKey, grpext);
										csext.setConvDetailsExt(grpext);
										break;
									}
									case ConversationSummaryDto.TYPE_LIST: {
										ListEntityDto lstdto = new ListEntityDto(cskey.getToken());
										ListEntityExt lstext = new ListEntityExt(lstdto);
										lstdto.fromJson(jsonObj);
										lstdto.setRowId(row.id);
										lstext.fromJson(jsonObj);
										lstext.setOrg(cskey.getOrg());
										listEntityBySuperKey.put(row.superKey, lstext);
										csext.setConvDetailsExt(lstext);
										break;
									}
								}

								{
									// Unlike the first pass, each attached summary gets its own
									// change event because its details just changed.
									MessageDataStoreChange dataChange1 = new MessageDataStoreChange();
									dataChange1.addConversationUpdated(csext);
									tts.fireMessageDataStoreChanged(dataChange1);
								}
							}
						}
					} else {
						// Detail rows without a main summary are always read as accounts; this is
						// how group members keyed under TT_GROUP_MEMBERS_ORG_ID come back after a
						// restart.
						sz2++;
						AccountEntityDto accdto = new AccountEntityDto(cskey.getToken());
						AccountEntityExt accext = new AccountEntityExt(accdto);
						accdto.fromJson(jsonObj);
						accdto.setRowId(row.id);
						accext.fromJson(jsonObj);
						accext.setOrg(cskey.getOrg());
						accountEntityBySuperKey.put(row.superKey, accext);
						TTLog.v("TTSTAT","RM-CTOR:CSDET:GROUPMEMBER:#"+index+":"+accext.getCompositeKey()+":"+accext.getDisplayName());
					}
					index++;
				}
			}
			TTLog.v("TTSTAT","index=" + index+":sz1="+sz1+":sz2="+sz2);
			TTLog.v("TTSTAT","===========================");
		}
		Date now3 = new Date();
		// Date.getTime is in milliseconds, so T1 and T2 are elapsed milliseconds for each pass.
		long t1 = now2.getTime() - now1.getTime(); long t2 = now3.getTime() - now2.getTime();
		TTLog.v("TTSTAT","RMGR:CTOR:END: T1=" + t1 + ": T2=" + t2 + ": CST#="+rmgr_cst_sz+ ": CDT#="+rmgr_cdt_sz);
	}


	/**
	 * Looks up the member under the group-member key first; if absent, scans every account of any
	 * org and returns the first with an equal token, in the map's unspecified iteration order.
	 * Example: token "abc" stored only as a roster contact in org X is still found by the scan.
	 */
	public AccountEntityExt getGroupMemberFromToken(String token) {
		TTLog.v("GROUPMBRS", "getGroupMemberFromToken tok="+token);
		ConversationSuperKey cskey = new ConversationSuperKey();
		cskey.setToken(token);
		cskey.setOrg(TT_GROUP_MEMBERS_ORG_ID);
		AccountEntityExt accext = accountEntityBySuperKey.get(cskey.getCompositeKey());
		if (accext == null) {
			for (AccountEntityExt accext2 : accountEntityBySuperKey.values()) {
				if (accext2.getToken().equals(token)) {
					TTLog.v("GROUPMBRS", "getGroupMemberFromToken tok="+token+" found using method 1");
					return accext2;
				}
			}
			TTLog.v("GROUPMBRS", "getGroupMemberFromToken tok="+token+" NOT found...");
			return null;
		} else {
			TTLog.v("GROUPMBRS", "getGroupMemberFromToken tok="+token+" found using method 1");
			return accext;
		}
	}

	/**
	 * Sums unread counts over main summaries only; transient conversations never add to the total,
	 * and an empty roster gives 0.
	 */
	public int getTotalUnreadCount() {
		int total = 0;
		for (ConversationSummaryExt c : conversationSummaryBySuperKey.values()) {
			total+= c.getUnreadCount();
		}
		return total;
	}

	/**
	 * Asks the server again for any main summary with no attached details or whose display name is
	 * "unknown" in any letter case; accounts and lists share the account-details IQ and differ
	 * only by the DL flag, groups use the group-details IQ.
	 */
	public void fetchContactDetailsIfNeeded() {
		for (ConversationSummaryExt csext : conversationSummaryBySuperKey.values()) {
			String displayName = csext.getDisplayNameOrAlternate();
			if (csext.getConvDetailsExt() == null || (displayName != null && displayName.equalsIgnoreCase("unknown"))) {
				ConversationSuperKey cskey = new ConversationSuperKey(csext.getCompositeKey());
				// A type matching none of the cases sends nothing, so such a summary is retried on
				// every call without result.
				switch (csext.dto.getConversationType()) {
					case ConversationSummaryDto.TYPE_ACCOUNT: {
						OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
						getAccDetails.setCSKeyRef(cskey);
						getAccDetails.addToken(cskey.getToken());
						getAccDetails.setDLFlag(false);
						tts.deliverStanza(getAccDetails,
								new IncomingIQResult_AccountDetails_Handler(
										tts, 10000));
						break;
					}
					case ConversationSummaryDto.TYPE_GROUP: {
						OutgoingIQGet_GroupDetails getGroupDetails = new OutgoingIQGet_GroupDetails();
						getGroupDetails.setCSKeyRef(cskey);
						getGroupDetails.addToken(cskey.getToken());
						getGroupDetails.setId(tts.xmppSvc.nextID());
						tts.deliverStanza(getGroupDetails,
								new IncomingIQResult_GroupDetails_Handler(
										tts, 10000));
						break;
					}
					case ConversationSummaryDto.TYPE_LIST: {
						OutgoingIQGet_AccountDetails getListDetails = new OutgoingIQGet_AccountDetails();
						getListDetails.setCSKeyRef(cskey);
						getListDetails.addToken(cskey.getToken());
						getListDetails.setDLFlag(true);
						getListDetails.setId(tts.xmppSvc.nextID());
						tts.deliverStanza(getListDetails,
								new IncomingIQResult_AccountDetails_Handler(tts, 10000));
						break;
					}
				}
			}
		}
	}

	/**
	 * For every member token of every known group, starts a REST fetch when no account exists
	 * under the group-member key. The map gains the entry only when the reply is processed, so a
	 * token listed in two groups is requested twice if both are seen before its reply arrives.
	 */
	public void fetchGroupMemberDetailsIfNeeded() {
		for (GroupEntityExt grpext : groupEntityBySuperKey.values()) {
			TTLog.v("GROUPMBRS", "processgroupdetails:mbr#"+ grpext.getGroupMembers().size());
			for (String token : grpext.getGroupMembers()) {
				ConversationSuperKey cskey = new ConversationSuperKey();

				// Empty tokens and the literal string "null" are logged and skipped rather than
				// turned into keys.
				if (TTUtil.isEmpty(token) || TTUtil.isEmpty(token)
						|| "null".equals(token)) {
					TTLog.v("MAJOR ERROR. No token set for group member");
				} else {
					cskey.setOrg(TT_GROUP_MEMBERS_ORG_ID);
					cskey.setToken(token);

					AccountEntityExt accext = accountEntityBySuperKey.get(cskey.getCompositeKey());
					if (accext == null) {
						TTLog.v("GROUPMBRS", "processgroupdetails:fetch mbr sk=" + cskey.getCompositeKey());
						fetchGroupMemberDetails(cskey);
					} else {
						TTLog.v("GROUPMBRS", "processgroupdetails:NO fetch mbr sk=" + cskey.getCompositeKey());
					}
				}
			}
		}
	}

	/**
	 * Marks the summary transient and stores it only when no transient entry with its key exists;
	 * an existing entry is kept and the argument is left unmarked. The main map is not consulted,
	 * and the result is always true.
	 */
	public boolean createTempAccount(ConversationSummaryExt csext) {
		ConversationSummaryExt transientcsext = transientConversationSummaryBySuperKey.get(csext.getCompositeKey());

        if (transientcsext == null) {
            csext.setTransient(true);
            transientConversationSummaryBySuperKey.put(csext.getCompositeKey(), csext);
        }
        return true;
	}

/**
 * Sends a group-details IQ and, on success, still passes the reply to processGroupDetails, which
 * saves details whenever the group has a main summary; it then reports each group and each member
 * account to the listener. A null key reports failure only when a listener is given.
 */
public void groupFetchMembersWithoutPersisting(ConversationSuperKey cskey, FetchAccountDetailsListener listener) {
	if (null == cskey && listener!=null) {
		listener.accountRetrievalFailure("You must supply a superkey");
	} else {
		OutgoingIQGet_GroupDetails getGroupDetails = new OutgoingIQGet_GroupDetails();
		getGroupDetails.setCSKeyRef(cskey);
		getGroupDetails.addToken(cskey.getToken());
		// The reply is cast to IncomingIQResult_GroupDetails and the request back to its own
		// class, so the handler assumes this stanza pairing.
		tts.deliverStanza(getGroupDetails,
				new ActionResult_StanzaHandler(10000) {
					@Override
					public void	onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						IncomingIQResult_GroupDetails igd = (IncomingIQResult_GroupDetails)incoming;
						OutgoingIQGet_GroupDetails outStanza = (OutgoingIQGet_GroupDetails)outgoing;
						tts.getRosterManager().processGroupDetails(igd, outStanza);
						//Get the list of groups we just got back
						Vector<GroupEntityDto> completeTempGroups = igd.getCompleteGroups();
						for (int j=0; j < completeTempGroups.size(); j++) {
							GroupEntityDto groupEntityDto = completeTempGroups.get(j);
							if (listener!=null) {
								listener.cachedConversationUpdate(groupEntityDto);
							}
							// With a request present, its key is used for every group in the
							// reply; only when outgoing is null is the key rebuilt from the
							// group's own org and token.
							ConversationSuperKey cskey = null;
							if (null == outgoing) {
								cskey = new ConversationSuperKey();
								cskey.setOrg(groupEntityDto.getOrgKey());
								cskey.setToken(groupEntityDto.getToken());
							} else {
								cskey = ((OutgoingIQGet_GroupDetails) outgoing).getCSKeyRef();
							}
							// Each member is looked up under the group-member org; known members
							// are reported at once, unknown ones get an account-details IQ whose
							// reply reaches processAccountDetails, which stores it under that same
							// org because the request key carries it.
							if (null != cskey && null != cskey.getCompositeKey()) {

								//loop over members of group and retreieve the list of contacts
								for (String token : groupEntityDto.getMembers()) {
									{
										ConversationSuperKey cskey2 = new ConversationSuperKey();
										cskey2.setOrg(TT_GROUP_MEMBERS_ORG_ID);
										cskey2.setToken(token);
										//Does account already exist
										AccountEntityExt accext = accountEntityBySuperKey.get(cskey2.getCompositeKey());
										if (accext==null) {
											OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
											getAccDetails.setCSKeyRef(cskey2);
											getAccDetails.addToken(cskey2.getToken());
											getAccDetails.setId(tts.xmppSvc.nextID());

											tts.deliverStanza(getAccDetails,
													new ActionResult_StanzaHandler(1000){
														@Override
														public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
															IncomingIQResult_AccountDetails iad = (IncomingIQResult_AccountDetails)incoming;
															OutgoingIQGet_AccountDetails getAccDetails =(OutgoingIQGet_AccountDetails)outgoing;
															tts.getRosterManager().processAccountDetails(iad, getAccDetails, listener);
														}

														// A failed or timed-out member request calls no
														// listener method, so the caller gets no callback at
														// all for that member.
														@Override
														public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {

														}

														@Override
														public void onTimeout(OutgoingStanza outgoing) {

														}
													});
										} else {
											//We already have this account object. Tell the listeners.
											if (listener!=null) {
												listener.accountRetrievalSuccess(accext);
											}
										}
									}
								}

							}
						}
					}

					// Only the group request's own failure or timeout reaches
					// accountRetrievalFailure, with the fixed messages "Fail" and "Timeout".
					@Override
					public void	onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
						if (listener!=null) {
							listener.accountRetrievalFailure("Fail");
						}
					}

					@Override
					public void	onTimeout(OutgoingStanza outgoing) {
						if (listener!=null) {
							listener.accountRetrievalFailure("Timeout");
						}
					}
				});
	}
}

	/**
	 * Stores every account in an account-details reply using the request's key to decide where it
	 * belongs; a null request does nothing. Each dto is stamped with the time it was received
	 * before being wrapped.
	 */
	public void processAccountDetails(IncomingIQResult_AccountDetails iad, OutgoingIQGet_AccountDetails outstanza, FetchAccountDetailsListener accountListener) {
		if (outstanza!=null) {
			ConversationSuperKey cskey = outstanza.getCSKeyRef();
			Vector<AccountEntityDto> accountDtos = iad.getCompleteAccounts();

			TTLog.v("L2XMPP", "L2:IN_IQ_RES_ACCOUNTDETAILS:V12: sz=" + accountDtos.size() + " ");

			for (int j = 0; j < accountDtos.size(); j++) {
				AccountEntityExt accountEntityExt = null;
				AccountEntityDto accountEntityDto = accountDtos.get(j);
				Date now = new Date();
				accountEntityDto.setAccountDetailsReceived(now);
				// Group-member replies are stored and saved under the group-member key with no
				// summary involved; roster replies are stored only if a main summary exists for
				// the request key.
				if (cskey.getOrg().equals(TT_GROUP_MEMBERS_ORG_ID)) {
					TTLog.v("TTSTAT", "processAccountDetails cskey=" + cskey.getCompositeKey());
					accountEntityExt = new AccountEntityExt(accountEntityDto);
					accountEntityExt.setOrg(cskey.getOrg());
					String cskeystr = accountEntityExt.getCompositeKey();
					// The row id of the entry being replaced is carried over so the DAO is given
					// the same row id instead of the new object's default.
					if (accountEntityBySuperKey.containsKey(cskeystr)) {
						AccountEntityExt existingAccountEntityExt = accountEntityBySuperKey.get(cskeystr);
						long rowId = existingAccountEntityExt.dto.getRowId();
						accountEntityExt.dto.setRowId(rowId);
						TTLog.v("TTSTAT", "processAccountDetails cskey=" + cskeystr +":rowid=" + rowId);
					}
					accountEntityBySuperKey.put(cskeystr, accountEntityExt);
					ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
					dao.save(accountEntityExt);
				} else {
					// The transient summary, if any, is read now because it is merged into the
					// main one and removed just below.
					ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
                    ConversationSummaryExt transientcsext = transientConversationSummaryBySuperKey.get(cskey.getCompositeKey());
					if (csext != null) {
						accountEntityExt = new AccountEntityExt(accountEntityDto);
						accountEntityExt.setOrg(cskey.getOrg());
						String cskeystr = accountEntityExt.getCompositeKey();
						if (accountEntityBySuperKey.containsKey(cskeystr)) {
							AccountEntityExt existingAccountEntityExt = accountEntityBySuperKey.get(cskeystr);
							long rowId = existingAccountEntityExt.dto.getRowId();
							accountEntityExt.dto.setRowId(rowId);
						}
						accountEntityBySuperKey.put(cskeystr, accountEntityExt);
						ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
						dao.save(accountEntityExt);
						csext.setDisplayName(accountEntityExt.getDisplayNameOrAlternate());
						csext.setConvDetailsExt(accountEntityExt);
						ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
						csd.save(csext);
                        // A conversation that was transient and now has a main summary keeps its
                        // conversation-specific DOR and TTL values, loses its transient entry and
                        // is saved a second time with them.
                        if(transientcsext != null) {
                            csext.setDOR(transientcsext.getDORConversationSpecific());
                            csext.setTTL(transientcsext.getTTLConversationSpecific());
                            transientConversationSummaryBySuperKey.remove(transientcsext.getCompositeKey());
                            ConversationsSummaryDao csd1 = new ConversationsSummaryDao(tts);
                            csd1.save(csext);
                        }
						MessageDataStoreChange dataChange = new MessageDataStoreChange();
						dataChange.addConversationUpdated(csext);
						tts.fireMessageDataStoreChanged(dataChange);
					}
				}
                // Called once per dto even when nothing was stored; in the roster branch without a
                // main summary the listener receives null.
                if (accountListener!=null) {
                    accountListener.accountRetrievalSuccess(accountEntityExt);
                }
			}
		} else {

		}
	}

	/**
	 * Same flow as the roster branch of processAccountDetails, reading lists from the reply: only
	 * keys with a main summary are stored, the row id is carried over, both records are saved and
	 * an update event is fired. There is no transient merge and no listener.
	 */
	public void processListDetails(IncomingIQResult_AccountDetails iad, OutgoingIQGet_AccountDetails outstanza) {
		if (outstanza!=null) {
			ConversationSuperKey cskey = outstanza.getCSKeyRef();
			Vector<ListEntityDto> listDtos = iad.getCompleteLists();

			TTLog.v("L2XMPP", "L2:IN_IQ_RES_ACCOUNTDETAILS:V32: sz=" + listDtos.size() + " ");

			for (int j = 0; j < listDtos.size(); j++) {
				ListEntityDto listEntityDto = listDtos.get(j);
				ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
				if (csext != null) {
					ListEntityExt listEntityExt = new ListEntityExt(listEntityDto);
					listEntityExt.setOrg(cskey.getOrg());
					String cskeystr = listEntityExt.getCompositeKey();
					if (listEntityBySuperKey.containsKey(cskeystr)) {
						ListEntityExt existingListEntityExt = listEntityBySuperKey.get(cskeystr);
						long rowId = existingListEntityExt.dto.getRowId();
						listEntityExt.dto.setRowId(rowId);
					}
					listEntityBySuperKey.put(cskeystr, listEntityExt);
					ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
					dao.save(listEntityExt);
					csext.setDisplayName(listEntityExt.getDisplayNameOrAlternate());
					csext.setConvDetailsExt(listEntityExt);
					ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
					csd.save(csext);
					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addConversationUpdated(csext);
					tts.fireMessageDataStoreChanged(dataChange);
				}
			}
		} else {

		}
	}

	/**
	 * Stores each group in a group-details reply against its main summary, saves it, fires an
	 * update and starts REST fetches for members not yet held under the group-member key. A null
	 * request is allowed, as for server-pushed details.
	 */
	public void processGroupDetails(IncomingIQResult_GroupDetails igd, OutgoingIQGet_GroupDetails outstanza) {
		Vector<GroupEntityDto> groupDtos = igd.getCompleteGroups();

		TTLog.v("L2XMPP", "L2:IN_IQ_RES_GROUPDETAILS: sz=" + groupDtos.size() + " ");

		for (int j = 0; j < groupDtos.size(); j++) {
			GroupEntityDto groupEntityDto = groupDtos.get(j);
			ConversationSuperKey cskey = null;
			// Without a request, the key comes from the group's own org key and token; with one,
			// every group in the reply is filed under the request's key, so a reply listing two
			// groups stores both under the same key and the second replaces the first.
			if (null == outstanza) {
				cskey = new ConversationSuperKey();
				cskey.setOrg(groupEntityDto.getOrgKey());
				cskey.setToken(groupEntityDto.getToken());
			} else {
				cskey = outstanza.getCSKeyRef();
			}
			// Groups with no main summary are dropped, and no member fetch is made for them.
			if (null != cskey && null != cskey.getCompositeKey()) {
				ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
				if (csext != null) {
					GroupEntityExt groupEntityExt = new GroupEntityExt(groupEntityDto);
					groupEntityExt.setOrg(cskey.getOrg());
					String cskeystr = groupEntityExt.getCompositeKey();
					if (groupEntityBySuperKey.containsKey(cskeystr)) {
						GroupEntityExt existingGroupEntityExt = groupEntityBySuperKey.get(cskeystr);
						long rowId = existingGroupEntityExt.dto.getRowId();
						groupEntityExt.dto.setRowId(rowId);
					}
					groupEntityBySuperKey.put(cskeystr, groupEntityExt);
					ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
					dao.save(groupEntityExt);
					csext.setDisplayName(groupEntityExt.getDisplayNameOrAlternate());
					csext.setConvDetailsExt(groupEntityExt);
					ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
					csd.save(csext);
					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addConversationUpdated(csext);
					tts.fireMessageDataStoreChanged(dataChange);

					TTLog.v("GROUPMBRS", "processgroupdetails:mbr#" + groupEntityDto.getMembers().size());
					// Member fetches use the same rules as fetchGroupMemberDetailsIfNeeded: empty
					// and "null" tokens are skipped and only members missing from the account map
					// are fetched.
					for (String token : groupEntityDto.getMembers()) {
						ConversationSuperKey cskey2 = new ConversationSuperKey();

						if (TTUtil.isEmpty(token) || TTUtil.isEmpty(token)
								|| "null".equals(token)) {
							TTLog.v("MAJOR ERROR. No token set for group member");
						} else {
							cskey2.setOrg(TT_GROUP_MEMBERS_ORG_ID);
							cskey2.setToken(token);

							AccountEntityExt accext = accountEntityBySuperKey.get(cskey2.getCompositeKey());
							if (accext == null) {
								TTLog.v("GROUPMBRS", "processgroupdetails:fetch mbr sk=" + cskey2.getCompositeKey());
								fetchGroupMemberDetails(cskey2);
							} else {
								TTLog.v("GROUPMBRS", "processgroupdetails:NO fetch mbr sk=" + cskey2.getCompositeKey());
							}
						}
					}
				}
			} else {

			}
		}
	}

	/**
	 * Adds the members from a REST group-members reply to the locally known group and starts at
	 * most one member-details fetch per member key for the life of this object. outstanza must not
	 * be null, since its key is read first.
	 */
	public void processGroupMembers(IncomingRest_GroupMembers igm, OutgoingRest_GroupMembers outstanza) {
		ConversationSuperKey cskey = outstanza.getCsKey();

		GroupEntityExt grpext = groupEntityBySuperKey.get(cskey.getCompositeKey());
		// Nothing changes, and nothing is saved, when the group is not held locally or the reply
		// has no member list.
		if (grpext!=null && igm!=null && igm.groupMembers!=null && igm.groupMembers.getReply()!=null) {
			for (String member : igm.groupMembers.getReply()) {
				grpext.dto.addMember(member);
				{
					ConversationSuperKey cskey2 = new ConversationSuperKey();
					cskey2.setOrg(TT_GROUP_MEMBERS_ORG_ID);
					cskey2.setToken(member);

					{
						// This guard checks groupMemberFetchProgress, not the account map, so a
						// member already stored from elsewhere is still fetched once from here.
						Integer groupMemberFetch = groupMemberFetchProgress.get(cskey2.getCompositeKey());
						if (groupMemberFetch==null) {
							TTLog.v("GROUPMBRS", "processgroupdetails:fetch mbr sk=" + cskey2.getCompositeKey());
							TTLog.v("TTMT", "processgroupdetails:fetch mbr sk=" + cskey2.getCompositeKey());
							fetchGroupMemberDetails(cskey2);
							groupMemberFetchProgress.put(cskey2.getCompositeKey(), new Integer(1));
						} else {
							TTLog.v("GROUPMBRS", "processgroupdetails:NO fetch mbr sk=" + cskey2.getCompositeKey());
							TTLog.v("TTMT", "SKIP SKIP SKIP processgroupdetails:NO fetch mbr sk=" + cskey2.getCompositeKey());
						}
					}
				}
			}
			// The group is saved once, after all members were added, so its stored member list
			// matches the reply.
			ConversationsDetailsDao cdd = new ConversationsDetailsDao(tts);
			cdd.save(grpext);
		}
	}

	/**
	 * Requests one member's account information over REST using the stored REST key and secret,
	 * then stores the result as a group-member account and saves it. Only the token of the given
	 * key is sent; the org is always replaced by TT_GROUP_MEMBERS_ORG_ID.
	 */
	private void fetchGroupMemberDetails(ConversationSuperKey cskey) {
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);

		OutgoingRest_AccountInformation getAccSettingsStanza = new OutgoingRest_AccountInformation(key, secret);
		getAccSettingsStanza.setToken(cskey.getToken());
		getAccSettingsStanza.setId(tts.xmppSvc.nextID());
		tts.deliverStanza(getAccSettingsStanza,
				new ActionResult_StanzaHandler(60000) {

					@Override
					public void onSuccess(OutgoingStanza outgoing,
								   IncomingStanza incoming) {
						if (outgoing!=null && incoming!=null) {
							TTLog.v("L2FSM", "Group Member Details rcvd....");
							TTLog.v("ZERO2SIXTY",
									"Group Member Details rcvd....");
							IncomingRest_AccountInformation accountInformation = (IncomingRest_AccountInformation) incoming;
							// Replies without a token are ignored; the stored key uses the token
							// from the reply, not the one that was requested.
							if (accountInformation!=null && accountInformation.getReply() != null && accountInformation.getReply().getToken() != null) {
								AccountEntityDto accountEntityDto = new AccountEntityDto(accountInformation.getReply().getToken());
								Date now = new Date();
								accountEntityDto.setAccountDetailsReceived(now);
								accountEntityDto.setUsername(accountInformation.getReply().getUsername());
								accountEntityDto.setAvatarUrl(accountInformation.getReply().getAvatar());
								accountEntityDto.setDisplayName(accountInformation.getReply().getDisplay_name());
								accountEntityDto.setFirstName(accountInformation.getReply().getFirst_name());
								accountEntityDto.setLastName(accountInformation.getReply().getLast_name());
								accountEntityDto.setIsDL(false);
								accountEntityDto.setDND(accountInformation.getReply().getDnd());

								AccountEntityExt accountEntityExt = new AccountEntityExt(accountEntityDto);
								accountEntityExt.setOrg(TT_GROUP_MEMBERS_ORG_ID);
								ConversationSuperKey cskey2 = new ConversationSuperKey(TT_GROUP_MEMBERS_ORG_ID, accountEntityDto.getToken());
								// Carries over the row id of any account already under this key
								// before replacing it, matching processAccountDetails.
								String cskeystr = accountEntityExt.getCompositeKey();
								if (accountEntityBySuperKey.containsKey(cskeystr)) {
									AccountEntityExt existingAccountEntityExt = accountEntityBySuperKey.get(cskeystr);
									long rowId = existingAccountEntityExt.dto.getRowId();
									accountEntityExt.dto.setRowId(rowId);
									TTLog.v("TTSTAT", "processAccountDetails cskey=" + cskeystr +":rowid=" + rowId);
								}
								accountEntityBySuperKey.put(cskeystr, accountEntityExt);
								ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
								dao.save(accountEntityExt);
							}
						}
					}

					@Override
					public void onFaliure(OutgoingStanza outgoing,
								   IncomingStanza incoming) {
						TTLog.v("L2FSM",  "Group Member Details rcv fail:" + outgoing.getShortId());
						TTLog.v("TTERR", "Group Member Details rcv fail:" + outgoing.getShortId());
						// Thread.sleep takes milliseconds, so this holds whichever thread runs the
						// failure callback for 2 seconds.
						try {Thread.sleep(2000);} catch (InterruptedException e) {e.printStackTrace();}
					}

					@Override
					public void onTimeout(OutgoingStanza outgoing) {
						TTLog.v("L2FSM",
								"Group Member Details rcv timeout:" + outgoing.getShortId());
						TTLog.v("TTERR",
								"Group Member Details rcv timeout:" + outgoing.getShortId());
					}

				});
	}


	/**
	 * The null check matters because ConcurrentHashMap.get throws NullPointerException for a null
	 * key.
	 */
	public ConversationSummaryExt getTransientConversationBySuperkey(String superkey) {
		if (null == superkey) {
			return null;
		} else {
			return transientConversationSummaryBySuperKey.get(superkey);
		}
	}


	/**
	 * Returns main summaries with unread messages, sorted by Conversation's natural ordering; any
	 * exception is logged and the list collected so far is returned, possibly unsorted.
	 */
	public List<Conversation> getUnreadConversations() {
		List<Conversation> sortedList = new ArrayList<>();
		try {
			if (null != conversationSummaryBySuperKey && conversationSummaryBySuperKey.size() > 0) {
				Iterator<ConversationSummaryExt> i = conversationSummaryBySuperKey.values().iterator();
				while (i.hasNext()) {
					Conversation conv = i.next();
					if (conv.hasUnreadMessage()) {
						sortedList.add(conv);
					}
				}
				Collections.sort(sortedList);
			}
		} catch (Exception ex) {
			TTLog.v(ex);
		}
		return sortedList;
	}


	/**
	 * Sorts a copy of all main summaries by display name with String.compareTo, which is
	 * case-sensitive: "Zed" sorts before "alice" because uppercase letters have lower code units.
	 * Unlike its neighbours, an exception from the comparator reaches the caller.
	 */
	public List<Conversation> getConversationsOrderedAlphabetically() {
		List<Conversation> sortedList = new ArrayList<>();

		sortedList.addAll(conversationSummaryBySuperKey.values());

		Collections.sort(sortedList, new Comparator<Conversation>() {
			public int compare(Conversation lhs, Conversation rhs) {
				return lhs.getDisplayNameOrAlternate().compareTo(rhs.getDisplayNameOrAlternate());
			}
		});

		return sortedList;
	}


	/**
	 * Copies all main summaries and sorts them by their natural ordering; collecting and sorting
	 * are guarded separately, so a failing sort still returns the copied list.
	 */
	public List<ConversationSummaryExt> getConversationsOrderedChronologically() {
		List<ConversationSummaryExt> sortedList = new ArrayList<>();
		try {
			if (null != conversationSummaryBySuperKey) {
				if (conversationSummaryBySuperKey.size() > 0) {
					Iterator<ConversationSummaryExt> i = conversationSummaryBySuperKey.values().iterator();
					while (i.hasNext()) {
						sortedList.add(i.next());
					}
				}
			}
		} catch (Exception ex) {
			TTLog.v(ex);
		}
		try {
			Collections.sort(sortedList);
		} catch (Exception ex) {
			TTLog.v(ex);
		}
		return sortedList;
	}


	/**
	 * Exact lookup under the group-member key only; unlike getGroupMemberFromToken there is no
	 * fallback scan, and a null token gives null.
	 */
	public AccountEntityExt getGroupMemberByToken(String token) {
		AccountEntityExt ext;
		if (null != token) {
			ConversationSuperKey cskey = new ConversationSuperKey();
			cskey.setOrg(RosterManager.TT_GROUP_MEMBERS_ORG_ID);
			cskey.setToken(token);
			ext = accountEntityBySuperKey.get(cskey.getCompositeKey());
		} else {
			ext = null;
		}
		return ext;
	}

	public ListEntityExt getListBySuperkey(String superkey) {
		return listEntityBySuperKey.get(superkey);
	}

	public AccountEntityExt getAccountBySuperkey(String superkey) {
		return accountEntityBySuperKey.get(superkey);
	}

	/**
	 * Does nothing; clearing the maps is done only by processLogout.
	 */
	@Override
	public void shutdown() {
	}

	/**
	 * Checks the main map only, so transient conversations report false, as do a null key and a
	 * key without a composite value.
	 */
	public boolean isContactInRoster(ConversationSuperKey superKey) {
		if (superKey != null) {
			return superKey.getCompositeKey() != null && conversationSummaryBySuperKey != null && conversationSummaryBySuperKey.containsKey(superKey.getCompositeKey());
		}
		return false;
	}


	/**
	 * Resolves super tokens for the workflow's recipients through the ConversationManager first;
	 * group name, TTL and avatar bytes are read from the workflow only when that result arrives.
	 */
	public void createGroup(final SolmeRoWorkflow solmeRoWorkflow, final CreateGroupResult createGroupResult) {
		final List<Recipient> recipients = solmeRoWorkflow.getRecipients();
		tts.getConversationManager().getSuperTokensForAllRecipients(recipients, new ConversationManager.GetSuperTokensForAllRecipientsResult() {
			@Override
			public void result(List<Recipient> recipients, String name) {
				// The callback's recipients parameter, not the list read above, is what goes on to
				// group creation.
				byte[] profileImageBytes = solmeRoWorkflow.getAttachmentData(tts);
				createGroupFromRecipients(recipients, solmeRoWorkflow.getGroupTTL(), profileImageBytes, solmeRoWorkflow.getGroupName(), createGroupResult);
			}
		});
	}


	/**
	 * Members are sent as composite keys, not plain tokens. The organization is that of the last
	 * recipient: recipients in orgs A then B give B, and an empty list gives null.
	 */
	public void createGroupFromRecipients(final List<Recipient> groupableRecipients, int groupTTL, byte[] avatarBytes, String groupName, CreateGroupResult createGroupResult) {
		List<String> groupMemberTokens = new ArrayList<>();
		String organizationID = null;
		for (final Recipient groupableRecipient : groupableRecipients) {
			groupMemberTokens.add(groupableRecipient.getSuperToken().getCompositeKey());
			organizationID = groupableRecipient.getSuperToken().getOrg();
		}
		createGroup(organizationID, groupMemberTokens, groupName, groupTTL, avatarBytes, createGroupResult);
	}


	/**
	 * Also sends composite keys, and clears each account's selected flag before the request goes
	 * out, whatever the outcome.
	 */
	public void createGroupFromAccounts(String organizationID, List<AccountEntityExt> groupableConversations, int groupTTL, byte[] avatarBytes, String groupName, CreateGroupResult createGroupResult) {
		List<String> groupMemberTokens = new ArrayList<>();
		for (AccountEntityExt groupableConversation : groupableConversations) {
			groupMemberTokens.add(groupableConversation.getCompositeKey());
			groupableConversation.setSelected(false);
		}

		createGroup(organizationID, groupMemberTokens, groupName, groupTTL, avatarBytes, createGroupResult);
	}

	/**
	 * Sends the group-create IQ and shows a progress dialog that each of the three outcomes
	 * closes. groupName must be non-null, since toString is called on it before anything is sent.
	 */
	private void createGroup(String organizationID, List<String> groupMemberSuperTokens, String groupName, int groupTTL, byte[] avatarBytes, final CreateGroupResult createGroupResult) {
		tts.userNotifMgr.startProgressDialog("Creating Group...");

		OutgoingIQSet_GroupCreate createGroupStanza = new OutgoingIQSet_GroupCreate();
		String stanzaId = tts.xmppSvc.nextID();
		createGroupStanza.setId(stanzaId);
		createGroupStanza.setOrganizationKey(organizationID);
		createGroupStanza.setMemberSuperTokens(groupMemberSuperTokens);
		createGroupStanza.setAvatar(avatarBytes);
		createGroupStanza.setTtl(groupTTL);
		createGroupStanza.setName(groupName.toString());
		tts.deliverStanza(createGroupStanza,
				new ActionResult_StanzaHandler(10000) {

					@Override
					public void onTimeout(OutgoingStanza outgoing) {
						tts.userNotifMgr.stopProgressDialog();
						tts.userNotifMgr.showMessageDialog("Could not create group - Timeout.");
						createGroupResult.onGroupCreateFailure("timeout");
					}

					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						TTLog.v("GROUP CREATE... stanza:" + incoming);

						tts.userNotifMgr.stopProgressDialog();

						IncomingIQResult_GroupDetails stanza =(IncomingIQResult_GroupDetails)incoming;
						// Vector.firstElement throws NoSuchElementException on an empty vector, so
						// the success reply must carry at least one group.
						String tokenX = stanza.getCompleteGroups().firstElement().getToken();
						String orgKeyX = stanza.getCompleteGroups().firstElement().getOrgKey();

						ConversationSuperKey superKey = new ConversationSuperKey();
						superKey.setOrg(orgKeyX);
						superKey.setToken(tokenX);
						ConversationSummaryExt csext = conversationSummaryBySuperKey.get(superKey.getCompositeKey());
						// A summary that already exists only gets the requested name and TTL
						// applied in memory and an update event; a missing one is created and
						// saved first. Both paths then start the REST member fetch.
						if (csext!=null) {
							csext.setDisplayName(groupName);
							csext.setTTL(groupTTL);
							MessageDataStoreChange dataChange = new MessageDataStoreChange();
							dataChange.addConversationUpdated(csext);
							tts.fireMessageDataStoreChanged(dataChange);

							_fetchGroupDetails(superKey);
						} else {
							ConversationSuperKey cskey = new ConversationSuperKey();
							cskey.setOrg(orgKeyX);
							cskey.setToken(tokenX);
							csext = _createGroupSummary(cskey, null);
							_fetchGroupDetails(cskey);
							_notifyUIAboutConversationUpdate(cskey);
						}
						createGroupResult.onGroupCreateSuccess(csext);
					}

					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
						tts.userNotifMgr.stopProgressDialog();
						createGroupResult.onGroupCreateFailure("error");
					}

				});
	}

	/**
	 * Sends a block IQ for the token and reports the outcome in dialogs; failure closes the dialog
	 * silently. No roster map or stored record is changed.
	 */
	public void blockFriend(String token) {
		tts.userNotifMgr.startProgressDialog("Blocking user...");
		OutgoingIQSet_AccountBlock outStanza = new OutgoingIQSet_AccountBlock();
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setToken(token);
		tts.deliverStanza(outStanza,
				new ActionResult_StanzaHandler(10000) {
					@Override
					public void onTimeout(OutgoingStanza outgoing) {
						tts.userNotifMgr.stopProgressDialog();
						tts.userNotifMgr.showMessageDialog("Error - Timed out - could not block user.");
					}

					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						tts.userNotifMgr.stopProgressDialog();
						tts.userNotifMgr.showMessageDialog("User blocked.");
						OutgoingIQSet_AccountBlock outStanza = (OutgoingIQSet_AccountBlock) outgoing;
						outStanza.getToken();
					}

					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
						tts.userNotifMgr.stopProgressDialog();
					}

				});
	}


	/**
	 * Asks the server over REST to delete the contact. On a good status and data, the main summary
	 * for the request's org and token is removed from the map and the DAO, a delete event is
	 * fired, its messages are deleted silently and the typed detail record is removed.
	 */
	public void deleteFriend(final String token, String orgID) {
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);

		OutgoingRest_AccountDelete outStanza = new OutgoingRest_AccountDelete(key, secret);
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setOrgID(orgID);
		outStanza.setToken(token);
		tts.deliverStanza(outStanza,
				new ActionResult_StanzaHandler(10000) {
					@Override
					public void onTimeout(OutgoingStanza outgoing) {
					}

					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						OutgoingRest_AccountDelete outStanza = (OutgoingRest_AccountDelete) outgoing;
						IncomingRest_AccountDelete inStanza = (IncomingRest_AccountDelete) incoming;

						// The key is rebuilt from the org and token stored in the request, so
						// local cleanup happens only if the caller passed the same org and token
						// the summary was keyed with.
						if (inStanza.isStatusOK() && inStanza.isDataOK()) {
							ConversationSuperKey cskey = new ConversationSuperKey();
							cskey.setOrg(outStanza.getOrgID());
							cskey.setToken(outStanza.getToken());

							ConversationSummaryExt conversationSummaryExt = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
							if (conversationSummaryExt != null) {
								conversationSummaryBySuperKey.remove(cskey.getCompositeKey());
								ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
								dao.delete(conversationSummaryExt);
								MessageDataStoreChange dataChange = new MessageDataStoreChange();
								dataChange.addConversationDeleted(cskey.getCompositeKey());
								tts.fireMessageDataStoreChanged(dataChange);
								for (Message m : conversationSummaryExt.getMessages()) {
									tts.conversationManager.deleteMessageSilently((MessageExt) m);
								}
								deleteEntityExt(conversationSummaryExt, cskey);
							}
						} else {
							// Only 404, 403 and 400 show a dialog; any other failing status code
							// leaves no trace here.
							if (inStanza._getStatusCode() == 404) {
								TTLog.v("status code = 400, The provided organization was not found");
								tts.userNotifMgr.showMessageDialog("The provided organization was not found");
							} else if (inStanza._getStatusCode() == 403) {
								TTLog.v("status code = 403 Forbidden: The user is not a member of the provided organization");
								tts.userNotifMgr.showMessageDialog("No user found");
							} else if (inStanza._getStatusCode() == 400) {
								TTLog.v("400 Bad Request: If the provided parameters are somehow incorrect or if the entity doesn't belong to an existent user or list. A proper description of the error will be provided (as described in [[Response formats]])");
								tts.userNotifMgr.showMessageDialog("No user found");
							}
						}
					}


					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
						TTLog.v("There was a failure removing a friend from the roster");
					}

				});
	}



	/**
	 * Same flow as deleteFriend, using the distribution-list delete request and reply; the failure
	 * and timeout callbacks do nothing.
	 */
	public void deleteDistributionList(final String token, String orgID) {
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);

		OutgoingRest_DistributionListDelete outStanza = new OutgoingRest_DistributionListDelete(key, secret);
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setOrgID(orgID);
		outStanza.setToken(token);
		tts.deliverStanza(outStanza,
				new ActionResult_StanzaHandler(10000) {
					@Override
					public void onTimeout(OutgoingStanza outgoing) {
					}

					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						OutgoingRest_DistributionListDelete outStanza = (OutgoingRest_DistributionListDelete) outgoing;
						IncomingRest_DistributionListDelete inStanza = (IncomingRest_DistributionListDelete) incoming;

						if (inStanza.isStatusOK() && inStanza.isDataOK()) {
							ConversationSuperKey cskey = new ConversationSuperKey();
							cskey.setOrg(outStanza.getOrgID());
							cskey.setToken(outStanza.getToken());

							ConversationSummaryExt conversationSummaryExt = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
							if (conversationSummaryExt != null) {
								conversationSummaryBySuperKey.remove(cskey.getCompositeKey());
								ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
								dao.delete(conversationSummaryExt);
								MessageDataStoreChange dataChange = new MessageDataStoreChange();
								dataChange.addConversationDeleted(cskey.getCompositeKey());
								tts.fireMessageDataStoreChanged(dataChange);
								for (Message m : conversationSummaryExt.getMessages()) {
									tts.conversationManager.deleteMessageSilently((MessageExt) m);
								}
								deleteEntityExt(conversationSummaryExt, cskey);
							}
						} else {
							if (inStanza._getStatusCode() == 404) {
								TTLog.v("status code = 400, The provided organization was not found");
								tts.userNotifMgr.showMessageDialog("The provided organization was not found");
							} else if (inStanza._getStatusCode() == 403) {
								TTLog.v("status code = 403 Forbidden: The user is not a member of the provided organization");
								tts.userNotifMgr.showMessageDialog("No user found");
							} else if (inStanza._getStatusCode() == 400) {
								TTLog.v("400 Bad Request: If the provided parameters are somehow incorrect or if the entity doesn't belong to an existent user or list. A proper description of the error will be provided (as described in [[Response formats]])");
								tts.userNotifMgr.showMessageDialog("No user found");
							}
						}
					}


					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
					}

				});
	}

	/**
	 * Same flow as deleteFriend for leaving a group, keyed by the group token and org; error
	 * statuses show no dialog.
	 */
	public void leaveGroup(final String groupToken, String orgID) {
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);

		OutgoingRest_GroupLeave outStanza = new OutgoingRest_GroupLeave(key, secret);
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setGroupToken(groupToken);
		outStanza.setOrgID(orgID);
		tts.deliverStanza(outStanza,
				new ActionResult_StanzaHandler(10000) {
					@Override
					public void onTimeout(OutgoingStanza outgoing) {
					}

					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						OutgoingRest_GroupLeave outStanza = (OutgoingRest_GroupLeave) outgoing;
						IncomingRest_GroupLeave inStanza = (IncomingRest_GroupLeave) incoming;

						if (inStanza.isStatusOK() && inStanza.isDataOK()) {
							ConversationSuperKey cskey = new ConversationSuperKey();
							cskey.setOrg(outStanza.getOrgID());
							cskey.setToken(outStanza.getGroupToken());
							
							ConversationSummaryExt conversationSummaryExt = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
							if (conversationSummaryExt != null) {
								conversationSummaryBySuperKey.remove(cskey.getCompositeKey());
								ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
								dao.delete(conversationSummaryExt);
								MessageDataStoreChange dataChange = new MessageDataStoreChange();
								dataChange.addConversationDeleted(cskey.getCompositeKey());
								tts.fireMessageDataStoreChanged(dataChange);
								for (Message m : conversationSummaryExt.getMessages()) {
									tts.conversationManager.deleteMessageSilently((MessageExt) m);
								}
								deleteEntityExt(conversationSummaryExt, cskey);
							}
							// This second delete event is fired even when no local summary
							// existed, so listeners always hear of the leave; when one existed
							// they receive the delete twice.
							MessageDataStoreChange change = new MessageDataStoreChange();
							change.addConversationDeleted(cskey.getCompositeKey());
							tts.fireMessageDataStoreChanged(change);
						}
					}


					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
					}

				});
	}

	public void createConversationFromFoundSolmeRoFriend(ConversationDetailsExt f){
		//Need to add the account entity.
		String token = f.getCompositeKey();
		// f's composite key serves as the map key for the summary and for the details below.
		ConversationSummaryExt csext = conversationSummaryBySuperKey.get(f.getCompositeKey());

		// The casts below require f to really be an AccountEntityExt or ListEntityExt when the
		// matching flag is set; otherwise a ClassCastException is thrown.
		if(f.isContact()) {
			AccountEntityExt accountEntityExt = (AccountEntityExt)f;

			TTLog.v("L1-L2",
					"L2:IN_IQ_RES_ACCOUNTDETAILS: name="
							+ accountEntityExt.dto.getFirstName());

			accountEntityBySuperKey.put(token, accountEntityExt);

			ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
			dao.save(accountEntityExt);
			if (csext == null) {
				ConversationSummaryDto csdto = new ConversationSummaryDto(token,
						accountEntityExt.getDisplayNameOrAlternate(),ConversationSummaryDto.TYPE_ACCOUNT);
				csext = new ConversationSummaryExt(csdto);

				conversationSummaryBySuperKey.put(token, csext);
				ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
				csd.save(csext);

				OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
				// The one-argument key constructor is given the composite key, as in
				// fetchContactDetailsIfNeeded, so getToken yields the plain token for the request.
				ConversationSuperKey cskey = new ConversationSuperKey(token);
				getAccDetails.setCSKeyRef(cskey);
				getAccDetails.addToken(cskey.getToken());
				getAccDetails.setDLFlag(false);
				getAccDetails.setId(tts.xmppSvc.nextID());

				tts.deliverStanza(getAccDetails);
				tts.addContact(accountEntityExt, null);
			}
		}

		// Lists follow the contact path: details are always stored and saved, while the summary,
		// the details request with the DL flag and the contact add happen only when no summary
		// existed.
		if(f.isDistributionList()) {
			ListEntityExt listEntityExt = (ListEntityExt)f;

			TTLog.v("L1-L2",
					"L2:IN_IQ_RES_ACCOUNTDETAILS: name="
							+ f.getCompositeKey());

			listEntityBySuperKey.put(token, listEntityExt);

			ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
			dao.save(listEntityExt);
			if (csext == null) {
				ConversationSummaryDto csdto = new ConversationSummaryDto(token,listEntityExt.getDisplayNameOrAlternate(),ConversationSummaryDto.TYPE_LIST);

				csext = new ConversationSummaryExt(csdto);

				conversationSummaryBySuperKey.put(token, csext);
				ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
				csd.save(csext);

				OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
				ConversationSuperKey cskey = new ConversationSuperKey(token);
				getAccDetails.setCSKeyRef(cskey);
				getAccDetails.addToken(cskey.getToken());
				getAccDetails.setDLFlag(true);
				getAccDetails.setId(tts.xmppSvc.nextID());

				tts.deliverStanza(getAccDetails);
				tts.getContactsServiceLet().addListContact(listEntityExt, null);
			}
		}
	}

	/**
	 * Sends a group-update IQ that adds the recipients' plain tokens as members, resending the
	 * current name and TTL. Null arguments return without any callback; an unknown group or empty
	 * recipient list reports "Empty recipients".
	 */
	public void addParticipentsToGroup(ConversationSuperKey groupSuperkey, ArrayList<Recipient> recipients, final OnAddContactResultListener resultListener) {
		if ((null == groupSuperkey) || (null == recipients)) {
			return;
		} else {
			//Get details of existing group
			Conversation conversation = _getConversationSummaryExt(groupSuperkey);

				// The group must be in the main map; a transient conversation counts as unknown
				// here.
				if ((null != conversation) && (0 < recipients.size())) {
					OutgoingIQSet_GroupUpdate outStanza = new OutgoingIQSet_GroupUpdate();
					outStanza.setToken(groupSuperkey.getToken());
					outStanza.setOrganization_id(groupSuperkey.getOrg());
					outStanza.setName(conversation.getDisplayName());
					outStanza.setTtl(conversation.getTTLFromOrgOrConversation(tts));

					ArrayList<String> addMembers = new ArrayList<String>();
					for (final Iterator<Recipient> i = recipients.iterator(); i.hasNext(); ) {
						final Recipient recipient = i.next();
						// Plain tokens are sent here, whereas group creation sends composite keys.
						addMembers.add(recipient.getSuperToken().getToken());
					}
					outStanza.setAddMembers(addMembers);


					tts.deliverStanza(outStanza, new ActionResult_StanzaHandler(10000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
							if (null != resultListener) {
								resultListener.success();
							}
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
							if (null != resultListener) {
								resultListener.failure(incoming.toString());
							}
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							if (null != resultListener) {
								resultListener.failure(outgoing.toString());
							}
						}
					});
				} else {
					if (null != resultListener) {
						resultListener.failure("Empty recipients");
					}
				}
			}
	}


	/**
	 * Sends new name, TTL and avatar for a group. On a group-update reply, each returned group
	 * known locally gets its details updated and saved, and its summary's TTL, name and avatar
	 * updated in memory only, with no summary save and no change event.
	 */
	public void updateGroupSettings(String superKey, String newName, Integer newTtl, byte[] newAvatarBytes) {
		OutgoingIQSet_GroupUpdate outStanza = new OutgoingIQSet_GroupUpdate();
		ConversationSuperKey cskey = new ConversationSuperKey();
		// The composite key string is split back into token and org for the request.
		cskey.setCompositeKey(superKey);
		outStanza.setToken(cskey.getToken());
		outStanza.setOrganization_id(cskey.getOrg());
		outStanza.setName(newName);
		outStanza.setTtl(newTtl);
		outStanza.setAvatar(newAvatarBytes);

		tts.deliverStanza(outStanza,
				new ActionResult_StanzaHandler(10000) {

					@Override
					public void	onTimeout(OutgoingStanza outgoing) {

					}

					@Override
					public void	onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
						// Only an IN_IQ_SET_GROUP_UPDATE reply changes local data; a group-details
						// reply is cast but not used.
						if (incoming.getStanzaType() == Stanza.STANZA_TYPE.IN_IQ_SET_GROUP_UPDATE) {
							IncomingIQSet_Update iq = (IncomingIQSet_Update) incoming;
							Vector<GroupEntityDto> grps = iq.getCompleteGroups();
							for (GroupEntityDto grp : grps) {
								ConversationSuperKey grpKey = new ConversationSuperKey();
								grpKey.setOrg(grp.getOrgKey());
								grpKey.setToken(grp.getToken());
								GroupEntityExt rosterGroup = groupEntityBySuperKey.get(grpKey.getCompositeKey());
								if (rosterGroup!=null) {
									rosterGroup.dto.setTTL(grp.getTTL());
									rosterGroup.dto.setName(grp.getName());
									rosterGroup.dto.setAvatarUrl(grp.getAvatarUrl());

									{
										ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
										dao.save(rosterGroup);
									}

									{
										ConversationSummaryExt csext = conversationSummaryBySuperKey.get(grpKey.getCompositeKey());
										// A TTL that is not a number is printed and skipped, while
										// name and avatar below are still applied.
										try {
											csext.setTTL(Integer.parseInt(grp.getTTL()));
										} catch (NumberFormatException e) {
											e.printStackTrace();
										}
										csext.setDisplayName(grp.getName());
										csext.setAvatarUrl(grp.getAvatarUrl());
									}

								}
							}
						} else if (incoming.getStanzaType() == Stanza.STANZA_TYPE.IN_IQ_RES_GROUPDETAILS) {
							IncomingIQResult_GroupDetails details = (IncomingIQResult_GroupDetails)incoming;
						}
					}

					@Override
					public void	onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {

					}
		});
	}

	public AccountEntityExt getOrCreateGroupMemberFromToken(String senderToken) {
		return null;
	}

	public boolean isRosterEmpty() {
		return conversationSummaryBySuperKey.isEmpty();
	}

	/**
	 * Counts every stored account, group members included, not only roster contacts.
	 */
	public int getContactsCount() {
		return accountEntityBySuperKey.size();
	}

	public int getGroupsCount() {
		return groupEntityBySuperKey.size();
	}

	/**
	 * Returns the existing main summary unchanged, ignoring displayName, or creates, stores and
	 * saves a new account summary; no change event is fired either way.
	 */
	public ConversationSummaryExt _createAccountSummary(ConversationSuperKey cskey, String displayName) {
		ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (null == csext) {
			ConversationSummaryDto csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_ACCOUNT);
			csext = new ConversationSummaryExt(csdto);
			if (null != displayName) {
				csext.setDisplayName(displayName);
			}
			conversationSummaryBySuperKey.put(cskey.getCompositeKey(), csext);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
		return csext;
	}

	/**
	 * Always overwrites display name, email and phone from the recipient, also on an existing
	 * summary and also with null, then saves; a new summary is saved twice.
	 */
	public ConversationSummaryExt _createAccountSummary(Recipient r) {
		ConversationSummaryExt c = _createAccountSummary(r.getSuperToken(), null);
		c.setDisplayName(r.getDisplayName());
		c.setEmailAddress(r.getEmailAddress());
		c.setPhoneNumber(r.getPhoneNumber());
		ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
		csd.save(c);
		return c;
	}

	/**
	 * Like the account overload but built on _createListSummary, which already sets the display
	 * name.
	 */
	public ConversationSummaryExt _createListSummary(Recipient r) {
		ConversationSummaryExt c = _createListSummary(r.getSuperToken(), r.getDisplayName());
		c.setDisplayName(r.getDisplayName());
		c.setEmailAddress(r.getEmailAddress());
		c.setPhoneNumber(r.getPhoneNumber());
		ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
		csd.save(c);
		return c;
	}

	/**
	 * Sends an add action with a one-element contact array: a list for a DL, otherwise an account
	 * with the key's token and org. No reply handler is attached and local maps are not touched.
	 */
	public void _addAccountToServerRoster(ConversationSuperKey cskey, boolean isDL) {
		AccountEntityExt[] friends = new AccountEntityExt[1];
		ListEntityExt[] lists = new ListEntityExt[1];
		
		if (isDL) {
			ListEntityDto lstdto = new ListEntityDto(cskey.getToken());
			ListEntityExt lstext=new ListEntityExt(lstdto);
			lstext.setOrg(cskey.getOrg());
			lists[0] = lstext;
		} else {
			AccountEntityDto accdto = new AccountEntityDto(cskey.getToken());
			accdto.setIsDL(isDL);
			AccountEntityExt accext=new AccountEntityExt(accdto);
			accext.setOrg(cskey.getOrg());
			friends[0] = accext;
		}
		
		OutgoingIQSet_Friends outStanza = new OutgoingIQSet_Friends();
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setAction("add");
		if (isDL) {
			outStanza.setContacts(lists);
		} else {
			outStanza.setContacts(friends);
		}
		tts.deliverStanza(outStanza);
	}
	
	/**
	 * Requests account details without the DL flag; the reply goes to
	 * IncomingIQResult_AccountDetails_Handler.
	 */
	public void _fetchAccountDetails(ConversationSuperKey cskey) {
		OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
		getAccDetails.setCSKeyRef(cskey);
		getAccDetails.addToken(cskey.getToken());
		getAccDetails.setDLFlag(false);
		tts.deliverStanza(getAccDetails,
				new IncomingIQResult_AccountDetails_Handler(tts,
						7200000));
	}
	
	/**
	 * Creates and saves a list summary when missing, then sets the display name in every case,
	 * also on an existing summary and also to null.
	 */
	public ConversationSummaryExt _createListSummary(ConversationSuperKey cskey, String displayName) {
		ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (null == csext) {
			ConversationSummaryDto csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_LIST);
			csext = new ConversationSummaryExt(csdto);
			conversationSummaryBySuperKey.put(cskey.getCompositeKey(), csext);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
		// The name is set after any save, so for an existing summary this change stays in memory
		// until something saves it again.
		csext.setDisplayName(displayName);
		return csext;
	}
	
	public void _fetchListDetails(ConversationSuperKey cskey) {
		OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
		getAccDetails.setCSKeyRef(cskey);
		getAccDetails.addToken(cskey.getToken());
		getAccDetails.setDLFlag(true);
		getAccDetails.setId(tts.xmppSvc.nextID());
		tts.deliverStanza(getAccDetails,
				new IncomingIQResult_AccountDetails_Handler(tts,
						10000));
	}
	
	/**
	 * Same rules as _createAccountSummary but with TYPE_GROUP.
	 */
	public ConversationSummaryExt _createGroupSummary(ConversationSuperKey cskey, String displayName) {
		ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (null == csext) {
			ConversationSummaryDto csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_GROUP);
			csext = new ConversationSummaryExt(csdto);
			if (null != displayName) {
				csext.setDisplayName(displayName);
			}
			conversationSummaryBySuperKey.put(cskey.getCompositeKey(), csext);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
		return csext;
	}

	/**
	 * Group members are fetched over REST with the stored key and secret rather than through the
	 * group-details IQ; processGroupMembers is the method here that takes this kind of request and
	 * reply.
	 */
	public void _fetchGroupDetails(ConversationSuperKey cskey) {
		//Fetch group details
		String key = SharedPrefsManager.i().getRestKey(tts);
		String secret = SharedPrefsManager.i().getRestSecret(tts);

		OutgoingRest_GroupMembers groupMembers = new OutgoingRest_GroupMembers(key, secret);
		groupMembers.setCsKey(cskey);
		tts.deliverStanza(groupMembers, new IncomingRESTResult_GroupMembers_Handler(tts, 7200000));
	}

	/**
	 * Fires an update only for a key present in the main map; transient or unknown keys produce no
	 * event.
	 */
	public void _notifyUIAboutConversationUpdate(ConversationSuperKey cskey) {
		ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (csext!=null) {
			MessageDataStoreChange dataChange = new MessageDataStoreChange();
			dataChange.addConversationUpdated(csext);
			tts.fireMessageDataStoreChanged(dataChange);
		}
	}

	public void _notifyUIAboutConversationDelete(String superKey) {
		MessageDataStoreChange dataChange = new MessageDataStoreChange();
		dataChange.addConversationDeleted(superKey);
		tts.fireMessageDataStoreChanged(dataChange);
	}


	/**
	 * Deletes the conversation's messages, then its summary from the DAO and map, then its list or
	 * account details; group details are left in place. No change event is fired, so callers pair
	 * it with _notifyUIAboutConversationDelete.
	 */
	public void _deleteAccountBySuperKey(String superKey) {
		if (null!=conversationSummaryBySuperKey) {
			if (null!=superKey) {
				ConversationSummaryExt csext = conversationSummaryBySuperKey.get(superKey);
				if (null != csext) {
					for (Message m : csext.getMessages()) {
						tts.conversationManager.deleteMessageSilently(
								(MessageExt) m);
					}
					ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
					dao.delete(csext);
					conversationSummaryBySuperKey.remove(superKey);
					// The summary's own flags pick which detail map is cleared; the detail record
					// is deleted through its dto.
					if (!csext.isGroup()) {
						if (csext.isDistributionList()) {
							ListEntityExt listEntityExt = listEntityBySuperKey.get(superKey);
							if (listEntityExt!=null) {
								ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
								dao2.delete(listEntityExt.dto);
								listEntityBySuperKey.remove(superKey);
							}
						} else {
							AccountEntityExt accext = accountEntityBySuperKey.get(superKey);
							if (accext!=null) {
								ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
								dao2.delete(accext.dto);
								accountEntityBySuperKey.remove(superKey);
							}
						}
					}

				} else {
					// Ignore?
				}
			} else {
				// Cannot delete without superkey
			}
		} else {
			// Something went wrong with service setup
		}
	}

	/**
	 * Same order as _deleteAccountBySuperKey, always removing list details whatever the summary's
	 * type.
	 */
	public void _deleteListBySuperKey(String superKey) {
		if (null!=conversationSummaryBySuperKey) {
			if (null!=superKey) {
				ConversationSummaryExt csext = conversationSummaryBySuperKey.get(superKey);
				if (null != csext) {
					for (Message m : csext.getMessages()) {
						tts.conversationManager.deleteMessageSilently((MessageExt) m);
					}
					ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
					dao.delete(csext);
					conversationSummaryBySuperKey.remove(superKey);
					ListEntityExt listext = listEntityBySuperKey.get(superKey);
					if (listext!=null) {
						ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
						dao2.delete(listext.dto);
						listEntityBySuperKey.remove(superKey);
					}
				} else {
					// Ignore?
				}
			} else {
				// Cannot delete without superkey
			}
		} else {
			// Something went wrong with service setup
		}
	}

	
	/**
	 * Same order again, always removing group details whatever the summary's type.
	 */
	public void _deleteGroupBySuperKey(String superKey) {
		
		if (null != conversationSummaryBySuperKey) {
			if (null != superKey) {
				ConversationSummaryExt csext = conversationSummaryBySuperKey.get(superKey);
				if (null != csext) {
					for (Message m : csext.getMessages()) {
						tts.conversationManager.deleteMessageSilently((MessageExt) m);
					}
					ConversationsSummaryDao dao = new ConversationsSummaryDao(tts);
					dao.delete(csext);
					conversationSummaryBySuperKey.remove(superKey);
					GroupEntityExt grpext = groupEntityBySuperKey.get(superKey);
					if (grpext!=null) {
						ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
						dao2.delete(grpext.dto);
						groupEntityBySuperKey.remove(superKey);
					}
				} else {
					// Ignore?
				}
			} else {
				// Cannot delete without superkey
			}
		} else {
			// Something went wrong with service setup
		}
	}
	
	/**
	 * Removes and deletes the detail record matching the summary's type; any other type leaves all
	 * detail maps alone. The key is taken from cskey, not from the summary.
	 */
	public void deleteEntityExt(
			ConversationSummaryExt conversationSummaryExt,
			ConversationSuperKey cskey) {
		if (conversationSummaryExt.getConversationType()==ConversationSummaryDto.TYPE_ACCOUNT) {
			AccountEntityExt accountEntityExt = accountEntityBySuperKey.get(cskey.getCompositeKey());
			if (accountEntityExt != null) {
				accountEntityBySuperKey.remove(cskey.getCompositeKey());
				ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
				dao2.delete(accountEntityExt.dto);
			}
		} else if (conversationSummaryExt.getConversationType()==ConversationSummaryDto.TYPE_LIST) {
			ListEntityExt listEntityExt = listEntityBySuperKey.get(cskey.getCompositeKey());
			if (listEntityExt != null) {
				listEntityBySuperKey.remove(cskey.getCompositeKey());
				ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
				dao2.delete(listEntityExt.dto);
			}
		} else if (conversationSummaryExt.getConversationType()==ConversationSummaryDto.TYPE_GROUP) {
			GroupEntityExt groupEntityExt = groupEntityBySuperKey.get(cskey.getCompositeKey());
			if (groupEntityExt != null) {
				groupEntityBySuperKey.remove(cskey.getCompositeKey());
				ConversationsDetailsDao dao2 = new ConversationsDetailsDao(tts);
				dao2.delete(groupEntityExt.dto);
			}
		}
	}
	
	/**
	 * Lets each main summary run its own logout step, then empties the four roster maps and
	 * destroys the database. The transient map and groupMemberFetchProgress are not cleared here.
	 */
	public void processLogout() {
		String superKey = null;
		{
			Iterator<ConversationSummaryExt> iterator = conversationSummaryBySuperKey.values().iterator();
			while (iterator.hasNext()) {
				ConversationSummaryExt csext = iterator.next();
				csext.processLogout();
				superKey = csext.getCompositeKey();
				// Removing while iterating is allowed because ConcurrentHashMap iterators are
				// weakly consistent and never throw ConcurrentModificationException.
				conversationSummaryBySuperKey.remove(superKey);
				TTLog.v("LOGOUTNORMAL", "Remove All Data:delete conv summary:" + csext.getCompositeKey());
			}
			// clear after the loop also drops entries added by other threads while it ran.
			conversationSummaryBySuperKey.clear();
			TTLog.v("LOGOUTNORMAL", "Remove All Data:delete csum memdb");
		}
		{
			Iterator<AccountEntityExt> iterator = accountEntityBySuperKey.values().iterator();
			while (iterator.hasNext()) {
				AccountEntityExt accext = iterator.next();
				superKey = accext.getCompositeKey();
				accountEntityBySuperKey.remove(superKey);
				TTLog.v("LOGOUTNORMAL", "Remove All Data:delete acc:" + accext.getCompositeKey());
			}
			accountEntityBySuperKey.clear();
			TTLog.v("LOGOUTNORMAL", "Remove All Data:delete acc's memdb");
		}
		{
			Iterator<ListEntityExt> iterator = listEntityBySuperKey.values().iterator();
			while (iterator.hasNext()) {
				ListEntityExt lstext = iterator.next();
				superKey = lstext.getCompositeKey();
				listEntityBySuperKey.remove(superKey);
				TTLog.v("LOGOUTNORMAL", "Remove All Data:delete lst:" + lstext.getCompositeKey());
			}
			listEntityBySuperKey.clear();
			TTLog.v("LOGOUTNORMAL", "Remove All Data:delete lst's memdb");
		}
		{
			Iterator<GroupEntityExt> iterator = groupEntityBySuperKey.values().iterator();
			while (iterator.hasNext()) {
				GroupEntityExt grpext = iterator.next();
				superKey = grpext.getCompositeKey();
				groupEntityBySuperKey.remove(superKey);
				TTLog.v("LOGOUTNORMAL", "Remove All Data:delete grp:" + grpext.getCompositeKey());
			}
			groupEntityBySuperKey.clear();
			TTLog.v("LOGOUTNORMAL", "Remove All Data:delete grp's memdb");
		}
		// A SnappydbException from destroy is printed and not rethrown, so logout completes with
		// the maps already empty.
		try {
			TigerDBManager.getInstance().getDB(tts).destroy();
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live values view: it reflects later map changes, and removing through it removes
	 * from the map.
	 */
	public Collection<ConversationSummaryExt> _getConversationsCollection() {
		return conversationSummaryBySuperKey.values();
	}

	public Collection<AccountEntityExt> _getAccountsCollection() {
		return accountEntityBySuperKey.values();
	}

	/**
	 * Stores the account under its own composite key without saving it or firing an event; the
	 * group and list puts below work the same way.
	 */
	public void _putAccountExt(AccountEntityExt accountEntityExt) {
		accountEntityBySuperKey.put(accountEntityExt.getCompositeKey(), accountEntityExt);
	}

	public AccountEntityExt _getAccountExt(String superkey) {
		return accountEntityBySuperKey.get(superkey);
	}

	public void _putListExt(ListEntityExt listEntityExt) {
		listEntityBySuperKey.put(listEntityExt.getCompositeKey(), listEntityExt);
	}

	public ListEntityExt _getListExt(String superkey) {
		return listEntityBySuperKey.get(superkey);
	}

	public void _putGroupExt(GroupEntityExt groupEntityExt) {
		groupEntityBySuperKey.put(groupEntityExt.getCompositeKey(), groupEntityExt);
	}

	public GroupEntityExt _getGroupExt(String superkey) {
		return groupEntityBySuperKey.get(superkey);
	}

	public GroupEntityExt _getGroupExt(ConversationSuperKey conversationSuperKey) {
		return groupEntityBySuperKey.get(conversationSuperKey.getCompositeKey());
	}

	/**
	 * Routes by the transient flag but never removes the other map's entry, so a summary whose
	 * flag changed can end up held in both maps.
	 */
	public void _putConversationSummaryExt(ConversationSummaryExt conversationSummaryExt) {
        if(conversationSummaryExt.isTransient()) {
            transientConversationSummaryBySuperKey.put(conversationSummaryExt.getCompositeKey(), conversationSummaryExt);
        } else {
		    conversationSummaryBySuperKey.put(conversationSummaryExt.getCompositeKey(), conversationSummaryExt);
        }
	}

	public ConversationSummaryExt _getConversationSummaryExt(String superkey) {
		return conversationSummaryBySuperKey.get(superkey);
	}

	public ConversationSummaryExt _getConversationSummaryExt(ConversationSuperKey conversationSuperKey) {
		return conversationSummaryBySuperKey.get(conversationSuperKey.getCompositeKey());
	}

	/**
	 * A missing group detail triggers creation of a group summary and a REST member fetch, but
	 * that creates no group detail, so the second lookup returns null until details are stored
	 * elsewhere.
	 */
	public GroupEntityExt getGroupConversationBySuperkey(ConversationSuperKey superKey) {
        if (null == superKey.getCompositeKey()) {
            return null;
        } else {
            GroupEntityExt csext = groupEntityBySuperKey.get(superKey.getCompositeKey());
			if (csext == null) {
				createGroupBySuperkeyAndFetchDetails(superKey);
			}
			return groupEntityBySuperKey.get(superKey.getCompositeKey());
        }
    }
	
	/**
	 * Creates a summary of the requested type when none exists and returns whatever the main map
	 * then holds; a convType matching no case creates nothing and gives null. Creation never tells
	 * the server to add the account to its roster.
	 */
	public ConversationSummaryExt getConversationBySuperkey(ConversationSuperKey superkey, int convType) {
        if (null == superkey.getCompositeKey()) {
            return null;
        } else {

			ConversationSummaryExt csext = conversationSummaryBySuperKey
					.get(superkey.getCompositeKey());
	        if (csext == null) {
				switch (convType) {
				case ConversationSummaryDto.TYPE_ACCOUNT:
					createAccountBySuperkeyAndFetchDetails(superkey, false);
					break;
				case ConversationSummaryDto.TYPE_LIST:
					createListBySuperkeyAndFetchDetails(superkey, false);
					break;
				case ConversationSummaryDto.TYPE_GROUP:
					createGroupBySuperkeyAndFetchDetails(superkey);
					break;
				}
            }
			return conversationSummaryBySuperKey.get(superkey
					.getCompositeKey());
        }
    }

	/**
	 * The recipient's flags choose the type, with group checked before DL, and anything else
	 * created as an account.
	 */
	public ConversationSummaryExt getConversationBySuperkey(Recipient recipient) {
        ConversationSuperKey superkey = recipient.getSuperToken();
        if (null == superkey.getCompositeKey()) {
            return null;
        } else {
            ConversationSummaryExt csext = conversationSummaryBySuperKey.get(superkey.getCompositeKey());
            if (csext == null) {
                if (recipient.isGroup()) {
                    createGroupBySuperkeyAndFetchDetails(superkey);
                } else if (recipient.isDL()) {
                    createListBySuperkeyAndFetchDetails(superkey, false);
                } else {
                    createAccountBySuperkeyAndFetchDetails(superkey, false);
                }
            }
            return conversationSummaryBySuperKey.get(superkey.getCompositeKey());
        }
    }


    /**
     * Creates, saves, fetches members for and announces a new group summary; an existing summary
     * of another type is only retyped to group and saved, with no fetch and no event.
     */
    public ConversationSummaryExt createGroupBySuperkeyAndFetchDetails(ConversationSuperKey cskey) {
        ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
        if (csext == null) {
            ConversationSummaryDto csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_GROUP);
            csext = new ConversationSummaryExt(csdto);
            conversationSummaryBySuperKey.put(cskey.getCompositeKey(), csext);
            ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
            csd.save(csext);
            _fetchGroupDetails(cskey);

			MessageDataStoreChange dataChange = new MessageDataStoreChange();
			dataChange.addConversationUpdated(csext);
			tts.fireMessageDataStoreChanged(dataChange);
        } else {
			// Example: a summary created earlier as an account for this key becomes a group here
			// but keeps its other fields.
			if (csext.dto.getConversationType()!=ConversationSummaryDto.TYPE_GROUP) {
				csext.dto.setConversationType(ConversationSummaryDto.TYPE_GROUP);
				ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
				csd.save(csext);
			}
		}
        return csext;
    }
	
	public boolean createAccountBySuperkeyAndFetchDetails(ConversationSuperKey cskey, boolean tellServerToAddAccountToRoster) {
        return _createAccountBySuperkeyAndFetchDetails(cskey, false, tellServerToAddAccountToRoster);
    }
	
	public boolean createListBySuperkeyAndFetchDetails(ConversationSuperKey cskey, boolean tellServerToAddAccountToRoster) {
        return _createAccountBySuperkeyAndFetchDetails(cskey, true, tellServerToAddAccountToRoster);
    }
	
	/**
	 * Returns true only when a new summary was created, saved, announced and its details
	 * requested; an existing summary gives false, retyped to list or account to match dlFlag and
	 * saved if its type differed.
	 */
	public boolean _createAccountBySuperkeyAndFetchDetails(ConversationSuperKey cskey, boolean dlFlag, boolean tellServerToAddAccountToRoster) {
        boolean result=false;
        ConversationSummaryExt csext = conversationSummaryBySuperKey.get(cskey.getCompositeKey());
        if (csext == null) {
            ConversationSummaryDto csdto;
            
            if(dlFlag) csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_LIST);
            else csdto = new ConversationSummaryDto(cskey.getCompositeKey(), null, ConversationSummaryDto.TYPE_ACCOUNT);
            
            csext = new ConversationSummaryExt(csdto);
            conversationSummaryBySuperKey.put(cskey.getCompositeKey(), csext);
            ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
            csd.save(csext);

            OutgoingIQGet_AccountDetails getAccDetails = new OutgoingIQGet_AccountDetails();
            getAccDetails.setCSKeyRef(cskey);
            getAccDetails.addToken(cskey.getToken());
            getAccDetails.setDLFlag(dlFlag);
            tts.deliverStanza(getAccDetails,
                    new IncomingIQResult_AccountDetails_Handler(tts,
                            10000));
            
            AccountEntityDto accdto = new AccountEntityDto(cskey.getToken());
            AccountEntityExt accext=new AccountEntityExt(accdto);
            accext.setOrg(cskey.getOrg());
            // The server roster add sends an account entry built from the key even when dlFlag is
            // true.
            if (tellServerToAddAccountToRoster) {
            	AccountEntityExt[] friends = new AccountEntityExt[1];
            	friends[0] = accext;
            	
            	OutgoingIQSet_Friends outStanza = new OutgoingIQSet_Friends();
    			outStanza.setId(XmppManager.getInstance().nextID());
    			outStanza.setAction("add");
    			outStanza.setContacts(friends);
    			tts.deliverStanza(outStanza);
            }

			MessageDataStoreChange dataChange = new MessageDataStoreChange();
			dataChange.addConversationUpdated(csext);
			tts.fireMessageDataStoreChanged(dataChange);
			result=true;
        } else {
        	// What if this was previously created as conversation conversationType
			if (dlFlag) {
				if (csext.dto.getConversationType()!=ConversationSummaryDto.TYPE_LIST) {
					csext.dto.setConversationType(ConversationSummaryDto.TYPE_LIST);
					ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
					csd.save(csext);
					result=false;
				}
			} else {
				if (csext.dto.getConversationType()!=ConversationSummaryDto.TYPE_ACCOUNT) {
					csext.dto.setConversationType(ConversationSummaryDto.TYPE_ACCOUNT);
					ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
					csd.save(csext);
					result=false;
				}
			}

        }
        return result;
    }

	/**
	 * Builds an account from a REST roster user, stores and saves it with the row id carried over,
	 * and attaches it to the summary, which is then saved; no change event is fired.
	 */
	public void parseAccountFromRestCall(ConversationSuperKey cskey, IncomingRest_GetRoster.User user) {
		// The literal type code is passed to getConversationBySuperkey, which creates a summary of
		// that type when none exists, so csext is null only for a key without a composite value or
		// a code matching no case.
		ConversationSummaryExt csext = tts.getRosterManager().getConversationBySuperkey(cskey, 0);
		ConversationSummaryExt transientcsext = transientConversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (csext != null) {
			AccountEntityDto accdto = new AccountEntityDto(user.getToken());
			OrgIdName org = new OrgIdName(user.getOrganization_key(),"");
			accdto.addOrgIdn(org);
			accdto.setDisplayName(user.getDisplay_name());
			accdto.setStatus(user.getStatus());
			accdto.setDND(user.getDnd());
			accdto.setAvatarUrl(user.getAvatar());
			accdto.setUsername(user.getUsername());
			AccountEntityExt accountEntityExt = new AccountEntityExt(accdto);
			accountEntityExt.setOrg(cskey.getOrg());
			String cskeystr = accountEntityExt.getCompositeKey();
			if (accountEntityBySuperKey.containsKey(cskeystr)) {
				AccountEntityExt existingAccountEntityExt = accountEntityBySuperKey.get(cskeystr);
				long rowId = existingAccountEntityExt.dto.getRowId();
				accountEntityExt.dto.setRowId(rowId);
			}
			accountEntityBySuperKey.put(cskeystr, accountEntityExt);
			ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
			dao.save(accountEntityExt);
			csext.setDisplayName(accountEntityExt.getDisplayNameOrAlternate());
			csext.setConvDetailsExt(accountEntityExt);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
	}



	/**
	 * Same flow as parseAccountFromRestCall for a list, with its own literal type code and only
	 * display name and avatar taken from the user.
	 */
	public void parseListFromRestCall(ConversationSuperKey cskey, IncomingRest_GetRoster.User user) {
		ConversationSummaryExt csext = tts.getRosterManager().getConversationBySuperkey(cskey, 2);
		ConversationSummaryExt transientcsext = transientConversationSummaryBySuperKey.get(cskey.getCompositeKey());
		if (csext != null) {
			ListEntityDto lstdto = new ListEntityDto(user.getToken());
			lstdto.setDisplayName(user.getDisplay_name());
			lstdto.setAvatar(user.getAvatar());
			ListEntityExt lstEntityExt = new ListEntityExt(lstdto);
			lstEntityExt.setOrg(cskey.getOrg());
			String cskeystr = lstEntityExt.getCompositeKey();
			if (listEntityBySuperKey.containsKey(cskeystr)) {
				ListEntityExt existingListEntityExt = listEntityBySuperKey.get(cskeystr);
				long rowId = existingListEntityExt.dto.getRowId();
				lstEntityExt.dto.setRowId(rowId);
			}
			listEntityBySuperKey.put(cskeystr, lstEntityExt);
			ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
			dao.save(lstEntityExt);
			csext.setDisplayName(lstEntityExt.getDisplayNameOrAlternate());
			csext.setConvDetailsExt(lstEntityExt);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
	}


	/**
	 * Same flow for a group, taking the org key, name and avatar from the user; no member fetch is
	 * started from here.
	 */
	public void parseGroupFromRestCall(ConversationSuperKey cskey, IncomingRest_GetRoster.User user) {
		ConversationSummaryExt csext = tts.getRosterManager().getConversationBySuperkey(cskey, 1);
		if (csext != null) {
			GroupEntityDto grpdto = new GroupEntityDto(user.getToken());
			grpdto.setOrgKey(user.getOrganization_key());
			grpdto.setName(user.getDisplay_name());
			grpdto.setAvatarUrl(user.getAvatar());
			GroupEntityExt grpEntityExt = new GroupEntityExt(grpdto);
			grpEntityExt.setOrg(cskey.getOrg());
			String cskeystr = grpEntityExt.getCompositeKey();
			if (groupEntityBySuperKey.containsKey(cskeystr)) {
				GroupEntityExt existingGroupEntityExt = groupEntityBySuperKey.get(cskeystr);
				long rowId = existingGroupEntityExt.dto.getRowId();
				grpEntityExt.dto.setRowId(rowId);
			}
			groupEntityBySuperKey.put(cskeystr, grpEntityExt);
			ConversationsDetailsDao dao = new ConversationsDetailsDao(tts);
			dao.save(grpEntityExt);
			csext.setDisplayName(grpEntityExt.getDisplayNameOrAlternate());
			csext.setConvDetailsExt(grpEntityExt);
			ConversationsSummaryDao csd = new ConversationsSummaryDao(tts);
			csd.save(csext);
		}
	}
}
