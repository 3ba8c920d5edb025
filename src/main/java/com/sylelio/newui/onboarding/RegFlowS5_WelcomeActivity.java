/*
 * Shows the accounts returned by a login check as a tappable list and routes the user onward based
 * on the tapped account. onCreate turns the class A, B and E users from onboardingFlow into
 * ListItem rows and collects them in BusinessLogic.itemsList in that order. It then preselects the
 * first row as the current account. Rows are drawn only when the service reports ready or a
 * message data store change arrives; either event makes updateAdapter rebuild them through
 * S5ListAdapter, which sorts itemsList in place. Tapping a row stores its id and user in
 * onboardingFlow, then opens password entry for a login-ready account, otherwise the create
 * password screen.
 */
package com.sylelio.newui.onboarding;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newui.ImageLoaderFactory;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegFlowS5_WelcomeActivity extends OnboardingActivityParent {

	/**
	 * Application context, set in onCreate; it is used to build the adapter and to reach the
	 * package manager.
	 */
	private Context context = null;
	private S5ListAdapter s5ListAdapter = null;

	/**
	 * Container the rows are added to directly; rows are views built by the adapter, not shown
	 * through a ListView.
	 */
	private LinearLayout  s5LinearLayout = null;
	private TextView contactSupportButton = null;
	private TextView switchAccountButton = null;

	/**
	 * The list items for the list view adapter.
	 */
	ArrayList<ListItem> listItemsA = new ArrayList<RegFlowS5_WelcomeActivity.ListItem>();
	/**
	 * Each list receives the rows for one user class; they are merged into businessLogic.itemsList
	 * in A, B, E order.
	 */
	ArrayList<ListItem> listItemsB = new ArrayList<RegFlowS5_WelcomeActivity.ListItem>();
	ArrayList<ListItem> listItemsE = new ArrayList<RegFlowS5_WelcomeActivity.ListItem>();

	/**
	 * Holds the merged row list that the adapter, the default selection and the row click handlers
	 * all index into.
	 */
	private BusinessLogic businessLogic = new BusinessLogic();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regflow_s5_welcome);

		TTLog.v("TTREG", "=============================================55");
		TTLog.v("TTREG", "S5 onCreate");


		context = getApplicationContext();
		setupActionBar();

		// prepare items in list
		for (IncomingRest_LoginCheck.User user : onboardingFlow.getClassAUsers()) {
			LoginCheckProcessor.fetchS5Items(user, listItemsA, true);
		}

		for (IncomingRest_LoginCheck.User user : onboardingFlow.getClassBUsers()) {
			LoginCheckProcessor.fetchS5Items(user, listItemsB, false);
		}

		for (IncomingRest_LoginCheck.User user : onboardingFlow.getClassEUsers()) {
			LoginCheckProcessor.fetchS5Items(user, listItemsE, true);
		}

		// processLoginCheckServerResponse clears itemsList first, so it must run before the two
		// append calls; running it after them would drop the class B and E rows.
		businessLogic.processLoginCheckServerResponse(listItemsA);
		businessLogic.appendLoginCheckServerResponse(listItemsB);
		businessLogic.appendLoginCheckServerResponse(listItemsE);

		// Select the first element by default
		if (businessLogic.itemsList != null && businessLogic.itemsList.size() > 0) {
			String itemid = businessLogic.itemsList.get(0).getItemId();
			boolean isReadyLogin = businessLogic.itemsList.get(0).isLoginReady();
			onboardingFlow.setAccId(itemid);
			onboardingFlow.setSelectedUser(businessLogic.itemsList.get(0).getUser());
		}

		s5LinearLayout = (LinearLayout) findViewById(R.id.fremium_onboard_item_linear_layout);

		// Activate the other account button
		switchAccountButton = (Button) findViewById(R.id.regflow_welcome_switch_account_button);
		// Clears the current account and user before moving to the S4 screen, so no selection made
		// here carries over.
		switchAccountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Mixpanel
				MixpanelManager.setUseOtherAccountButtonPressed(true);
				MixpanelManager.setPreviousWelcomeScreen("S5 Multiple Accounts");

				onboardingFlow.setAccId("");
				onboardingFlow.setSelectedUser(null);

				// go to the S4 welcome screen
				startNextActivity(RegFlowS5_WelcomeActivity.this, welcomeActivityS4);
			}
		});


		// Activate the support button
		contactSupportButton = (Button) findViewById(R.id.regflow_welcome_support_button);
		contactSupportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

                launchHelpActivity();
			}
		});
		// Set custom font for all views except the action bar
		setupTypeface(findViewById(R.id.regflow_s5_welcome_root));
	}

	/*
	*  Set up the action bar
	 */
	private void setupActionBar() {
		// Also called from onResume, so the bar is hidden again after returning from another
		// screen.
		ActionBar ab = getSupportActionBar();
		ab.hide();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	
	/**
	 * Rebuilds every row from scratch: it clears the container and makes a new adapter over
	 * itemsList, which sorts that list. It then builds each row with getView and adds it at its
	 * own index. Because the sort happens before any row is built, row i and itemsList.get(i) are
	 * the same item, which the click handlers rely on.
	 */
	private void updateAdapter() {

		s5LinearLayout.removeAllViews();

		s5ListAdapter = new S5ListAdapter(context, R.layout.signup_items_list_row_chk,
				businessLogic.itemsList);


		for (int i=0; i<s5ListAdapter.getCount(); i++) {

			// build the row view
			View item = s5ListAdapter.getView(i, null, null);

			// click listener
			final int listNum = i;
			// The handler reads itemsList by the captured index at click time, so it acts on
			// whatever item is at that position when tapped.
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//Handle Clicks....
					if (s5ListAdapter != null) {
						String itemid = businessLogic.itemsList.get(listNum).getItemId();
						boolean isReadyLogin = businessLogic.itemsList.get(listNum).isLoginReady();

						onboardingFlow.setAccId(itemid);
						onboardingFlow.setSelectedUser(businessLogic.itemsList.get(listNum).getUser());

						// Login-ready accounts go to the password entry screen; all others go to
						// the screen for creating a password.
						if(isReadyLogin){
							startNextActivity(RegFlowS5_WelcomeActivity.this, enterPasswordS6);
						}
						else{
							startNextActivity(RegFlowS5_WelcomeActivity.this, createPasswordActivityS7);
						}

					}
				}
			});

			// insert item into linear layout
			s5LinearLayout.addView(item, i);
		}

		// We need to inform the action bar with invalidate that we might have a different menu.
		supportInvalidateOptionsMenu();
		
		s5ListAdapter.notifyDataSetInvalidated();

	}
	
	
	@Override
	public void onServiceReady() {
		super.onServiceReady();
		
		// Row building touches views, so it is posted to the UI thread; nothing is drawn while the
		// service is not ready.
		if (solmeRoService.isReady()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// update the account list
					updateAdapter();
				}
			});
		}
	}
	
	
	@Override
	protected void onResume() {	
		super.onResume();
		
		// Setup the action bar
		setupActionBar();
	}


	@Override
	public void onBackPressed() {
		
	    super.onBackPressed();
	    
	    // Overriding pending transition's animation for Back navigation
	    overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Detect the action bar home button click
	    if (item.getItemId() == android.R.id.home) {

	    }
		return false;
	}
	
	/**
	 * Message data store change handler
	 * @param change
	 */
	@Override
	public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) {
		// Any non-null change rebuilds the whole list; a null change is ignored.
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				if(change!=null)
					updateAdapter();
			}
		});		
	}
	

	// item factories

	public static ListItem makeEMailItem(String emailId, boolean isChecked, String logoURL,
                                         boolean isLoginReady, IncomingRest_LoginCheck.User user) {
		// With username null and a non-empty email, the constructor marks this as an email item
		// and getItemId returns the email.
		return new ListItem(null, emailId, null, isChecked, logoURL, isLoginReady, user);
	}

	public static ListItem makePhoneItem(String phonenum, boolean isChecked, String logoURL,
                                         boolean isLoginReady, IncomingRest_LoginCheck.User user) {
		return new ListItem(null, null, phonenum, isChecked, logoURL,
                isLoginReady, user);
	}

	/**
	 * Builds a username row that also carries the user's first email and first phone, each left
	 * null when the user has none. An empty username makes the constructor fall back to the email,
	 * then the phone, as the item kind.
	 */
	public static ListItem makeUsernameItem(String username, boolean isChecked, String logoURL,
                                            boolean isLoginReady, IncomingRest_LoginCheck.User user) {

		String emailstr = null;
		String phonenumstr = null;

		// Reads only the first element, then stops.
		for (IncomingRest_LoginCheck.Email email : user.getEmails()) {
			emailstr = email.getEmailAddress();
			break;
		}

		for (IncomingRest_LoginCheck.Phone phone : user.getPhones()) {
			phonenumstr = phone.getNumber();
			break;
		}

		return new ListItem(username, emailstr, phonenumstr, isChecked, logoURL, isLoginReady, user);
	}



	/**
	* Launch the app support activity
	*/
	private void launchHelpActivity() {
		Intent intent = new Intent(this, RegFlow_HelpActivity.class);
		// CLEAR_TOP brings back an existing help activity in the task by clearing the ones above
		// it; the transition override must follow startActivity to apply to this launch.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);

		overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);

	}

	// Custom list adapter for the S5 activity
	private class S5ListAdapter extends ArrayAdapter<ListItem> {

		LayoutInflater layoutInflator = null;
		private Context thisContext = null;
		private List<ListItem> items = null;
		private int layoutResourceId = -1;



		/**
		 * Sorts the given list in place, so businessLogic.itemsList itself is reordered by
		 * getItemId.
		 */
		public S5ListAdapter(Context context, int layoutResourceId,
				List<ListItem> items) {
			super(context, layoutResourceId, items);
			this.items = items;
			this.layoutResourceId = layoutResourceId;
			this.thisContext = context;
			Collections.sort(this.items);

			layoutInflator = (LayoutInflater) thisContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		/**
		 * Caches the row's child views in the row tag so a reused row skips the findViewById
		 * lookups.
		 */
		public class ViewHolder {

			ImageView item_sel;
			ImageView item_icon;
			TextView item_id;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;

			ViewHolder holder;
			// A row is inflated only when none is passed in for reuse; updateAdapter always passes
			// null, so every row is new.
			if (row == null) {
				row = layoutInflator.inflate(R.layout.signup_items_list_row_sel, parent, false);
				holder = new ViewHolder();
				holder.item_icon = (ImageView) row.findViewById(R.id.item_icon);
				holder.item_id = (TextView) row.findViewById(R.id.item_id);
				holder.item_id.setTypeface(robotoRegular);

				holder.item_sel = (ImageView) row.findViewById(R.id.item_id_sel);

				row.setTag(holder);
			} else
				holder = (ViewHolder) row.getTag();

			ListItem listItem = items.get(position);

			holder.item_id.setVisibility(View.VISIBLE);
			holder.item_id.setText(listItem.getItemId());

			holder.item_icon.setVisibility(View.VISIBLE);

			// The icon follows the kind flag set in the constructor; an item with no kind keeps
			// the icon from the inflated layout.
			if (listItem.isUserItem()) {
				holder.item_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_username));
			} else if (listItem.isEMailItem() ) {
				holder.item_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_email));
			} else if (listItem.isPhoneItem()) {
				holder.item_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_phone));
			}

			holder.item_id.setTextSize(16);
			holder.item_id.setMaxLines(1);

			// A logo URL loads an image into the same view, replacing the kind icon.
			if (listItem.getLogoUrl() != null) {
				ImageLoaderFactory.loadGroupAvatarIntoView(listItem.getLogoUrl(), holder.item_icon);
			}

			return row;
		}
	}

	/**
	 * Finds the authenticator whose type equals the account's type and loads its icon from that
	 * authenticator's package; returns null when none matches.
	 */
	private Drawable getIconForAccount(Account account, AccountManager accountManager) {
		Drawable accountIcon = null;
		AuthenticatorDescription[] descriptions = accountManager.getAuthenticatorTypes();
		for (AuthenticatorDescription description : descriptions) {
			if (description.type.equals(account.type)) {
				PackageManager pm = context.getPackageManager();
				accountIcon = pm.getDrawable(description.packageName, description.iconId, null);
				break;
			}
		}
		return accountIcon;
	}

	/**
	 * One selectable account row, keyed by username, email or phone. At most one kind flag is set,
	 * with precedence username, then email, then phone. compareTo orders items by getItemId
	 * through TTUtil.nullSafeCompareToIgnoreCase.
	 */
	public static class ListItem implements Comparable<ListItem> {

		private boolean isEMailItem = false;
		private boolean isPhoneItem = false;
		private boolean isUserItem = false;

		private String emailId = "";
		private String phonenum = "";
		private String username = "";
		private boolean isChecked = false;

		private String logoUrl = null;

		private boolean isLoginReady = false; // if true, go for a password, else go to S7 to create one.
		private IncomingRest_LoginCheck.User user = null;

		ListItem(String username, String emailId, String phonenum, boolean isChecked, String logoURL,
                 boolean isLoginReady, IncomingRest_LoginCheck.User user) {

			this.username = username;
			this.emailId = emailId;
			this.phonenum = phonenum;
			this.isChecked = isChecked;
			this.logoUrl = logoURL;
			this.isLoginReady = isLoginReady;
			this.user = user;

			if (!TTUtil.isEmpty(username)) {
                isUserItem = true;
            } else if (!TTUtil.isEmpty(emailId)) {
				isEMailItem = true;
			} else if (!TTUtil.isEmpty(phonenum)) {
				isPhoneItem = true;
			}
		}

		public String getItemId() {
			// Username is the fallback, so an item with no kind flag returns its username, which
			// may be null.
			return isEMailItem ? emailId : (isPhoneItem ? phonenum : username);
		}

		public boolean isEMailItem() {
			return isEMailItem;
		}

		public boolean isPhoneItem() {
			return isPhoneItem;
		}

		public boolean isUserItem() {
			return isUserItem;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public String getLogoUrl() {
			return logoUrl;
		}

		public void setLogoUrl(String logoURL) {
			this.logoUrl = logoURL;
		}

		public boolean isLoginReady() {
			return isLoginReady;
		}

		public void setLoginReady(boolean isLoginReady) {
			this.isLoginReady = isLoginReady;
		}

		public IncomingRest_LoginCheck.User getUser() {
			return user;
		}

		@Override
		public int compareTo(ListItem another) {
			return TTUtil.nullSafeCompareToIgnoreCase(getItemId(),
					another.getItemId());
		}
	}


	/**
	 * Merges the per-class row lists into the single itemsList that the adapter displays.
	 */
	class BusinessLogic {

		private ArrayList <ListItem> itemsList = new ArrayList<>();

		void fetchDataAndSendLoginCheckRequestToServer() { }

		void processLoginCheckServerResponse(ArrayList <ListItem> listItems) {
			itemsList.clear();
			for (ListItem item : listItems) {
				itemsList.add(item);
			}
		}

		void appendLoginCheckServerResponse(ArrayList <ListItem> listItems) {
			for (ListItem item : listItems) {
				itemsList.add(item);
			}
		}

	}

}
