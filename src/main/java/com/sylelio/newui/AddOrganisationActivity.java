/*
 * Lets the user join an organisation by entering an email address. Typing swaps between an enabled
 * and a disabled add button, and the add button or the keyboard action calls joinCompany.
 * joinCompany checks the address locally, then sends an organisation-join stanza through the
 * parent service while input is locked by the communicating flag. The stanza callbacks post their
 * dialogs with runOnUiThread, so they can run from any thread. Success leads to the inbox with the
 * new organisation id, and each failure is sorted by substrings of the server's error text.
 * Arriving from signup shows a skip menu item and hides the up button.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.AddedCompanyEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.listeners.OnLogoutResultListener;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQError_Generic;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.List;

public class AddOrganisationActivity extends TigerActivity
                implements TextView.OnEditorActionListener, TextWatcher
{
	/**
	 * Passed to the stanza handler: if no reply comes within 10000 ms, onTimeout runs and simply
	 * unlocks the input.
	 */
	private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;

	/**
	 * Read from the ARRIVED_FROM_SIGNUP extra in onCreate. It controls whether the skip item is
	 * visible and whether the up button is shown.
	 */
	private boolean arrivedFromRegistration = false;
	/**
	 * The EXTRA_SOURCE value of the launching intent is read after a successful join to tag the
	 * analytics event. The HAMBURGER value is also written into the intent that opens the inbox.
	 */
	public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
	public static final String EXTRA_SOURCE_HAMBURGER = "EXTRA_SOURCE_HAMBURGER";
	public static final String EXTRA_SOURCE_REG = "EXTRA_SOURCE_REG";

	public static final String ARRIVED_FROM_SIGNUP = "ARRIVED_FROM_SIGNUP";
	
	private Context context = null;
	public EditText emailEditText = null;
	private Button addOrgButton = null;
	private Button addOrgButtonDisabled = null;
	private boolean validEmail = false;

    /**
     * True while a join request is outstanding. It blocks repeat joinCompany calls and the skip
     * item, and it is only written inside changeViewsEnableState's UI-thread runnable.
     */
    private boolean communicating = false;

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_organisation);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arrivedFromRegistration = extras.getBoolean(ARRIVED_FROM_SIGNUP, false);
		}

		// Asks for the options menu to be rebuilt now that arrivedFromRegistration has been read,
		// so onCreateOptionsMenu sets the skip item's visibility from it.
		supportInvalidateOptionsMenu();
		
		// set up our UI components
		addOrgButton = (Button)findViewById(R.id.add_org_button);
		// The application context is used later to read the account token for the join stanza.
		context = getApplicationContext();
		
        emailEditText = (EditText)findViewById(R.id.add_org_email_address);
        emailEditText.setOnEditorActionListener(this);
        // The activity is both listeners: the keyboard's action key goes to onEditorAction, and
        // every edit goes through the TextWatcher methods that swap the two buttons.
        emailEditText.addTextChangedListener(this);
        
        addOrgButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
                joinCompany();
			}
		});
   
	     // Shown in place of addOrgButton while the field is empty. The two are kept mutually
	     // visible and invisible by beforeTextChanged and onTextChanged.
	     addOrgButtonDisabled = (Button) findViewById(R.id.add_org_button_disabled);
         setupTypeface(findViewById(R.id.add_org_root));
	}
	
	@Override
	public void onServiceReady() {
		super.onServiceReady();
		runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_add_organisation, menu);

        MenuItem skipItem = menu.findItem(R.id.menu_addorg_skip);

        // The skip item is only enabled here when validEmail is true. Otherwise it keeps whatever
        // enabled state the menu resource gives it.
        if (validEmail) {
            skipItem.setEnabled(true);
        }

		// Show skip button option if we arrived from registration
		if (arrivedFromRegistration) {
			skipItem.setVisible(true);
		} else {
			skipItem.setVisible(false);
		}

        return true;
    }

	@Override
	protected void onResume()
	{
		super.onResume();
        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.add_organisation_ab_header);

        // show the up button unless we arrived via registration
        if(!arrivedFromRegistration) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(emailEditText.getApplicationWindowToken(), 0);

		// After the default back handling and hiding the keyboard, opens the inbox with CLEAR_TOP,
		// so an inbox already in the task is brought forward and the activities above it are
		// removed.
		Intent i = new Intent(this, NewInboxActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	/**
	 * Posts to the UI thread so the stanza callbacks can call it safely. It flips communicating
	 * and the field's enabled state together.
	 */
	private void changeViewsEnableState(final boolean enabled)
	{
		runOnUiThread(new Runnable(){	@Override
			public void run() {
				if (enabled) {
                    communicating = false;
					emailEditText.setEnabled(true);
				}
				else {
                    communicating = true;
					emailEditText.setEnabled(false);
				}
			}});
	}


	 @Override
	 public boolean onOptionsItemSelected(MenuItem item){

        int itemID = item.getItemId();
        if(itemID == android.R.id.home)
            onBackPressed();
        else if(itemID == R.id.menu_addorg_skip && !communicating)
        {
            Intent i = new Intent(this, NewInboxActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }

		return false;
	 }

    public void joinCompany()
    {
        final String emailAddress = emailEditText.getText().toString();

        // do not allow repeat clicks
        if (communicating)
            return;

        // The blacklist check runs before the format check. A blacklisted address shows a popup
        // and clears the field, and nothing is sent.
        if(TTUtil.isBlacklistedEmail(emailAddress, this))
        {
            showBlacklistedDomainPopup();
            emailEditText.setText("");
        }
        else if(!TTUtil.isEmailAddress(emailAddress))
            Toast.makeText(this, getString(R.string.add_organisation_email_format_error), Toast.LENGTH_SHORT).show();
        else
        {
            // If solmeRoService is null, nothing is sent and no message is shown. emailAddress
            // can't be null here because it comes from toString.
            if (solmeRoService != null && emailAddress != null)
            {
                // Locks the input before sending. It is unlocked again by the success dialog, the
                // failure handler or the timeout.
                changeViewsEnableState(false);
                OutgoingIQSet_OrganizationJoin outStanza = new OutgoingIQSet_OrganizationJoin();
                // A fresh id from XmppManager's sequence lets the reply be matched to this
                // request.
                outStanza.setId(XmppManager.getInstance().nextID());
                outStanza.setEmailId(emailAddress);
                outStanza.setToken(SharedPrefsManager.i().getMyAccountToken(context));

                solmeRoService.deliverStanza(outStanza, new ActionResult_StanzaHandler(MESSAGE_DELIVERY_TIMEOUT_MILLIS)
                {
                    @Override
                    public void onSuccess(OutgoingStanza out, IncomingStanza in)
                    {
                        IncomingIQResult_OrganizationJoin instanza = (IncomingIQResult_OrganizationJoin) in;
                        // The organisation id comes from the reply stanza and is forwarded to the
                        // inbox when the success dialog is closed.
                        showActionSuccessDialogue(emailAddress, instanza.getId());
                    }

                    @Override
                    public void onFaliure(OutgoingStanza out, IncomingStanza in)
                    {
                        IncomingIQError_Generic resultStanza = (IncomingIQError_Generic) in;
                        String errorString = resultStanza.getErrorString();

                        TTLog.v("ORG JOIN org fail");
                        changeViewsEnableState(true);

                        if (errorString != null && errorString.toLowerCase().contains("already joined")) {
                            List<Organization> orgs = UserSettingsManager.getAccountOrganizations(AddOrganisationActivity.this);
                            if (orgs != null && orgs.size() > 0) {
                                for (Organization org : orgs) {
                                    if (emailAddress.toLowerCase().contains(org.getEmailDomain().toLowerCase())) {
                                        showActionFailureDuplicateOrgDialogue(org.getEmailDomain());
                                        break;
                                    }
                                }
                            }
                        } else if (errorString != null && errorString.toLowerCase().contains("already in use")) {
                            showActionFailureDuplicateAccountDialogue(emailAddress);
                        } else if (errorString != null && errorString.toLowerCase().contains("blacklisted")) {
                            int atIndex = emailAddress.lastIndexOf("@");
                            String domainPart = emailAddress.substring(atIndex + 1);

                            showActionFailureBlacklistDialogue(domainPart);
                        } else if (errorString != null)
                            showGenericActionFailure(errorString);

                    }

                    // A timeout only unlocks the input. No message is shown and the typed address
                    // stays.
                    @Override
                    public void onTimeout(OutgoingStanza out)
                    {
                        TTLog.v("ORG JOIN org fail");

                        changeViewsEnableState(true);
                    }
                });

            }
        }
    }

	 
	@Override
	public boolean onEditorAction(TextView t,
			int actionId, KeyEvent queueEvent)
	{
		boolean handled = false;
		// The keyboard action only starts a join, and is only reported handled, when the field
		// holds text. On an empty field, false lets the system apply its default action.
		if (emailEditText != null && emailEditText.length() > 0)
        {
            joinCompany();
			handled = true;
		}
		return handled;
	}

	private void showActionSuccessDialogue(final String emailAddress, final String orgID)
	{
		// Input is unlocked before the dialog, so if the user dismisses it without pressing Close
		// they can edit and try again.
		changeViewsEnableState(true);

		runOnUiThread(new Runnable() {	@Override
			public void run() {

		    	
				AlertDialog.Builder builder = new AlertDialog.Builder(AddOrganisationActivity.this);
		        builder.setTitle(R.string.add_organisation_email_success_title);
		        builder.setMessage(String.format(getString(R.string.add_organisation_email_success, emailAddress)))
		               .setPositiveButton("Close", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
                            Intent i = new Intent(AddOrganisationActivity.this, NewInboxActivity.class);
                            // Close opens the inbox tagged with the hamburger source, a flag
                            // marking this activity as the origin, and the joined organisation's
                            // id, then finishes this activity.
                            i.putExtra(EXTRA_SOURCE, EXTRA_SOURCE_HAMBURGER);
                            i.putExtra("arrived_from_add_org_activity", true);
                            i.putExtra("arrived_from_add_org_activity_orgid", orgID);
                            startActivity(i);
                            finish();
		                   }
		               });
		        builder.show();
                // Analytics runs inside a try block so a failure there is only logged and can't
                // affect the dialog. A source other than the two known extras leaves the event's
                // source unset.
                try {
                    String source = getIntent().getStringExtra(EXTRA_SOURCE);
                    AddedCompanyEvent ace = new AddedCompanyEvent(emailAddress);
                    if (EXTRA_SOURCE_HAMBURGER.equals(source)) {
                        ace.setSource(AddedCompanyEvent.Source.HAMBURGER);
                    } else if (EXTRA_SOURCE_REG.equals(source)) {
                        ace.setSource(AddedCompanyEvent.Source.REG);
                    }
                    MixpanelManager.recordEvent(AddOrganisationActivity.this, ace);
                } catch (Exception e) {
                    TTLog.v(e);
                }
			}});
	}

	private void showActionFailureBlacklistDialogue(final String emailDomain)
	{
		runOnUiThread(new Runnable() {	@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AddOrganisationActivity.this);
		        builder.setMessage(getString(R.string.add_organisation_failure_blacklisted, emailDomain))
		        .setTitle(R.string.add_organisation_failure_title)
		               .setNegativeButton("Close", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                   }
		               });
		        builder.show();
			}});
	}

	private void showActionFailureDuplicateOrgDialogue(final String emailDomain)
	{
		runOnUiThread(new Runnable() {	@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AddOrganisationActivity.this);
		        builder.setMessage(getString(R.string.add_organisation_failure_duplicate_org, emailDomain))
		        .setTitle(R.string.add_organisation_failure_title)
		               .setNegativeButton("Close", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                   }
		               });
		        builder.show();
			}});
	}

	private void showGenericActionFailure(final String failureString)
	{
		runOnUiThread(new Runnable() {	@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AddOrganisationActivity.this);
		        builder.setMessage(failureString)
		        .setTitle(R.string.add_organisation_failure_title)
		               .setNegativeButton("Close", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                   }
		               });
		        builder.show();
			}});
	}

	private void showActionFailureDuplicateAccountDialogue(final String emailAddress)
	{
		runOnUiThread(new Runnable() {	@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AddOrganisationActivity.this);
		        builder.setMessage(getString(R.string.add_organisation_failure_duplicate_org_account, emailAddress))
		        .setTitle(R.string.add_organisation_failure_duplicate_title)
		               .setPositiveButton("Log Me In", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                   	// "Log Me In" logs out and opens the login screen. If logout reports
		                   	// an error, forceLogout is used instead and the same screen still
		                   	// opens.
		                   	solmeRoService.logout(new OnLogoutResultListener() {
								
								@Override
								public void onLogout() {
			                           Intent i = new Intent(AddOrganisationActivity.this, NewLoginActivity.class);
			                           startActivity(i);
			                           finish();									
								}
								
								@Override
								public void onError(String statusMessage) {
									// Force logout
									solmeRoService.forceLogout();
			                           Intent i = new Intent(AddOrganisationActivity.this, NewLoginActivity.class);
			                           startActivity(i);
			                           finish();									
								}
							});
		                   }
		               })
		         .setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id)
		                   {}
		        });
		        builder.show();
			}});
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Every edit first shows the disabled button. onTextChanged then decides the final state
		// from the field's length, so a cleared field ends with the disabled button showing.
		addOrgButton.setVisibility(View.INVISIBLE);
		addOrgButtonDisabled.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (emailEditText.length() > 0)
		{
			addOrgButton.setVisibility(View.VISIBLE);
			addOrgButtonDisabled.setVisibility(View.INVISIBLE);
		}
			
		else
		{
			addOrgButton.setVisibility(View.INVISIBLE);
			addOrgButtonDisabled.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
    private void showBlacklistedDomainPopup()
    {
        // Shown locally, before any stanza is sent, when TTUtil flags the address's domain as
        // blacklisted. The positive button just cancels the popup.
        final AlertDialog popup = new AlertDialog.Builder(this).create();
        popup.setMessage(getResources().getString(R.string.blacklisted_email_surface_message));
        popup.setCancelable(true);
        popup.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.blacklisted_email_surface_message_button),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        popup.cancel();
                    }
                });
        popup.show();
    }
    
}
