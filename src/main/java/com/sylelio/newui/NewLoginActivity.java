/*
 * Runs the login screen. The user submits a username and password from the menu's login item or
 * the password field's editor action. The activity then locks the form, shows a spinner and asks
 * the bound service to log in, passing itself as both result listeners. A successful login only
 * sets onLoginCalled, and the inbox opens once the account-settings callback also succeeds. Errors
 * unlock the form on the UI thread, and a temporary password leads to ChangePasswordActivity. Four
 * server-selection menu items show only when the device serial is whitelisted or the launching
 * intent sets ALLOW_DEBUG.
 */
package com.sylelio.newui;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.app.ActionBar;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.ChangePasswordActivity;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnLoginResultListener;
import com.sylelio.newservice.listeners.OnSettingsReceivedListener;
import com.sylelio.newui.loginactivities.NewForgotPasswordActivity;

public class NewLoginActivity extends TigerActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnSettingsReceivedListener, OnLoginResultListener
{
	/**
	 * Extra key that onLoginSuccessWithTemporaryPassword sets to true on the intent for
	 * ChangePasswordActivity.
	 */
	public static final String FORGOT_PASSWORD_SCENARIO = "FORGOT_PASSWORD_SCENARIO";
	/**
	 * True from a submitted login until an error or the account-settings success; while true, new
	 * submissions and the forgot-password link are ignored and the menu's login item is disabled.
	 */
	private boolean connecting = false;
	private EditText username = null;
	private EditText password = null;
	private ProgressBar progress = null;
	private ImageView headerIcon = null;
	/**
	 * Set by onLoginSuccess and read by onAccountSettingsReceivedSuccess; it is saved in the
	 * instance state so it survives recreation between those two callbacks.
	 */
	private boolean onLoginCalled = false;
	
	private boolean stagingAllowed = false;
	/**
	 * Captured in onPrepareOptionsMenu; the server-selection branches of onOptionsItemSelected
	 * dereference it, so they depend on the menu having been prepared first.
	 */
	private Menu optionsMenu = null;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_newlogin);
		
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		ab.setTitle("Login");
		
		TextView forgotPwd = (TextView) findViewById(R.id.login_textview_forgotpassword);
		username = (EditText) findViewById(R.id.login_username_edittext);
		password = (EditText) findViewById(R.id.login_password_edittext);
		progress = (ProgressBar) findViewById(R.id.login_progress);
		headerIcon = (ImageView) findViewById(R.id.login_header_icon);
		
		forgotPwd.setOnClickListener(this);
		password.setTypeface(Typeface.DEFAULT);
		password.setTransformationMethod(new PasswordTransformationMethod());
		password.setOnEditorActionListener(this);
		
		String currentAndroidSerial = android.os.Build.SERIAL;
		
		// Either the whitelist or the ALLOW_DEBUG extra enables the server menu; invalidating
		// makes onPrepareOptionsMenu run again with the new flag.
		if(TTUtil.isSerialNumberInWhitelist(currentAndroidSerial)) {
			stagingAllowed = true;
			supportInvalidateOptionsMenu();
		}
		
		Bundle extras = this.getIntent().getExtras();
		if(extras != null && extras.getBoolean("ALLOW_DEBUG")) {
			stagingAllowed = true;
			supportInvalidateOptionsMenu();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		// Each server item checks itself, unchecks the other three and switches NetworkFactory to
		// the matching endpoints; the method returns false even when it has handled the item.
		int itemID = item.getItemId();
		if(itemID == android.R.id.home) {
			onBackPressed();
		} else if(itemID == R.id.menu_next) {
			loginToSolmero();
        } else if(itemID == R.id.menu_staging_server) {
		    	optionsMenu.findItem(R.id.menu_staging_server).setChecked(true);
		    	optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
		    	NetworkFactory.getInstance().setStagingEndpoints();
		} else if(itemID == R.id.menu_prod_server) {
		    	optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_prod_server).setChecked(true);
		    	optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
		    	NetworkFactory.getInstance().setProductionEndpoints();
		} else if(itemID == R.id.menu_dev_server) {
		    	optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_dev_server).setChecked(true);
		    	optionsMenu.findItem(R.id.menu_qa_server).setChecked(false);
		    	NetworkFactory.getInstance().setDevEndpoints();
		} else if(itemID == R.id.menu_qa_server) {
		    	optionsMenu.findItem(R.id.menu_staging_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_prod_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_dev_server).setChecked(false);
		    	optionsMenu.findItem(R.id.menu_qa_server).setChecked(true);
		    	NetworkFactory.getInstance().setQAEndpoints();
		}
		
		return false;
	}
	
	@Override
    public boolean onPrepareOptionsMenu (Menu menu) {
	
		// Kept so later item selections can change the check state of sibling items.
		optionsMenu = menu;
		if(stagingAllowed)
		{
			menu.findItem(R.id.menu_prod_server).setVisible(true);
			menu.findItem(R.id.menu_staging_server).setVisible(true);
			menu.findItem(R.id.menu_dev_server).setVisible(true);
			menu.findItem(R.id.menu_qa_server).setVisible(true);
		}
		else
		{
			menu.findItem(R.id.menu_prod_server).setVisible(false);
			menu.findItem(R.id.menu_staging_server).setVisible(false);
			menu.findItem(R.id.menu_dev_server).setVisible(false);
			menu.findItem(R.id.menu_qa_server).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_login, menu);
		
		MenuItem loginMenuItem = menu.findItem(R.id.menu_next);
		if(loginMenuItem != null)
		{
			// Rebuilt after each supportInvalidateOptionsMenu, so the login item is greyed out
			// while a login is in progress.
			if(connecting == true)
			{
				loginMenuItem.setEnabled(false);
			}
			else
			{
				loginMenuItem.setEnabled(true);
			}
		}
		
		return true;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Any editor action from the password field submits; returning false leaves the event to
		// the default editor handling.
		loginToSolmero();

		return false;
	}
	
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE); 
		// Hides the soft keyboard using the username field's window token before the normal back
		// navigation.
		imm.hideSoftInputFromWindow(username.getApplicationWindowToken(), 0);
	    super.onBackPressed();
	}
	
	private void loginToSolmero()
	{
		// Submits only when both fields hold text and no login is in flight; otherwise the call
		// does nothing.
		if(username.getText() != null
			&& username.getText() != null
			&& username.length() > 0
			&& password.length() > 0
			&& connecting == false)
		{
			// The busy state and disabled fields are set before the service call, so a second tap
			// or editor action is rejected by the guard above.
			connecting = true;
			progress.setVisibility(View.VISIBLE);
			headerIcon.setVisibility(View.GONE);
			
			username.setEnabled(false);
			password.setEnabled(false);
			
			if(solmeRoService.isReady() == true)
			{
				// This activity is both the settings listener and the login listener, so the
				// outcome arrives through the onLogin* and onAccountSettings* callbacks below.
				solmeRoService.login(username.getText().toString(),
						   			   password.getText().toString(),
						   			   this, this);
				
				supportInvalidateOptionsMenu();
			}
			else
			{
				// When the service is not ready, a toast is shown and the app returns to
				// TutorialActivity with FLAG_ACTIVITY_CLEAR_TOP instead of logging in.
				DNDToast.show(getString(R.string.tigertextservice_uninitialized_message), this);
				
				Intent goToTutorial = new Intent(this, TutorialActivity.class);
				goToTutorial.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(goToTutorial);
			}
		}
	}
	
	@Override
	public void onAccountSettingsReceivedSuccess()
	{
		super.onAccountSettingsReceivedSuccess();
		
		// Navigation needs both events: onLoginSuccess sets the flag, then this callback opens the
		// inbox and finishes the login screen. Settings that arrive without a prior login success
		// do nothing.
		if(onLoginCalled == true)
		{
			connecting = false;
			Intent i = new Intent(this, NewInboxActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
	}
		
	@Override
	public void onAccountSettingsReceivedFail()
	{
		super.onAccountSettingsReceivedFail();
		// A settings failure is reported through the same path as a login error, which re-enables
		// the form.
		onLoginError("Could not complete login at this time... There was no response from the server when we requested the details of your account.");
		supportInvalidateOptionsMenu();
	}
	
	@Override
	public void onSettingsReceivedSuccess()
	{
	}
	
	@Override
	public void onSettingsReceivedError(String errorMessage)
	{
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
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onClick(View v) {
		// Intent to forgot password activity.
		if(v.getId() == R.id.login_textview_forgotpassword && connecting == false)
		{
			Intent i = new Intent(this, NewForgotPasswordActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	}

	@Override
	public void onLoginError(final String errorMessage)
	{
		// The flag and menu are reset on the calling thread, while the view changes are handed to
		// runOnUiThread because they must run on the UI thread.
		connecting = false;
		
		supportInvalidateOptionsMenu();
		runOnUiThread(new Runnable() {
			public void run() {
				
				String errorString = errorMessage;
				// An empty message from the service is replaced with the generic login_err string.
				if(TTUtil.isEmpty(errorString))
					errorString = getResources().getString(R.string.login_err);
				TTLog.v("NewLoginActivity Login Error: " + errorString);
				
				username.setEnabled(true);
				password.setEnabled(true);
				progress.setVisibility(View.GONE);
				headerIcon.setVisibility(View.VISIBLE);
				
				// Calls the base class's surfaceMessage explicitly from inside the anonymous
				// Runnable.
				NewLoginActivity.super.surfaceMessage(errorString);
			}
		});
	}

	@Override
	public void onLoginNoDataConnection()
	{
		// Reuses the error path with a fixed message.
		onLoginError("No data connection");
	}

	@Override
	public void onLoginSuccess()
	{
		TTLog.v("LOGIN ~~~> NewLoginActivity.onLogin()");
		// Only records the success; the inbox is opened later by onAccountSettingsReceivedSuccess.
		onLoginCalled = true;
	}

	@Override
	public void onLoginSuccessWithTemporaryPassword()
	{
		TTLog.v("LOGIN ~~~> NewLoginActivity.onLoginWithTemporaryPassword()");
		// A temporary password skips the inbox: the change-password screen opens with
		// FORGOT_PASSWORD_SCENARIO set to true and this screen finishes.
		Intent i = new Intent(this, ChangePasswordActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.putExtra(FORGOT_PASSWORD_SCENARIO, true);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean("onLoginCalled", onLoginCalled);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the flag only when the key was saved, so otherwise the field keeps its current
		// value.
		if (savedInstanceState.containsKey("onLoginCalled"))
			onLoginCalled = savedInstanceState.getBoolean("onLoginCalled");
	}
}
