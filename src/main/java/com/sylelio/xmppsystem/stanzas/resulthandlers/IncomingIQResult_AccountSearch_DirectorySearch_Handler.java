/*
 * Collects directory search results into contact, group and list collections and reports them to
 * the search task that started the request. Each category from the reply is filtered into its own
 * list. A shared key set skips duplicates, and contacts and lists matching the user's own token
 * are dropped. The three lists are sorted before the search task gets them. Timeout and failure
 * both report a server failure to the same task.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.servicelets.SearchServiceLet;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSearch;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AutoCompleteSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IncomingIQResult_AccountSearch_DirectorySearch_Handler extends ActionResult_StanzaHandler
{
	/**
	 * Composite keys already accepted in any category; one shared set means a key taken as a
	 * contact is skipped if it also appears as a group or list.
	 */
	public Set<String> foundSolmeRoFriendTokens = new HashSet<String>();
	/**
	 * These lists live on the handler instance, so results accumulate if onSuccess runs more than
	 * once on the same handler.
	 */
	public List<ConversationSummaryExt> foundSolmeRoFriends = new ArrayList<ConversationSummaryExt>();
	public List<ConversationSummaryExt> foundSolmeRoLists = new ArrayList<ConversationSummaryExt>();
	public List<ConversationSummaryExt> foundSolmeRoGroups = new ArrayList<ConversationSummaryExt>();
	
	public IncomingIQResult_AccountSearch_DirectorySearch_Handler(SolmeRoService tts, long timeoutMillis,SearchServiceLet.SearchTask searchTask )
	{
		super(timeoutMillis );
		super.setTts(tts);
		this.searchTask = searchTask;
	}
	/**
	 * Receives every outcome; it must be non-null, since all three callbacks call it directly.
	 */
	SearchServiceLet.SearchTask searchTask=null;
	
	@Override
	public void onSuccess(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		OutgoingIQGet_AutoCompleteSearch oas = (OutgoingIQGet_AutoCompleteSearch) outgoingStanza;

		IncomingIQResult_AccountSearch ias= (IncomingIQResult_AccountSearch)incomingStanza;
		// Each getter may return null or an empty list; both cases are logged and skip that
		// category.
		List<ConversationSummaryExt> contacts = ias.getCompleteAccounts();
		List<ConversationSummaryExt> groups = ias.getCompleteGroups();
		List<ConversationSummaryExt> lists = ias.getCompleteLists();

		if(contacts !=null && contacts.size()>0)
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH   friends.length:"+contacts.size());
			for(int i=0;i<contacts.size();i++)
			{
				// A failure building the key or reading the account token is logged, and only that
				// entry is skipped; the loop goes on.
				try
				{
					ConversationSummaryExt f = contacts.get(i);
					ConversationSuperKey accountSuperKey = new ConversationSuperKey(f.getCompositeKey());
					// skip duplicates and the user's own account
					boolean isDupe = foundSolmeRoFriendTokens.contains(f.getCompositeKey());

					boolean isInRoster = false;
					// Compares the token part of the entry's key with the user's own account
					// token; e.g. contacts [A, A, self] leave only A in foundSolmeRoFriends.
					boolean isMe = tts.getMyAccountToken().equals(accountSuperKey.getToken() );
					if(!isDupe && !isInRoster && !isMe)
					{
						foundSolmeRoFriendTokens.add(f.getCompositeKey());
						foundSolmeRoFriends.add(f);
					}
				}
				catch(Exception ex)
				{
					TTLog.v(ex);
				}
			}
		}
		else
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH no friends.  :(");
		}
		if(groups !=null && groups.size()>0)
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH   groups.length:"+groups.size());
			for(int i=0;i<groups.size();i++)
			{
				ConversationSummaryExt g = groups.get(i);
				ConversationSuperKey accountSuperKey = new ConversationSuperKey(g.getCompositeKey());

				boolean isDupe = foundSolmeRoFriendTokens.contains(g.getCompositeKey());

				boolean isInRoster = false;


				// Groups are checked for duplicates only, not against the user's own token.
				if(!isDupe && !isInRoster)
				{
					foundSolmeRoFriendTokens.add(g.getCompositeKey());
					foundSolmeRoGroups.add(g);
				}				}
		}
		else
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH no groups.  :(");
		}
		if(lists !=null && lists.size()>0)
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH   lists.length:"+lists.size());
			for(int i=0;i<lists.size();i++)
			{
				ConversationSummaryExt l = lists.get(i);
				ConversationSuperKey accountSuperKey = new ConversationSuperKey(l.getCompositeKey());
			
				boolean isDupe = foundSolmeRoFriendTokens.contains(l.getCompositeKey());
				
				boolean isInRoster = false;
					
				// Same self-check as for contacts, so the user's own list entry is excluded.
				boolean isMe = tts.getMyAccountToken().equals(accountSuperKey.getToken() );
				if(!isDupe && !isInRoster && !isMe)
				{
					foundSolmeRoFriendTokens.add(l.getCompositeKey());
					foundSolmeRoLists.add(l);
				}
			}
		}
		else
		{
			TTLog.v("SEARCH FindFriendsFromContacts SERVER CALLED US BACK WITH no lists.  :(");
		}
	
		// Sorting uses the natural ordering of ConversationSummaryExt and runs after all three
		// categories are filled.
		Collections.sort(foundSolmeRoFriends);
		Collections.sort(foundSolmeRoGroups);
		Collections.sort(foundSolmeRoLists);
		// The original request and reply are passed along with the filtered lists.
		searchTask.onServerSuccess(foundSolmeRoFriends, foundSolmeRoGroups,foundSolmeRoLists, oas,ias);
	}
		
	@Override
	public void onTimeout(OutgoingStanza outgoingStanza)
	{
		// A timeout is reported the same way as a failure reply, so the search task cannot tell
		// them apart.
		searchTask.onServerFailure();
		
	}
	public void onFaliure(OutgoingStanza outgoingStanza, IncomingStanza incomingStanza)
	{
		searchTask.onServerFailure();

	}
}
