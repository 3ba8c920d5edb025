/*
 * Shows a public group's name, avatar and members without saving them, and lets the user join the
 * group from the options menu. onCreate parses the intent's conversation token into groupSuperKey,
 * and every later step uses that key. When the service is ready, updateAdapter requests the member
 * fetch with this activity as listener and installs an empty list adapter. The listener callbacks
 * then add each member and fill the header, and they keep the name and avatar for later use.
 * Joining sends a group-update stanza that adds the user's own token. On success it opens
 * NewConversationActivity aimed at the group and closes this screen.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_GroupUpdate;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the roster fetch listener, so members and cached group details arrive through the
 * callbacks below; each callback posts its view work through runOnUiThread.
 */
public class JoinPublicGroupActivity extends TigerActivity implements RosterManager.FetchAccountDetailsListener {
    /**
     * Intent extra holding the composite conversation token that onCreate parses; the launching
     * intent must supply it, because every fetch and the join use the parsed key.
     */
    public final static String EXTRA_CONVERSATION_TOKEN = "EXTRA_CONVERSATION_TOKEN";

    private ConversationSuperKey groupSuperKey = null;

    private ListView groupMembersListView = null;
    private ViewMembersListAdapter membersAdapter = null;

    private Context context = null;

    /**
     * Set only by cachedConversationUpdate and copied onto the group recipient when a join
     * succeeds; stays null if the group has no avatar URL or details never arrived.
     */
    private String groupAvatarURL = null;

    private String groupName = null;

    /**
     * Counts success callbacks, not list rows; onResume sets it back to zero and
     * addGroupMemberToUI raises it by one each time.
     */
    private int totalGroupMembers = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_public_group);
        groupMembersListView = (ListView) this.findViewById(R.id.join_group_members_list);
        context = getApplicationContext();
        String conversationCompositeToken = getIntent().getStringExtra(EXTRA_CONVERSATION_TOKEN);
        // The parsed key supplies both the group token and the organization used by the member
        // fetch, the join stanza and each member account.
        groupSuperKey = new ConversationSuperKey(conversationCompositeToken);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate menu for this activity
        getMenuInflater().inflate(R.menu.activity_join_public_group, menu);
        return true;
    }


    private void updateAdapter() {
        // The fetch is requested before the adapter exists, and addGroupMemberToUI checks
        // membersAdapter for null. An account delivered before the assignment below is counted but
        // gets no row.
        solmeRoService.getRosterManager().groupFetchMembersWithoutPersisting(groupSuperKey, this);
        membersAdapter = new ViewMembersListAdapter(context, R.layout.group_members_list_row, new ArrayList<AccountEntityExt>());
        groupMembersListView.setAdapter(membersAdapter);
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // Only a ready service gets the fetch; the work goes to the UI thread because
        // updateAdapter sets the list view's adapter.
        if (solmeRoService.isReady()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateAdapter();
                }
            });
        }
    }


    /**
     * A null key or a missing service makes this return without sending anything. Otherwise the
     * stanza names the group by token and organization and adds exactly one member: the current
     * user.
     */
    private void joinGroup(final ConversationSuperKey groupKey) {
        if (groupKey == null) {
            return;
        }
        if (solmeRoService != null) {
            OutgoingIQSet_GroupUpdate outStanza = new OutgoingIQSet_GroupUpdate();
            outStanza.setToken(groupKey.getToken());
            outStanza.setOrganization_id(groupKey.getOrg());
            //Add self to the group's members
            ArrayList<String> addMembers = new ArrayList<String>();
            UserSettingsManager.getInstance();
            // The user's own account token is rebuilt as a key under the group's organization, and
            // the token read back through Recipient is what goes into the add list.
            String myToken = SharedPrefsManager.i().getMyAccountToken(this);
            ConversationSuperKey mySuperKey = new ConversationSuperKey(groupKey.getOrg(), myToken);
            Recipient recipient = new Recipient(mySuperKey);
            String selfToken = recipient.getSuperToken().getToken();
            addMembers.add(selfToken);
            outStanza.setAddMembers(addMembers);
            // Only success leaves the screen; the callbacks below run when the server answers or
            // the request expires.
            solmeRoService.deliverStanza(outStanza, new ActionResult_StanzaHandler(10000) {
                @Override
                public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
                    TTLog.v("JOINGROUP: Success joining group");
                    SolmeRoWorkflow workFlow = new SolmeRoWorkflow("SEND_MESSAGE");
                    //here we need to use the parsed groupSuperKey to create a new group recipient for
                    //the workflow object
                    Recipient groupRecipient = new Recipient(groupKey);
                    // These values come from cachedConversationUpdate; if it never ran, the
                    // recipient carries a null name and avatar.
                    groupRecipient.setDisplayName(groupName);
                    groupRecipient.setAvatarUrl(groupAvatarURL);
                    workFlow.addRecipient(groupRecipient);
                    Intent i = new Intent(JoinPublicGroupActivity.this, NewConversationActivity.class);
                    i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workFlow);
                    // CLEAR_TOP together with finish() keeps this join screen from staying under
                    // the new conversation.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    JoinPublicGroupActivity.this.startActivity(i);
                    JoinPublicGroupActivity.this.finish();
                }

                @Override
                public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
                    // Failure and timeout only log, so the user stays here and can tap join again,
                    // which sends a fresh stanza.
                    TTLog.v("JOINGROUP: There was an error joining the group");
                }

                @Override
                public void onTimeout(OutgoingStanza outgoing) {
                    TTLog.v("JOINGROUP: There was an error joining the group");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time the screen returns, before any new member callbacks raise the count
        // again.
        totalGroupMembers = 0;
        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.join_group_title);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(false);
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
        } else if (itemID == R.id.menu_join_group) {
            joinGroup(groupSuperKey);
        }
        // Returns false after handling either item, as well as for any other item.
        return false;
    }

    @Override
    public void accountRetrievalSuccess(final AccountEntityExt account) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addGroupMemberToUI(account);
            }
        });
    }

    private void addGroupMemberToUI(AccountEntityExt account)
    {
        // The count rises even for a null account. Three callbacks where one account is null show
        // "3" in the header but only two rows.
        totalGroupMembers++;
        if (membersAdapter != null && account != null)
        {
            // Each member is tagged with the group's organization before it is shown.
            account.setOrg(groupSuperKey.getOrg());
            membersAdapter.add(account);
            membersAdapter.notifyDataSetChanged();
        }

        TextView groupMembersCount = (TextView) findViewById(R.id.join_group_details_member_count);
        groupMembersCount.setText(getString(R.string.join_group_member_count, totalGroupMembers));
    }

    @Override
    public void cachedConversationUpdate(final GroupEntityDto groupConversation) {
        // A null avatar URL skips only the avatar; the group name is still shown and stored.
        if (groupConversation != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread. The name is always stored and shown, while the avatar
                    // view and groupAvatarURL change only when a URL is present.
                    ImageView detailsAvatar = (ImageView) JoinPublicGroupActivity.this.findViewById(R.id.join_group_details_avatar);
                    TextView detailsName = (TextView) JoinPublicGroupActivity.this.findViewById(R.id.join_group_details_name);
                    groupName = groupConversation.getName();
                    if (groupConversation.getAvatarUrl() != null) {
                        groupAvatarURL = groupConversation.getAvatarUrl();
                        ImageLoaderFactory.loadAvatarIntoView(groupAvatarURL, detailsAvatar);
                    }
                    detailsName.setText(groupConversation.getName());
                }
            });
        }
    }


    @Override
    public void accountRetrievalFailure(String reason) {
    }


    /**
     * Row adapter for the read-only member list. ArrayAdapter.add appends to the same list passed
     * to super, so items.get sees members added after construction.
     */
    private class ViewMembersListAdapter extends ArrayAdapter<AccountEntityExt> {
        private List<AccountEntityExt> items = null;

        private LayoutInflater layoutInflator = null;

        private Context thisContext = null;

        public ViewMembersListAdapter(Context context, int textViewResourceId, List<AccountEntityExt> items) {
            super(context, textViewResourceId, items);
            this.items = items;
            // Sorting happens only here, while the list passed in by updateAdapter is still empty;
            // members added later stay in arrival order.
            Collections.sort(this.items);
            this.thisContext = context;
            this.layoutInflator = (LayoutInflater) this.thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = layoutInflator.inflate(R.layout.group_members_list_row, parent, false);
            }

            final AccountEntityExt account = items.get(position);
            if (account != null) {
                Button removeUserButton = (Button) v.findViewById(R.id.group_members_remove_button);
                TextView memberName = (TextView) v.findViewById(R.id.group_members_name_display_name_text);
                ImageView memberAvatar = (ImageView) v.findViewById(R.id.group_members_avatar);
                // Members cannot be removed from this screen, so the shared row layout's remove
                // button is hidden.
                removeUserButton.setVisibility(View.GONE);
                if (account.getAvatarUrl() != null) {
                    ImageLoaderFactory.loadGroupAvatarIntoView(account.getAvatarUrl(), memberAvatar);
                } else {
                    // Rows are recycled through convertView, so a missing avatar or name is
                    // cleared here; otherwise the row would keep the previous member's picture or
                    // text.
                    memberAvatar.setImageDrawable(null);
                }
                if (account.getDisplayNameOrAlternate() != null) {
                    memberName.setText(account.getDisplayNameOrAlternate());
                } else {
                    memberName.setText("");
                }
            }
            return v;
        }
    }


}
