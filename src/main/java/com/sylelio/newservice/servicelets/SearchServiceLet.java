/*
 * Runs contact searches in the background, merging roster conversations, device contacts and
 * server directory results, and reports each stage to a SearchResult callback. search() cancels
 * any running task and starts a SearchTask. The task first filters roster conversations, adding
 * cached network results when the search string is empty, then filters device contacts, and then,
 * if a network search is wanted, sends an autocomplete IQ stanza. Server replies reach
 * onServerSuccess, which pages through results, filters and sorts them, calls back again and, for
 * empty searches, refreshes both the database rows and the static in-memory cache. The cache and
 * the last-delivery time are static and shared by all instances, while completedNetworkSearch and
 * currentSearchTask link search() to the task's progress.
 */
package com.sylelio.newservice.servicelets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.sylelio.daos.NetworkConversationSummaryDao;
import com.sylelio.daos.TTMainDao;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.newservice.DeviceContactManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSearch;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AutoCompleteSearch;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_AccountSearch_DirectorySearch_Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public class SearchServiceLet extends SolmeRoServiceLet
{
	private Context context = null;
	/**
	 * Most recently started task. search() cancels it before starting another, and onServerSuccess
	 * clears it only while it still points to that same task.
	 */
	private AsyncTask currentSearchTask = null;
	/**
	 * Cap on device contact matches per search. Both device loops check the size after adding, so
	 * the list stops at exactly 1000 entries.
	 */
	public static final int MAX_DEVICE_CONTACTS = 1000;
	/**
	 * Stays false until onServerSuccess has run once. While it is false, search() forces a network
	 * search whatever the caller passed.
	 */
	private boolean completedNetworkSearch = false;
	/**
	 * Static, so cached network results outlive any single instance. Entries are keyed by
	 * composite key, so storing the same key again replaces the entry instead of duplicating it.
	 */
	private static ConcurrentHashMap<String, ConversationSummaryExt> cachedNetworkContacts = new ConcurrentHashMap<>();
	/**
	 * Time in milliseconds of the last autocomplete stanza sent. It is zero until the first send,
	 * so the first empty-string search never counts as fresh.
	 */
	private static long lastStanzaDelivery;
	
	public SearchServiceLet(SolmeRoService solmeRoService) 
	{
		super(solmeRoService);
		// The application context is kept for DeviceContactManager and
		// NetworkConversationSummaryDao, which are both called from the background thread.
		context = solmeRoService.getApplicationContext();
	}
	@Override
	public void shutdown() 
	{
		
	}
	
	@TargetApi(11)
	public void search(String searchString, String limitedToOrgID, boolean performNetworkSearch, SearchResult result)
	{
		// cancel(true) sets the flag that the old task checks before each callback, so a
		// superseded search stops reporting even if its work goes on.
		if (currentSearchTask != null)
		{
			currentSearchTask.cancel(true);
		}
		if (completedNetworkSearch == false) performNetworkSearch = true;
        // On Ice Cream Sandwich and later, execute() would queue this task behind other AsyncTasks
        // on the serial executor, so the thread pool executor is used there.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                currentSearchTask = new SearchTask(searchString, limitedToOrgID, performNetworkSearch, result).execute();
            }
            else
            {
                currentSearchTask = new SearchTask(searchString, limitedToOrgID, performNetworkSearch, result).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        catch(RejectedExecutionException ree)
        {
            // If the executor refuses the task, the search is dropped with only a log entry: no
            // callback is made and currentSearchTask keeps its previous value.
            TTLog.v("REE: " + ree);
        }
	}
	
	/**
	 * Runs one search. doInBackground reports roster and device results through two callbacks, and
	 * onServerSuccess later reports the server results through a third, each one passing all six
	 * lists.
	 */
	public class SearchTask extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Raw server results gathered across continuation pages. They are recreated only when
		 * searchResultsCount is zero and are filtered only after the last page arrives.
		 */
		List<ConversationSummaryExt> saveMatchingSolmeRoAccounts;
		List<ConversationSummaryExt> saveMatchingSolmeRoGroups;
		List<ConversationSummaryExt> saveMatchingSolmeRoLists;
        SearchResult result = null;
		String searchString = null;
		String limitedToOrgID = null;
		boolean performNetworkSearch = false;
		/**
		 * Running total of server results across pages. It decides whether onServerSuccess asks
		 * for another page.
		 */
		private int searchResultsCount = 0;
        private List<ConversationSummaryExt> matchingRosterAccounts = new ArrayList<ConversationSummaryExt>();
        private List<ConversationSummaryExt> matchingSolmeRoAccounts = new ArrayList<ConversationSummaryExt>();
        private List<ConversationSummaryExt> matchingSolmeRoGroups = new ArrayList<ConversationSummaryExt>();
        private List<ConversationSummaryExt> matchingSolmeRoLists = new ArrayList<ConversationSummaryExt>();
        private List<DeviceContact> matchingDeviceContacts = new ArrayList<DeviceContact>();
        private List<DeviceContact> matchingSuggestedDeviceContacts = new ArrayList<DeviceContact>();
		
		public SearchTask(String searchString, String limitedToOrgID, boolean performNetworkSearch, SearchResult result)
		{
			this.searchString = searchString;
            this.result = result;
            this.limitedToOrgID = limitedToOrgID;
			this.performNetworkSearch = performNetworkSearch;
			searchResultsCount = 0;
		}
		
		@Override
		protected Void doInBackground(Void... v) 
		{
            //build data structures for performing search
            matchingRosterAccounts = new ArrayList<ConversationSummaryExt>();
            matchingDeviceContacts = new ArrayList<DeviceContact>();
            matchingSuggestedDeviceContacts = new ArrayList<DeviceContact>();
			// The network lists are rebuilt only when a network search will run; otherwise they
			// stay as they were when the task was constructed.
			if (performNetworkSearch)
			{
				matchingSolmeRoAccounts = new ArrayList<ConversationSummaryExt>();
				matchingSolmeRoGroups = new ArrayList<ConversationSummaryExt>();
				matchingSolmeRoLists = new ArrayList<ConversationSummaryExt>();
			}
            try {
                //Search all conversations on roster, match with passed in org id or all orgs, match with passed in
                // search string or all matching conversations
                for(ConversationSummaryExt c: tts.getRosterManager().getConversationsOrderedChronologically())
                {
                    // A null search string matches every conversation, while an empty string is
                    // still passed to matches().
                    if(searchString != null && !c.matches(searchString)) continue;
                    // A null org ID accepts conversations from every org; otherwise the org ID
                    // must be equal to the given one.
                    if(limitedToOrgID == null)
                    {
                        matchingRosterAccounts.add(c);
                    }
                    else if(limitedToOrgID.equals(c.getOrgId()))
                    {
                        matchingRosterAccounts.add(c);
                    }
                }
                // For an empty or null search, cached network results fill the network lists so
                // the first callback already shows them. With a null org the retrieval returns
                // null and nothing is added.
                if(searchString == null || searchString.isEmpty()){
                    ArrayList<ConversationSummaryExt> cachedNetworkContacts = retrieveCachedAutocompleteConversations(limitedToOrgID);
                    if(cachedNetworkContacts != null){
                        for(ConversationSummaryExt cachedContact: cachedNetworkContacts){
                            // Each cached entry goes to exactly one list, checked in this order:
                            // group, distribution list, then account. The contains checks rely on
                            // ConversationSummaryExt equality.
                            if(cachedContact.isGroup() && !matchingSolmeRoAccounts.contains(cachedContact)) matchingSolmeRoGroups.add(cachedContact);
                            else if(cachedContact.isDistributionList() && !matchingSolmeRoLists.contains(cachedContact)) matchingSolmeRoLists.add(cachedContact);
                            else if(!matchingSolmeRoAccounts.contains(cachedContact)) matchingSolmeRoAccounts.add(cachedContact);
                        }
                        Collections.sort(matchingSolmeRoLists);
                        Collections.sort(matchingSolmeRoAccounts);
                    }
                }
                // update callback with roster results
                if (!isCancelled()) result.success(matchingRosterAccounts, matchingSolmeRoAccounts, matchingSolmeRoGroups, matchingSolmeRoLists, matchingDeviceContacts, matchingSuggestedDeviceContacts, searchString);
                //Search device contacts, limited to the organization's email domain when a non-consumer org is given
                //Do device search
                if(limitedToOrgID == null || limitedToOrgID != null && Constants.TT_CONSUMER_ORG_ID.equals(limitedToOrgID))
                {
                	// With no org, or with the consumer org, every device contact and every
                	// suggested contact that matches is taken, without any domain filter.
                	if (DeviceContactManager.getInstance(context).getAllDeviceContacts() != null) 
                	{
                		for(DeviceContact dc : DeviceContactManager.getInstance(context).getAllDeviceContacts())
                		{
                			if(searchString == null || dc.matches(searchString))
                            {
                				matchingDeviceContacts.add(dc);
                			}
                            // The check runs after the add, so at most MAX_DEVICE_CONTACTS entries
                            // are kept. Suggested contacts below have no cap.
                            if (matchingDeviceContacts.size() >= MAX_DEVICE_CONTACTS) break;
                		}
                    }
                    if(DeviceContactManager.getInstance(context).getSuggestedDeviceContacts() != null){
                        for(DeviceContact suggestedDc: DeviceContactManager.getInstance(context).getSuggestedDeviceContacts()){
                            if(searchString == null || suggestedDc.matches(searchString))
                            {
                                matchingSuggestedDeviceContacts.add(suggestedDc);
                            }
                        }
                    }
                }
                else {
                    // For any other org, only contacts whose email domain matches the org's email
                    // are kept, and nothing is added if the org lookup returns null.
                    Organization org = UserSettingsManager.getAccountOrganization(limitedToOrgID);
                    if (org != null) {
                        String orgEmail = org.getEmail();
                        Set<String> emailsMatched = new HashSet<>();
                        List<DeviceContact> fetchedDeviceContacts = DeviceContactManager.getInstance(context).getAllDeviceContacts();
                        if (fetchedDeviceContacts != null) {
                            //build safe array - make changes in safe array.
                            CopyOnWriteArrayList<DeviceContact> deviceContacts = new CopyOnWriteArrayList<DeviceContact>(fetchedDeviceContacts);

                            for (DeviceContact dc : deviceContacts) {
                                String contactEmail = dc.getEmailAddress();
                                // emailsMatched keeps the first contact per address. For example,
                                // if two contacts share one address, the second is skipped even if
                                // it matches the search.
                                if (!emailsMatched.contains(contactEmail) && TTUtil.emailDomainsMatch(orgEmail, contactEmail) && (searchString == null || (dc.matches(searchString)))) {
                                    matchingDeviceContacts.add(dc);
                                    emailsMatched.add(contactEmail);
                                }
                                if (matchingDeviceContacts.size() >= MAX_DEVICE_CONTACTS) break;
                            }
                        }
                    }
                }
                // DeviceContact must be Comparable. Sorting happens once, after both branches have
                // run.
                Collections.sort(matchingDeviceContacts);
            } catch(ConcurrentModificationException cme){
                TTLog.v(cme);
			} catch(IndexOutOfBoundsException ioobe){
                TTLog.v(ioobe);
            } catch(NullPointerException npe){
                TTLog.v(npe);
            }

            // update callback with device results
            if (!isCancelled()) result.success(matchingRosterAccounts, matchingSolmeRoAccounts, matchingSolmeRoGroups, matchingSolmeRoLists, matchingDeviceContacts, matchingSuggestedDeviceContacts, searchString);
            //Search SolmeRo Accounts
			//Send Auto Complete Search Stanza
            //Search SolmeRo Accounts limited to (optional) limitedToOrgID and searchString
            if (performNetworkSearch)
        	{
                // This condition is the reverse of the device branch: the consumer org gets device
                // results but never a server search, while a null org gets both.
                if(limitedToOrgID == null || limitedToOrgID != null && !Constants.TT_CONSUMER_ORG_ID.equals(limitedToOrgID))
                {
                    OutgoingIQGet_AutoCompleteSearch outStanza = new OutgoingIQGet_AutoCompleteSearch();
                    outStanza.setId(XmppManager.getInstance().nextID());
                    outStanza.setSearchString(searchString);
                    List<Organization> orgs = UserSettingsManager.getAccountOrganizations();
                    List<String> orgIds = new ArrayList<String>();
                    // A given org searches only that ID; with no org, every org of the account is
                    // included in the stanza.
                    if(limitedToOrgID != null){
                        orgIds.add(limitedToOrgID);
                    }
                    else{
                        for(Organization o: orgs){
                            orgIds.add(o.getId());
                        }
                    }
                    outStanza.setOrganizationIds(orgIds);
                    if (!isCancelled()) {
                        //START Check if search string is null.
                        if (searchString == null || searchString.isEmpty()) {
                            TTLog.v("Auto Complete", "searchString is either null or empty");
                            //Check if cache is not null or empty
                            if(retrieveCachedAutocompleteConversations(limitedToOrgID) != null && !retrieveCachedAutocompleteConversations(limitedToOrgID).isEmpty()
                                    ) {
                                // The stanza is skipped only when all three hold: the search
                                // string is empty, the org's cache is non-empty, and the last send
                                // is recent.
                                TTLog.v("Auto Complete", "cache is not null/empty");
                                //Check if last stanza has been delivered in less than half an hour  1800000
                                if ((System.currentTimeMillis() - lastStanzaDelivery) <= Constants.thirtyMinutesInMili) {
                                    TTLog.v("Auto Complete", "Cache is still fresh, not old enough");
                                    TTLog.v("Auto Complete", "return null - skip");
                                    return null;
                                }
                            }
                        }
                        //END check

                        searchResultsCount = 0;
                        // The handler is given this task. The same handler type is reused for
                        // every continuation page that onServerSuccess requests.
                        tts.deliverStanza(outStanza, new IncomingIQResult_AccountSearch_DirectorySearch_Handler(tts, 30000, this));
                        // The timestamp is updated for every send, including searches with text,
                        // so a typed search also makes a later empty search count as fresh.
                        lastStanzaDelivery = System.currentTimeMillis();
                        TTLog.v("Auto Complete", "***********delivered stanza*********");
                    }
                }
        	}
			return null;
		}
		
		/**
		 * Reports a failure with a null argument, unless this task has been cancelled.
		 * onServerSuccess also calls it when any exception occurs.
		 */
		public void onServerFailure()
		{
			if (!isCancelled()) result.failure(null);
		}
		public void onServerSuccess(List<ConversationSummaryExt> inMatchingSolmeRoAccounts, 
				List<ConversationSummaryExt> inMatchingSolmeRoGroups,
				List<ConversationSummaryExt> inMatchingSolmeRoLists, OutgoingIQGet_AutoCompleteSearch outStanza, IncomingIQResult_AccountSearch inStanza)
		{
			try 
			{
                // On the first page the accumulators are created; later pages append to them.
                if (searchResultsCount == 0) {
                    saveMatchingSolmeRoAccounts = new ArrayList<ConversationSummaryExt>();
                    saveMatchingSolmeRoGroups = new ArrayList<ConversationSummaryExt>();
                    saveMatchingSolmeRoLists = new ArrayList<ConversationSummaryExt>();
                }
                int resultsInCurrentIteration = inMatchingSolmeRoAccounts.size() + inMatchingSolmeRoGroups.size() + inMatchingSolmeRoLists.size();
                // update overall results
                if (resultsInCurrentIteration > 0) {
                    saveMatchingSolmeRoAccounts.addAll(inMatchingSolmeRoAccounts);
                    saveMatchingSolmeRoGroups.addAll(inMatchingSolmeRoGroups);
                    saveMatchingSolmeRoLists.addAll(inMatchingSolmeRoLists);
                }
                searchResultsCount += resultsInCurrentIteration;
                //while fewer than 200 results were collected and this page was full (50 or more), request the next page
                if (searchResultsCount < 200 && resultsInCurrentIteration >= 50 && !isCancelled())
                {
                    // The same stanza is sent again with a new ID and the server's continuation.
                    // For example, pages of 50, 50, 50 and 50 reach a total of 200 and stop, while
                    // a page of 30 stops at once because it is not full.
                    outStanza.setId(XmppManager.getInstance().nextID());
                    outStanza.setContinuation(inStanza.getContinuation());
                    tts.deliverStanza(outStanza, new IncomingIQResult_AccountSearch_DirectorySearch_Handler(tts, 30000, this));
                    return;
                }
                // The remaining steps run only after the last page: they filter the accumulated
                // results and replace the network lists from doInBackground.
                matchingSolmeRoAccounts = new ArrayList<ConversationSummaryExt>(saveMatchingSolmeRoAccounts.size());
				for(ConversationSummaryExt c : saveMatchingSolmeRoAccounts)
				{
                    // The account's own token is compared with each entry so the user never
                    // appears in their own results.
                    boolean same = SharedPrefsManager.i().getMyAccountToken(tts).equals(c.getToken());
                    // Skip our own account and accounts without an org or in the consumer org
                    if(same || c.getOrgId() == null || c.getOrgId().equals(Constants.TT_CONSUMER_ORG_ID)) continue;
                    if(limitedToOrgID == null)
                    {
                        // Entries already present in the roster results are left out, so one
                        // contact does not show in two lists.
                        if(!matchingRosterAccounts.contains(c))
                        {
                            matchingSolmeRoAccounts.add(c);
                        }
                    }
                    else if(limitedToOrgID.equals(c.getOrgId()))
                    {
                        if(!matchingRosterAccounts.contains(c))
                        {
                            matchingSolmeRoAccounts.add(c);
                        }
					}
				}
				if (!isCancelled()) Collections.sort(matchingSolmeRoAccounts);
				
				// Groups and lists are filtered like accounts, by org and against the roster, but
				// without the own-account check.
				matchingSolmeRoGroups = new ArrayList<ConversationSummaryExt>(saveMatchingSolmeRoGroups.size());

				for(ConversationSummaryExt gr : saveMatchingSolmeRoGroups)
				{
                    if(gr.getOrgId() == null || gr.getOrgId().equals(Constants.TT_CONSUMER_ORG_ID)) continue;
                    if(limitedToOrgID == null)
                    {
                        if(!matchingRosterAccounts.contains(gr))
                        {
                            matchingSolmeRoGroups.add(gr);
                        }
                    }
                    else if(limitedToOrgID.equals(gr.getOrgId()))
                    {
                        if(!matchingRosterAccounts.contains(gr))
                        {
                            matchingSolmeRoGroups.add(gr);
                        }
					}
				}
				Collections.sort(matchingSolmeRoGroups);
				
				matchingSolmeRoLists = new ArrayList<ConversationSummaryExt>(saveMatchingSolmeRoLists.size());
				
				for(ConversationSummaryExt c : saveMatchingSolmeRoLists)
				{
                    if(c.getOrgId() == null || c.getOrgId().equals(Constants.TT_CONSUMER_ORG_ID)) continue;
                    if(limitedToOrgID == null)
                    {
                        if(!matchingRosterAccounts.contains(c))
                        {
                            matchingSolmeRoLists.add(c);
                        }
                    }
                    else if(limitedToOrgID.equals(c.getOrgId()))
                    {
                        if(!matchingRosterAccounts.contains(c))
                        {
                            matchingSolmeRoLists.add(c);
                        }
					}
				}
				Collections.sort(matchingSolmeRoLists);

                // update callback with network results
                if (!isCancelled()) {
                    result.success(matchingRosterAccounts, matchingSolmeRoAccounts, matchingSolmeRoGroups, matchingSolmeRoLists, matchingDeviceContacts, matchingSuggestedDeviceContacts, searchString);
                    // For an empty search, the stored rows are first all deleted and then
                    // rewritten from the new lists. The in-memory map only receives puts and is
                    // not cleared here.
                    if(searchString == null || searchString.isEmpty()) {
                        NetworkConversationSummaryDao networkCSDao;
                        new NetworkConversationSummaryDao(context).deleteAll();
                        for(ConversationSummaryExt matchingAccount: matchingSolmeRoAccounts){
                            networkCSDao = new NetworkConversationSummaryDao(context);
                            networkCSDao.save(matchingAccount);
                            cachedNetworkContacts.put(matchingAccount.getCompositeKey(), matchingAccount);
                        }
                        for(ConversationSummaryExt matchingGroup: matchingSolmeRoGroups){
                            networkCSDao = new NetworkConversationSummaryDao(context);
                            networkCSDao.save(matchingGroup);
                            cachedNetworkContacts.put(matchingGroup.getCompositeKey(), matchingGroup);
                        }
                        for(ConversationSummaryExt matchingList: matchingSolmeRoLists){
                            networkCSDao = new NetworkConversationSummaryDao(context);
                            networkCSDao.save(matchingList);
                            cachedNetworkContacts.put(matchingList.getCompositeKey(), matchingList);
                        }
                    }
                }
            }
			catch(Exception ex)
			{
                TTLog.v(ex);
                // Any exception, whether in paging, filtering or saving, is logged and turned into
                // a failure callback.
                onServerFailure();
            }
			finally {
                // Also runs on the paging return above. Both fields are therefore set after the
                // first page, and a new search will not cancel this task while it is still paging.
                // The reference is cleared only while it still points to this task.
                completedNetworkSearch = true;
                if (currentSearchTask == this) currentSearchTask = null;
            }
		}
        //returns cached network results for the org, loading them from the database if the memory cache has none;
        //null when no org or the consumer org is given
        private synchronized ArrayList<ConversationSummaryExt> retrieveCachedAutocompleteConversations(String limitedToOrgID){
            // Looks in the static map first and falls back to the database only if the map holds
            // no entry for this org.
            ArrayList<ConversationSummaryExt> returnList = new ArrayList<ConversationSummaryExt>();
            // A null org ID, or this fixed literal ID, yields null, and callers treat null as
            // having no cache.
            if(limitedToOrgID == null || limitedToOrgID.equals("UpM28mnfW65vJkbqEATtKvxm")) {
                return null;
            }
            if(cachedNetworkContacts != null){
                boolean foundMatch = false;
                Iterator entryIterator = cachedNetworkContacts.entrySet().iterator();
                while(entryIterator.hasNext()){
                    ConversationSummaryExt conversationSummaryExt;
                    Map.Entry pairs = (Map.Entry)entryIterator.next();
                    conversationSummaryExt = (ConversationSummaryExt) pairs.getValue();
                    // An empty org ID never matches, so it always goes on to the database load.
                    if (!limitedToOrgID.isEmpty() && limitedToOrgID.equals(conversationSummaryExt.getOrgId())) {
                        foundMatch = true;
                        returnList.add(conversationSummaryExt);
                    }
                }
                // Returns as soon as any memory entry matches, so database rows that are missing
                // from memory are not read in that case.
                if(foundMatch) return returnList;
            }
            // Every stored row is read, whatever its org, and each parsed row is put into the
            // memory map, so the next call for any org can be answered from memory.
            List<TTMainDao.DBRow> rows = new NetworkConversationSummaryDao(tts).getAllRows();
            for(TTMainDao.DBRow r: rows){
                if (r.superKey != null && r.json != null) {
                    // Each row becomes an account-type DTO keyed by its superKey, and its JSON is
                    // then applied to both the DTO and the wrapper.
                    ConversationSummaryDto csdto = new ConversationSummaryDto(r.superKey, null, ConversationSummaryDto.TYPE_ACCOUNT);
                    csdto.setRowId(r.id);
                    ConversationSummaryExt csext = new ConversationSummaryExt(csdto);
                    try {
                        JSONObject jsonObj = r.json;
                        csdto.fromJson(jsonObj);
                        csext.fromJson(jsonObj);
                        cachedNetworkContacts.put(csext.getCompositeKey(), csext);
                    } catch (Exception e) {
                        TTLog.v(e);
                    }
                    // A row whose JSON fails to parse is logged but can still be returned if its
                    // org ID matches; it is simply not put in the memory map.
                    if (limitedToOrgID != null && limitedToOrgID.equals(csext.getOrgId())) returnList.add(csext);
                }
            }
            return returnList;
        }
	}
}
