/*
 * Runs the signup screen, which collects phone, first name, last name and password. Submission
 * comes from the Next menu item or an editor action on the password field. register validates the
 * fields in a fixed order and shows only the first failure. Once all pass, it sends a Signup to
 * the service, whose callbacks switch to the UI thread to show an error or go on to organisation
 * setup. The footer text carries a clickable span that leads back to login. For whitelisted
 * devices, or when ALLOW_DEBUG is set, the options menu also shows radio-style items that switch
 * the network endpoints. The stagingAllowed flag links onCreate to onPrepareOptionsMenu.
 */
package com.sylelio.newui.loginactivities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import androidx.appcompat.app.ActionBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.OnSignupResultListener;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.RegisteredEvent;
import com.sylelio.newservice.Signup;
import com.sylelio.newui.AddOrganisationActivity;
import com.sylelio.newui.NewLoginActivity;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.info.TTDeviceInfo;

public class NewSignup1Activity extends TigerActivity implements View.OnClickListener, TextView.OnEditorActionListener {

	/**
	 * Read by onPrepareOptionsMenu to show or hide the four server items; set true in onCreate
	 * from the serial whitelist or the ALLOW_DEBUG extra.
	 */
	private boolean stagingAllowed = false;
	/**
	 * Captured in onPrepareOptionsMenu, which the framework runs before the menu is shown, so it
	 * is set by the time onOptionsItemSelected uses it.
	 */
	private Menu optionsMenu = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup1);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		ab.setTitle(R.string.signup_activity_1_title);

		EditText password = (EditText) findViewById(R.id.signup1_password1);
		password.setOnEditorActionListener(this);
		
		// Setting the typeface and then a fresh PasswordTransformationMethod keeps the default
		// font while the characters stay masked.
		password.setTypeface(Typeface.DEFAULT);
		password.setTransformationMethod(new PasswordTransformationMethod());
		
		// Fixed character range of the bold, clickable login link within the footer text
		int clickableRegionStart = 73;
		int clickableRegionEnd = 77;
		
		SpannableString ss = new SpannableString(this.getString(R.string.signup_footer_text));
		ss.setSpan(new StyleSpan(Typeface.BOLD), clickableRegionStart, clickableRegionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				// Switches back to production endpoints before opening login, so a server chosen
				// from this screen's menu does not carry over.
				NetworkFactory.getInstance().setProductionEndpoints();
				Intent i = new Intent(NewSignup1Activity.this, NewLoginActivity.class);
			    // CLEAR_TOP removes activities above an existing login instance, and finish also
			    // closes this screen.
			    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
				NewSignup1Activity.this.finish();
			}
		};
		 
		ss.setSpan(
			clickableSpan, 
			clickableRegionStart, 
			clickableRegionEnd, 
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			);

		TextView clickableTextView = (TextView) findViewById(R.id.signup_footer_text);
		clickableTextView.setText(ss);
		clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());

		String currentAndroidSerial = Build.SERIAL;
		if (TTUtil.isSerialNumberInWhitelist(currentAndroidSerial)) {
			stagingAllowed = true;
			// Makes the framework call onPrepareOptionsMenu again so the server items become
			// visible.
			supportInvalidateOptionsMenu();
		}
		
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			if(extras.getBoolean("ALLOW_DEBUG") == true){
				stagingAllowed = true;
				supportInvalidateOptionsMenu();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_signup, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onBackPressed() {
		EditText firstname = (EditText) findViewById(R.id.signup2_firstname);
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard through the first-name field's window token before leaving, so
		// it does not stay open over the previous screen.
		imm.hideSoftInputFromWindow(firstname.getApplicationWindowToken(),0);
		super.onBackPressed();
	}
	
	public void register() {
		EditText firstname = (EditText) findViewById(R.id.signup2_firstname);
		EditText lastname = (EditText) findViewById(R.id.signup2_lastname);
		EditText phoneField = (EditText) findViewById(R.id.signup1_phonenumber);
		String phone = phoneField.getText().toString();
		EditText passwordField = (EditText) findViewById(R.id.signup1_password1);
		String password = passwordField.getText().toString();

		// Only the first failing check in this chain is shown, for example an empty phone hides
		// every later error. A non-empty phone for which getInternationalPhoneNumber returns null
		// is reported as a format error.
		if (TTUtil.isEmpty(phone)) {
			String errstr = this.getResources().getString(R.string.signup_err_phone);
			super.surfaceMessage(errstr);
		}
		else if (TTUtil.getInternationalPhoneNumber(phone) == null) {
			String errstr = this.getResources().getString(R.string.signup_err_phone_format);
			super.surfaceMessage(errstr);
		}
		else if (TTUtil.isEmpty(firstname.getText().toString())) {
			String errstr = this.getResources().getString(R.string.signup_err_firstname);
			super.surfaceMessage(errstr);
		}
		else if (TTUtil.isEmpty(lastname.getText().toString())) {
			String errstr = this.getResources().getString(R.string.signup_err_lastname);
			super.surfaceMessage(errstr);
		}
		else if (TTUtil.isEmpty(password)) {
			String errstr = this.getResources().getString(R.string.signup_err_password1);
			super.surfaceMessage(errstr);
		}
		else {
			Signup signup = new Signup();
			signup.setFirstName(firstname.getText().toString());
			signup.setLastName(lastname.getText().toString());
			signup.setPhone(phone);
			signup.setPassword(password);
			// The country code comes from the device rather than from the form.
			signup.setCountryCode(TTDeviceInfo.getCountryCode());
			// The listener's callbacks are not assumed to arrive on the UI thread, so each UI step
			// below is posted through runOnUiThread.
			solmeRoService.signup(signup,
					new OnSignupResultListener(){

				@Override
				public void onSignupSuccess() {
					// The registration event is recorded before the move to the UI thread, so it
					// is sent even if starting the next screen fails.
					MixpanelManager.recordEvent(NewSignup1Activity.this, new RegisteredEvent());
					
					NewSignup1Activity.this.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							try {
								Intent intent = new Intent(NewSignup1Activity.this, AddOrganisationActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								// NO_HISTORY keeps the organisation screen off the back stack once
								// the user leaves it; the extra tells that screen it was reached
								// from signup.
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
								intent.putExtra("ARRIVED_FROM_SIGNUP", true);
								startActivity(intent);
								// Sets the verify-account alert setting to 1 before this screen
								// closes.
								UserSettingsManager.setAlertVerifyAccount(NewSignup1Activity.this, 1);
								NewSignup1Activity.this.finish();
							} catch (Exception e) {
								TTLog.v(e);
							}
						}});
				}

				@Override
				public void onSignupNoDataConnection() {
					// A lost connection is reported through the same error path, so the user sees
					// this fixed message.
					this.onSignupError("Signup Error: No Data Cpnnection");
				}

				@Override
				public void onSignupError(final String errorMessage) {
					NewSignup1Activity.this.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							TTLog.v("Signup Error = "+errorMessage);
							try {
								NewSignup1Activity.this.surfaceMessage(errorMessage);
							} catch (Exception e) {
								TTLog.v(e);
							}
						}});
				}});
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any editor action on the password field, including Done, submits the form once.
		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
			register();
		}
		// Returning false lets the default editor handling also run.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemID = item.getItemId();
		if (itemID == android.R.id.home) {
			onBackPressed();
		}
		else if (itemID == R.id.menu_next) {
			register();
		}
		else if (itemID == R.id.menu_staging_server) {
			// The four server items behave as one radio group: the chosen item is checked, the
			// other three are cleared, and the matching endpoints are set in NetworkFactory.
			optionsMenu.findItem(R.id.menu_staging_server).setChecked(true);
			optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
			NetworkFactory.getInstance().setStagingEndpoints();
		}
		else if (itemID == R.id.menu_prod_server) {
			optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_prod_server).setChecked(true);
			optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
			NetworkFactory.getInstance().setProductionEndpoints();
		}
		else if (itemID == R.id.menu_dev_server) {
			optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_dev_server).setChecked(true);
			optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
			NetworkFactory.getInstance().setDevEndpoints();
		}
		else if (itemID == R.id.menu_qa_server) {
			optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
			optionsMenu.findItem(R.id.menu_qa_server).setChecked(true);
			NetworkFactory.getInstance().setQAEndpoints();
		}
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		this.optionsMenu = menu;
		// Runs on every invalidation, so the visibility of the four items always follows the
		// current stagingAllowed value.
		if (this.stagingAllowed) {
			menu.findItem(R.id.menu_prod_server).setVisible(true);
			menu.findItem(R.id.menu_staging_server).setVisible(true);
			menu.findItem(R.id.menu_dev_server).setVisible(true);
			menu.findItem(R.id.menu_qa_server).setVisible(true);
		}
		else {
			menu.findItem(R.id.menu_prod_server).setVisible(false);
			menu.findItem(R.id.menu_staging_server).setVisible(false);
			menu.findItem(R.id.menu_dev_server).setVisible(false);
			menu.findItem(R.id.menu_qa_server).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		super.onServiceDisconnected(name);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		super.onServiceConnected(name, binder);
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();
	}

	public String getAndroidDeviceId(){
		String s = "";
		try{
			// Returns the secure ANDROID_ID setting; if the lookup throws, the empty string set
			// above is returned.
			s = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch (Exception e) {}
		return s;
	}
}
