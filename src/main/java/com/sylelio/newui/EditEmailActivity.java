/*
 * Lists the user's phone numbers and email addresses with their verification state, and lets the
 * user ask for verification of any unverified entry. The list is rebuilt from UserSettingsManager
 * on resume, when the service becomes ready and when account settings arrive. Each rebuild runs on
 * the UI thread and installs a fresh adapter. A row's verify button sends the row's text as the
 * new value and the stored value as the old one. The adapter itself receives the result and
 * surfaces a message.
 */
package com.sylelio.newui;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.SettingsEmail;
import com.sylelio.xmppsystem.interfaceclasses.SettingsPhone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EditEmailActivity extends TigerActivity implements AdapterView.OnItemSelectedListener
{
	private Context context = null;
	/**
	 * Replaced on each rebuild and null until the first one, which onItemSelected checks for.
	 */
	EditEmailListAdapter orgAdapter = null;
	private ListView organisationsListView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_emails);
		organisationsListView = (ListView) findViewById(R.id.edit_emails_list);
		organisationsListView.setOnItemSelectedListener(this);
		// The application context, not the activity, is what gets handed to the adapter and to the
		// settings lookups.
		context = getApplicationContext();
	}

	@Override
	public void onAccountSettingsReceivedSuccess() {
		super.onAccountSettingsReceivedSuccess();
		// Rebuilds the list so that newly received settings appear.
		updateEmailOrPhoneItems();
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();
		updateEmailOrPhoneItems();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBar ab = getSupportActionBar();

		ab.setTitle(R.string.settings_edit_emails_header);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		// Rebuilding on every resume picks up changes made while another screen was on top.
		updateEmailOrPhoneItems();
	}

	@Override
	public void onBackPressed() { // call super!
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			onBackPressed();
			break;
		}

		// Returns false even for Up, so the event is reported as unhandled after going back.
		return false;
	}
	
	private void updateEmailOrPhoneItems() {
		// Posting to the UI thread lets the service and settings callbacks call this from any
		// thread, because the list view may only be touched there.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				List<EmailOrPhone> items = buildEmailOrPhoneItems();
				orgAdapter = new EditEmailListAdapter(context, R.layout.edit_email_list_row,items);
				organisationsListView.setAdapter(orgAdapter);
			}});
	}
	
	/**
	 * As built below, each item holds either a phone or an email, never both, together with that
	 * value's verified flag.
	 */
	private class EmailOrPhone implements Comparable<EmailOrPhone> {
		public String email = null;
		public String phone = null;
		public boolean verified = false;

		private String getEmail() {
			return email;
		}

		private void setEmail(String email) {
			this.email = email;
		}

		private String getPhone() {
			return phone;
		}

		private void setPhone(String phone) {
			this.phone = phone;
		}
		
		private boolean isVerified() {
			return verified;

		}

		private void setVerified(boolean verified) {
			this.verified = verified;
		}

		private boolean hasEmail() {
			return email!=null;
		}

		private boolean hasPhone() {
			return phone!=null;
		}

		private String getEmailOrPhone(){
			// Empty strings count as absent, so an item with an empty email falls back to its
			// phone, and an item with neither gives null.
			return !TTUtil.isEmpty(email)?email : !TTUtil.isEmpty(phone)? phone: null;
		}

		@Override
		public int compareTo(EmailOrPhone another) {
			return TTUtil.nullSafeCompareTo(getEmailOrPhone(), another.getEmailOrPhone());
		}
	}

	/**
	 * Collects phones first and then emails, one item each, and sorts them together by their shown
	 * value. It returns an empty list when no settings manager instance exists.
	 */
	public List<EmailOrPhone> buildEmailOrPhoneItems() {
		List<EmailOrPhone> items = new ArrayList<EmailOrPhone>();
		UserSettingsManager settings = UserSettingsManager.getInstance();
		if (settings!=null) {
			Iterator<SettingsPhone> iterator = settings.getPhones(context).iterator();
			while (iterator.hasNext()) {
				SettingsPhone p = iterator.next();
				EmailOrPhone item = new EmailOrPhone();
				item.phone = p.getPhoneNumber();
				item.verified = p.isVerified();
				items.add(item);
			}

			Iterator<SettingsEmail> emailIterator = settings.getEmails(context).iterator();
			while (emailIterator.hasNext()) {
				SettingsEmail e = emailIterator.next();
				EmailOrPhone item = new EmailOrPhone();
				item.email = e.getEmailAddress();
				item.verified = e.isVerified();
				items.add(item);
			}

			// The order comes from compareTo above, so it depends on the value alone, not on
			// whether the item is a phone or an email.
			Collections.sort(items);
		}
		return items;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(orgAdapter != null) {
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Also serves as the validation callback, so each verify request reports its success or
	 * failure back here to surface a message.
	 */
	private class EditEmailListAdapter extends ArrayAdapter<EmailOrPhone> implements UserSettingsManager.ValidationResult {

		private List<EmailOrPhone> items = new ArrayList<EmailOrPhone>();
		private Context thisContext;
		private LayoutInflater layoutInflator;

		public EditEmailListAdapter(Context context, int textViewResourceId, List<EmailOrPhone> items) {
			super(context, textViewResourceId, items);
			this.thisContext = context;
			layoutInflator = (LayoutInflater) thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Keeps the same list that was passed to super, so items.get matches the adapter's own
			// positions.
			this.items = items;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Rows are recycled, so the code below sets the text, button visibility and enabled
			// state again for each item.
			if (v == null) {
				v = layoutInflator.inflate(R.layout.edit_email_list_row, parent, false);
			}

			final EditText emailEdit = (EditText) v.findViewById(R.id.email_verify_editbox);
			Button verifyButton = (Button) v.findViewById(R.id.email_verify_button);
			TextView subText = (TextView) v.findViewById(R.id.email_edit_subtext);
			final EmailOrPhone item = items.get(position);
			if( item != null)
			{
				if (item.hasPhone()) {
					emailEdit.setText(item.getPhone());
				}
				// If an item had both values, the email would show because it is set last. As
				// built, though, each item holds only one.
				if (item.hasEmail()) {
					emailEdit.setText(item.getEmail());
				}

				if (item.isVerified()) {
					verifyButton.setVisibility(View.GONE);
					emailEdit.setEnabled(false);
					subText.setText(getString(R.string.settings_edit_emails_verified));
				} else {
					verifyButton.setVisibility(View.VISIBLE);
					// The field is disabled for unverified items too, so the text read on verify
					// is the value set from the item above.
					emailEdit.setEnabled(false);
					if (item.hasEmail()) {
					subText.setText(getString(R.string.settings_edit_emails_tap_verify_message_email));
					}
					if (item.hasPhone()) {
						subText.setText(getString(R.string.settings_edit_emails_tap_verify_message_phone));
						}
				}
			}

			verifyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Needs the service and its settings manager. If either is missing, the tap
					// does nothing.
					if(solmeRoService != null && item != null && solmeRoService.getUserSettingsManager()!=null) {
						// The text is trimmed before it is sent as the new value.
						String newValue = emailEdit.getText().toString().trim();
						if (item.hasEmail()) {
							String oldValue = item.getEmail();
							// This adapter is passed as the callback, so the confirmation is shown
							// only when a request is actually sent.
							solmeRoService.getUserSettingsManager().setEmailAndValidate(newValue, oldValue, EditEmailListAdapter.this);
						}
						if (item.hasPhone()) {
							String oldValue = item.getPhone();
							solmeRoService.getUserSettingsManager().setPhoneAndValidate(newValue, oldValue, EditEmailListAdapter.this);
						}
					}
				}
			});

			return v;
		}

		/**
		 * onSuccess shows a fixed message string, while onFailure below uses a string resource.
		 */
		@Override
		public void onSuccess() {
			surfaceMessage("We just sent you a verification link.  Please tap the link in that message to verify your account.");
		}

		@Override
		public void onFailure() {
			surfaceMessage(getString(R.string.settings_edit_emails_could_not_verify));
		}
	}
}
