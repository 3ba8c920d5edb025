/*
 * Shows the members of one group conversation, picked by the conversation token passed as an
 * intent extra. onCreate only turns that token into a key. The list is loaded later:
 * onServiceReady and every message data store change run updateAdapter on the UI thread.
 * updateAdapter looks up the group, resolves each member token to an account, and fills a sorted
 * adapter. It then rebuilds the menu so the add-members item can be hidden for public groups. Each
 * row can show a leave button, and the add-members item opens a recipient picker carrying a
 * workflow.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Registers itself as the list's item-selection listener, though only the adapter null check runs
 * on selection.
 */
public class ViewGroupMembersActivity extends TigerActivity implements AdapterView.OnItemSelectedListener {
	public static final String EXTRA_CONVERSATION_TOKEN = "EXTRA_CONVERSATION_TOKEN";
	
	private Context context = null;
	ViewMembersListAdapter membersAdapter = null;
	private ConversationSuperKey conversationKey = null;
	private GroupEntityExt groupConversation = null;
	private ListView groupMembersListView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_group_members);
		
		groupMembersListView = (ListView) findViewById(R.id.view_group_members_list);
		groupMembersListView.setOnItemSelectedListener(this);
		
		context = getApplicationContext();

		// The key is built once here and reused for the group lookup, the add-members workflow and
		// the leave call.
		conversationKey = new ConversationSuperKey(getIntent().getStringExtra(EXTRA_CONVERSATION_TOKEN));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_view_group_members, menu);
		// groupConversation stays null until updateAdapter has run, so the first menu build keeps
		// the add item; the supportInvalidateOptionsMenu call in updateAdapter rebuilds the menu
		// with the group known.
		if (groupConversation != null && groupConversation.isPublicGroup()) {
			menu.removeItem(R.id.menu_add_members);
		}
		return true;
	}

	private void updateAdapter() {
		// If no group matches the key, nothing below runs and the current adapter and title stay
		// as they are.
		groupConversation = solmeRoService.getRosterManager().getGroupConversationBySuperkey(conversationKey);
		if (groupConversation != null) {
			if (groupConversation.getDisplayNameOrAlternate() != null) {
				ActionBar ab = getSupportActionBar();
				ab.setTitle(groupConversation.getDisplayNameOrAlternate());
			}
			ArrayList<AccountEntityExt> accountList = new ArrayList<AccountEntityExt>();
			
			// A null member list gives an empty adapter, and tokens that resolve to no account are
			// skipped, so the row count can be lower than the member count.
			LinkedList<String> members = groupConversation.getGroupMembers();
			if (members != null) {
				for (String member : members) {
					AccountEntityExt memberAccExt = solmeRoService.getRosterManager().getGroupMemberFromToken(member);
					if (memberAccExt != null) {
						// Each resolved account is stamped with the group's org ID before it is
						// shown.
						memberAccExt.setOrg(groupConversation.getGroupOrgID());
						accountList.add(memberAccExt);
						TTLog.v("member name="+memberAccExt.getDisplayNameOrAlternate());
					}
				}
			}
			// A new adapter replaces the old one on every refresh instead of updating it in place.
			membersAdapter = new ViewMembersListAdapter(context, R.layout.group_members_list_row, accountList);
			groupMembersListView.setAdapter(membersAdapter);
			supportInvalidateOptionsMenu();
		}
	}
	
	@Override
	public void onServiceReady(){
		super.onServiceReady();
		if (solmeRoService.isReady()) {
			this.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					updateAdapter();
				}});
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActionBar ab = getSupportActionBar();
		// Sets the generic title; updateAdapter replaces it with the group's name when one is
		// available.
		ab.setTitle(R.string.view_group_members_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemID = item.getItemId();
		if (itemID == android.R.id.home) {
			onBackPressed();
		}
		// Not an else branch, so both ids are checked; the handler returns false for every item.
		if (itemID == R.id.menu_add_members) {
			try {
				SolmeRoWorkflow solmeRoWorkflow = new SolmeRoWorkflow();
				Recipient groupRecipient = new Recipient(conversationKey);
				// The "ADD_GROUP_MEMBERS" command and the group recipient tell the picker which
				// group the chosen people join. The org extra limits the picker to the
				// conversation's organisation.
				solmeRoWorkflow.setFlowCommand("ADD_GROUP_MEMBERS");
				solmeRoWorkflow.addRecipient(groupRecipient);
				
				Intent i = new Intent(this, SelectRecipientsActivity.class);
				i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, conversationKey.getOrg());
				i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
				i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);	
		    }
			catch (Exception e) { 
				TTLog.v(e.toString());
			}
		}
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (membersAdapter != null) {
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	private class ViewMembersListAdapter extends ArrayAdapter<AccountEntityExt> {
		
		private List<AccountEntityExt> items;
		private Context thisContext;
		private LayoutInflater layoutInflator;
		
		public ViewMembersListAdapter(Context context, int textViewResourceId,List<AccountEntityExt> items) {
			super(context, textViewResourceId, items);
			this.items = items;
			// Sorts the caller's list in place by AccountEntityExt's natural order. super holds
			// the same list reference, so the adapter's positions follow the sorted order.
			Collections.sort(this.items);
			
			thisContext = context;
			layoutInflator = (LayoutInflater)thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Recycled row views are reused, which is why every field below is set again for each
			// position.
			if (v == null) {
			    v = layoutInflator.inflate(R.layout.group_members_list_row, parent, false);
			}
			AccountEntityExt account = items.get(position);
			if (account != null) {
				
				final Button removeUserButton = (Button) v.findViewById(R.id.group_members_remove_button);
				removeUserButton.setBackgroundResource(R.drawable.red_button);

				TextView memberName = (TextView) v.findViewById(R.id.group_members_name_display_name_text);
				ImageView memberAvatar = (ImageView) v.findViewById(R.id.group_members_avatar);
				
				if(account.getAvatarUrl()!=null){
					ImageLoaderFactory.loadAvatarIntoView(account.getAvatarUrl(), memberAvatar);
				} else {
					ImageLoaderFactory.loadAvatarIntoView(null, memberAvatar);
				}
				if (account.getDisplayNameOrAlternate() != null) {
					memberName.setText(account.getDisplayNameOrAlternate());
				} else {
					// Clearing the name keeps a recycled row from showing the previous account's
					// name.
					memberName.setText("");
				}
				// Only the current user's own row offers leaving the group
				if(account.getToken().equals(SharedPrefsManager.i().getMyAccountToken(ViewGroupMembersActivity.this))) {
					removeUserButton.setVisibility(View.VISIBLE);
				}
				else {
					removeUserButton.setVisibility(View.GONE);
				}
				// A listener is set even on rows whose button is hidden; it calls leaveGroup with
				// this conversation's token and org, not with the row's account.
				removeUserButton.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						solmeRoService.getRosterManager().leaveGroup(conversationKey.getToken(), conversationKey.getOrg());
						Toast.makeText(context, getText(R.string.view_group_members_leave_success), Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(ViewGroupMembersActivity.this, NewInboxActivity.class);
						// If an inbox instance is already on the back stack, CLEAR_TOP closes the
						// activities above it, including this one.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}});
			}
			return v;
		}
	}

	@Override
	public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) {
		this.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Any non-null change reloads the whole list, whatever the change was about.
				if(change != null){
					updateAdapter();
				}
			}});
	}
}
