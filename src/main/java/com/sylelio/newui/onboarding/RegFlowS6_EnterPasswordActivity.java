/*
 * Lets the user type an account password during onboarding, sends it to the service's login call
 * and chooses the next screen from the result. A text watcher swaps a placeholder button for the
 * real Next button once the field holds text. Next, or the keyboard action, calls login, which
 * sends the request only when no earlier login is still pending. The error and no-connection
 * callbacks clear that pending flag and enable Next again. The success callback saves the returned
 * credentials to shared preferences, records an analytics event and picks the inbox,
 * account-created or SMS verification screen.
 */
package com.sylelio.newui.onboarding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.PasswordEvent;
import com.sylelio.newservice.listeners.OnDevApiLoginResultListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;

/**
 * Implements the editor-action listener for the keyboard action key and the login listener passed
 * to devApiLogin.
 */
public class RegFlowS6_EnterPasswordActivity extends OnboardingActivityParent
		implements TextView.OnEditorActionListener,
		OnDevApiLoginResultListener {
	private EditText passwordEditText = null;
	private Button nextButton = null;
	private Button nextButtonDisabled = null;
	private Button forgotPasswordButton = null;
	private ProgressBar progress = null;
	private String password = null;
	private String userName = null;
	/**
	 * Set just before devApiLogin and cleared by the error and no-connection callbacks, so a
	 * second tap cannot send a second request while one is pending.
	 */
	private boolean onLoginCalled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regflow_s6_enter_password);
		TTLog.v("TTREG", "=============================================66");
		TTLog.v("TTREG", "S6 onCreate");

		passwordEditText = (EditText) findViewById(R.id.regflow_password_edit_first);
		passwordEditText.setOnEditorActionListener(this);
		passwordEditText.addTextChangedListener(watch);

		nextButton = (Button) findViewById(R.id.regflow_enter_password_next_button);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The button stays disabled until a login error or no-connection callback enables
				// it again, or login sends no request.
				nextButton.setEnabled(false);
				login();

			}
		});

		nextButtonDisabled = (Button) findViewById(R.id.regflow_enter_password_no_button);

		progress = (ProgressBar) findViewById(R.id.enter_password_progress);
		setupActionBar();
		setupForgotPasswordButton();

		setupTypeface(findViewById(R.id.regflow_enter_password_s6_root));

		// The field starts empty, so the placeholder is shown first and the watcher swaps the two
		// buttons on the first typed character.
		nextButton.setVisibility(View.INVISIBLE);
		nextButtonDisabled.setVisibility(View.VISIBLE);
	}

	private void setupActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.hide();
	}

	private void setupForgotPasswordButton() {
		forgotPasswordButton = (Button) findViewById(R.id.regflow_forgot_password_button);
		// Only a selected user marked as externally authenticated gets a message; a null flow or
		// user falls through to the password reset screen.
		if (onboardingFlow != null && onboardingFlow.getSelectedUser() != null
				&& onboardingFlow.getSelectedUser().isExtAuth()) {
			// externally authenticated user
			forgotPasswordButton
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							surfaceMessage(getString(R.string.ext_auth_user_surface_message));
						}
					});
		} else {
			forgotPasswordButton
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startForgotPasswordIntent();
						}
					});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();

		if (solmeRoService.isReady()) {
			runOnUiThread(new Runnable() {
				public void run() {

				}
			});

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the bar again on each resume, not only at creation.
		setupActionBar();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// These animations are the reverse of the forward transition used for the forgot-password
		// screen.
		overridePendingTransition(R.anim.activity_slide_in_left,
				R.anim.activity_slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
		}
		return false;
	}

	@Override
	public void onSvcEvent_MessageDataStoreChanged(
			MessageDataStoreChange change) {
		final MessageDataStoreChange finalChangeInfo = change;
		runOnUiThread(new Runnable() {
			public void run() {
				if (finalChangeInfo != null) {
				}
			}
		});
	}

	private void startEmailSupportIntent() {
		TTLog.v("TTFLOW", "WelcomeScreen1biActivity::startEmailSupportIntent");

		StringBuilder body = TTUtil.getSupportEmailDetailsString(this);

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "support@company.example", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Support");
		emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
		startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}

	private void startForgotPasswordIntent() {
		this.overridePendingTransition(R.anim.activity_slide_in_right,
				R.anim.activity_slide_out_left);
		// startNextActivity goes to the forgot-password screen held by the parent class.
		startNextActivity(this, enterPasswordS6R);
	}

	private void login() {
		TTLog.v("TTFLOW", "WelcomeScreen1biActivity::startRegisterIntent");
		// When a login is already pending nothing here runs, so the click handler leaves Next
		// disabled until a callback enables it.
		if (!onLoginCalled) {
			userName = onboardingFlow.getAccId();
			password = passwordEditText.getText().toString();

			if (!TTUtil.isEmpty(password)) {
				// The password is stored in the flow even when no request goes out, for example if
				// the service is not ready yet.
				onboardingFlow.setAccPassword(password);
				if (this.solmeRoService.isReady()
						&& this.userName != null) {
					onLoginCalled = true;
					progress.setVisibility(View.VISIBLE);
					this.solmeRoService.devApiLogin(userName, password, this);
				}
			}
			// This covers an empty password, a service that is not ready or a null account id. In
			// each case no request was sent, so the button is enabled again.
			if (!onLoginCalled) {
				nextButton.setEnabled(true);
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// A bit test, not an equality test: NEXT (5 & 6 = 4) or GO (2 & 6 = 2) also clicks Next,
		// while UNSPECIFIED (0) and NONE (1) do not.
		if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
			nextButton.performClick();
			handled = true;
		}
		return handled;

	}

	/**
	 * Only onTextChanged acts. It keys on the length of the whole field, so deleting the last
	 * character shows the placeholder again.
	 */
	TextWatcher watch = new TextWatcher() {
		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() > 0) {
				nextButton.setVisibility(View.VISIBLE);
				nextButtonDisabled.setVisibility(View.INVISIBLE);

				final ScrollView scrollView = (ScrollView) findViewById(R.id.regflow_s6_scroll_view);
				// Posted so the scroll runs after the current layout pass, with the newly visible
				// button included. ScrollView clamps the offset, so scrolling to its bottom
				// coordinate lands at the end of the content.
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.scrollTo(0, scrollView.getBottom());
					}
				});
			} else {
				nextButton.setVisibility(View.INVISIBLE);
				nextButtonDisabled.setVisibility(View.VISIBLE);
			}
		}

	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A pending request answers the old instance, so the recreated screen, such as after
		// rotation, starts with no login in flight.
		outState.putBoolean("onLoginCalled", false);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// onSaveInstanceState always writes false, so a restored screen accepts a new login.
		if (savedInstanceState.containsKey("onLoginCalled")) {
			onLoginCalled = savedInstanceState.getBoolean("onLoginCalled");
		}
	}

	// ----------OnDevApiLoginResultListener-------------
	@Override
	public void onDevApiLoginError(final String errorMessage) {
		// The flag and password are reset on the calling thread. Only the view changes go through
		// runOnUiThread, which posts them when the callback arrives off the main thread.
		onLoginCalled = false;
		password = null;

		final PasswordEvent passwordEvent = new PasswordEvent();
		passwordEvent.setPasswordCheckFailed(true);
		MixpanelManager.recordEvent(this, passwordEvent);

		runOnUiThread(new Runnable() {
			public void run() {
				progress.setVisibility(View.INVISIBLE);

				// Undoes the disable from the click handler so the user can retry.
				nextButton.setEnabled(true);

				String errString = getResources().getString(
						R.string.login_err_pasword);
				surfaceMessage(errString);
			}
		});
	}

	@Override
	public void onDevApiLoginNoDataConnection() {
		// Same reset as the error path, but the user sees the network-lost message instead of the
		// wrong-password text.
		onLoginCalled = false;
		password = null;

		final PasswordEvent passwordEvent = new PasswordEvent();
		passwordEvent.setPasswordCheckFailed(true);
		MixpanelManager.recordEvent(this, passwordEvent);

		runOnUiThread(new Runnable() {
			public void run() {
				progress.setVisibility(View.INVISIBLE);

				nextButton.setEnabled(true);

				showNetworkLostError(RegFlowS6_EnterPasswordActivity.this);
			}
		});
	}

	@Override
	public void onDevApiLoginSuccess(
			IncomingRest_DevApiLogin incomingRest_DevApiLogin) {

		boolean skipvalidation = false;

		String key = incomingRest_DevApiLogin.getAuthKey();
		String secret = incomingRest_DevApiLogin.getAuthSecret();
		String xmpp_res = incomingRest_DevApiLogin.getXmppResource();
		String xmpp_pass = incomingRest_DevApiLogin.getXmppPassword();
		String token = incomingRest_DevApiLogin.getUser().getToken();
		String username = incomingRest_DevApiLogin.getUser().getUsername();

		// The token, REST key and secret, XMPP resource and XMPP password are all saved before the
		// service is notified of success.
		SharedPrefsManager.i().setMyAccountToken(this, token);
		SharedPrefsManager.i().setRestKey(this, key);
		SharedPrefsManager.i().setRestSecret(this, secret);
		SharedPrefsManager.i().setResource(this, xmpp_res);
		SharedPrefsManager.i().setXmppPassword(this, xmpp_pass);

		// rest login response may carry an isVerified flag.
		if (incomingRest_DevApiLogin.getUser().isVerifiedFlagPresent()) {
			if (incomingRest_DevApiLogin.getUser().isVerified()) {
				UserSettingsManager.setIsVerified(this, "1");
			} else {
				UserSettingsManager.setIsVerified(this, "0");
			}
		}

		String appVersion = "5.0";
		// If the package lookup throws, the default string is saved as the app version.
		try {
			appVersion = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		SharedPrefsManager.i().setAppVersion(this, appVersion);

		SharedPrefsManager.i().setUserName(this, username);
		solmeRoService.notifyDevApiLoginSuccess();

		TTLog.v("ZERO2SIXTY", "onDevApiLoginSuccess");

		final PasswordEvent passwordEvent = new PasswordEvent();
		passwordEvent.setPasswordCheckFailed(false);
		MixpanelManager.recordEvent(this, passwordEvent);

		// check validated flag in user object here. if validated proceed to
		// next step, otherwise start outbound sms verification flow.
		String localphone = TTUtil.getRawLocalNumber(this);

		PackageManager pm = this.getPackageManager();
		boolean hasFeature = pm
				.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

		// Validation is skipped when there is no local number or the device lacks telephony. For
		// example, a tablet without telephony goes straight to the last-login check.
		if ((!skipvalidation && localphone == null)
				|| (!skipvalidation && hasFeature == false)) {
			skipvalidation = true;
		}
		if (!skipvalidation) {
			String localphoneFullNumber = TTUtil
					.getInternationalPhoneNumber(localphone);
			// The local number is converted to international form before it is compared with the
			// selected user's validated phone.
			if (LoginCheckProcessor.isPhoneValidated(
					onboardingFlow.getSelectedUser(), localphoneFullNumber)) {
				skipvalidation = true;
			}
		}

		if (skipvalidation) {
			// An empty or null last-login value counts as a first login, so the user gets the
			// account-created screen. A non-empty value goes to the inbox. An unvalidated phone
			// goes to SMS verification instead.
			String lastLogin = onboardingFlow.getSelectedUser().getLast_login();
			if (lastLogin != null && lastLogin.length() > 0) {
				// Not first login, validated already and proceed.
				startNextActivity(this, newInboxActivity);
			} else {
				startNextActivity(this, accCreatedActivityS9);
			}
		} else {
			startNextActivity(this, outboundSMSVerificationActivityS8);
		}

		startNextActivity(this);

		return;
	}

}
