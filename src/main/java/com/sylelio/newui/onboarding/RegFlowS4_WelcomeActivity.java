/*
 * Runs the onboarding step where the user types a phone number, email or username and a login
 * check decides where they go next. A text watcher shows the real next button only while the field
 * has text, and tapping it (or pressing Enter) hides the keyboard, shows a preparing label and
 * calls doLoginCheck. doLoginCheck picks phone and email lists from the kind of input and passes
 * this activity as the result listener. On success the flow is rebuilt from the result and
 * filtered. If no class A, B, C or E user remains, only an email that is not blacklisted moves on
 * to password creation.
 */
package com.sylelio.newui.onboarding;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.listeners.OnLoginCheckResultListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * It relies on onboardingFlow, solmeRoService and the navigation helpers of
 * OnboardingActivityParent, and receives the login check results itself.
 */
public class RegFlowS4_WelcomeActivity extends OnboardingActivityParent implements TextView.OnEditorActionListener,
		OnLoginCheckResultListener {

	// Class members
	private EditText usernameEditText = null;
	/**
	 * nextButton and nextButtonDisabled are swapped between visible and invisible together, so
	 * exactly one of them shows at a time.
	 */
	private Button nextButton = null;
	private Button nextButtonDisabled = null;
	private Button helpButton = null;

	/**
	 * The trimmed entry is captured when the check starts, so onLoginCheckSuccess picks its filter
	 * from the text that was sent, not from later edits.
	 */
	private String userEnteredAccId = null;
	/**
	 * This is the single entry of the phone list sent with the check: either the entered number or
	 * the device's own number, in international form.
	 */
	private String localPhoneForLoginCheck = null;

	/**
	 * Only onTextChanged acts: typing "a" shows the real button, and deleting it shows the
	 * disabled one again. A field holding only spaces counts as non-empty here, but doLoginCheck
	 * trims it to empty.
	 */
	TextWatcher watch = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() > 0) {
				nextButton.setVisibility(View.VISIBLE);
				nextButtonDisabled.setVisibility(View.INVISIBLE);
			} else {
				nextButton.setVisibility(View.INVISIBLE);
				nextButtonDisabled.setVisibility(View.VISIBLE);
			}
		}

		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set content view
		setContentView(R.layout.activity_regflow_s4_enter_email);

		TTLog.v("TTREG",
				"=============================================44");
		TTLog.v("TTREG", "S4 onCreate");

		// set up edit box, set up listener for "done" button
		usernameEditText = (EditText) findViewById(R.id.regflow_username_edit);
		// Routes the keyboard's Enter action through the next button, so both paths share one
		// click handler.
		usernameEditText.setOnEditorActionListener(this);
		usernameEditText.addTextChangedListener(watch);

		// set up next button
		nextButton = (Button) findViewById(R.id.regflow_s4_welcome_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The keyboard is dismissed and the button locked until a login check callback, or
				// the empty-input branch, restores its label and enabled state.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(RegFlowS4_WelcomeActivity.this
						.getCurrentFocus().getWindowToken(), 0);
				nextButton.setEnabled(false);
				nextButton.setText(getString(R.string.generic_button_preparing));

				doLoginCheck();
			}
		});

		nextButtonDisabled = (Button) findViewById(R.id.regflow_s4_welcome_next_disabled);

		// The field starts empty, so the disabled button is shown first.
		nextButton.setVisibility(View.INVISIBLE);
		nextButtonDisabled.setVisibility(View.VISIBLE);

		helpButton = (Button) findViewById(R.id.regflow_welcome_support_view);
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				launchHelpActivity();

			}
		});

		setupActionBar();

		// added for simulator on case
		if (UserSettingsManager.isSimulatorOn(this)) {
			// When the simulator setting is on, the value of getRegFlowNum2 is copied into the reg
			// flow number.
			UserSettingsManager.setRegFlowNum(this,
					UserSettingsManager.getRegFlowNum2(this));
		}

		setupTypeface(findViewById(R.id.regflow_s4_welcome_root));

	}

	/**
	 * Called from both onCreate and onResume so the action bar stays hidden after returning to
	 * this screen.
	 */
	private void setupActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.hide();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added, so this screen has no menu entries.
		return true;
	}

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
		setupActionBar();
	}

	@Override
	public void onBackPressed() {
		// Slides out to the right, reversing the forward transition, and resets the analytics
		// flags for this welcome screen.
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_slide_in_left,
				R.anim.activity_slide_out_right);
		MixpanelManager.setUseOtherAccountButtonPressed(false);
		MixpanelManager.setPreviousWelcomeScreen("S4 Use Other Account");
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
		}
		// Returning false lets the framework carry on with its default handling for every item.
		return false;
	}

	@Override
	public void onSvcEvent_MessageDataStoreChanged(
			final MessageDataStoreChange messageDataStoreChange) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (messageDataStoreChange != null) {
				}
			}
		});
	}

	private void launchHelpActivity() {
		Intent i = new Intent(this, RegFlow_HelpActivity.class);
		// CLEAR_TOP finishes any activities above an existing help screen. NO_ANIMATION suppresses
		// the default transition so the slide set on the next line is used.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
		overridePendingTransition(R.anim.activity_slide_in_right,
				R.anim.activity_slide_out_left);
	}

	private void doLoginCheck() {

		userEnteredAccId = usernameEditText.getText().toString().trim();

		// Empty input sends no request. No callback will come, so the button is restored directly
		// in the else branch.
		if (!TTUtil.isEmpty(userEnteredAccId)) {
			String loginUsername = null;
			String loginDeviceId = null;
			String loginCountryCode = null;

			// The phone test runs first, so an entry that also passes the email test is sent as a
			// phone number. The same order is repeated in onLoginCheckSuccess.
			if (TTUtil.isPossiblePhoneNumber(this, userEnteredAccId)) {
				// A number without a leading plus is converted to international form; "+15551234"
				// is sent unchanged.
				if (!userEnteredAccId.trim().startsWith("+")) {
					localPhoneForLoginCheck = TTUtil
							.getInternationalPhoneNumber(userEnteredAccId);

				} else {
					localPhoneForLoginCheck = userEnteredAccId;
				}

				List<String> loginPhone1 = new ArrayList<String>();
				loginPhone1.add(localPhoneForLoginCheck);

				// The phone branch sends an empty email list.
				List<String> loginEmail1 = new ArrayList<String>();

				loginUsername = userEnteredAccId;
				loginDeviceId = TTDeviceInfo.i().getDeviceID(this);
				// The entered id is stored on the current flow, but onLoginCheckSuccess replaces
				// onboardingFlow with a new one built from the result.
				onboardingFlow.setAccId(userEnteredAccId);
				loginCountryCode = TTUtil.getCountryCode();
				solmeRoService.loginCheck(loginUsername, loginPhone1,
						loginEmail1, loginDeviceId, loginCountryCode, this);
			} else if (TTUtil.isEmailAddress(userEnteredAccId)) {

				// For an email, the device's own number is sent as the phone entry and the email
				// is the only item of the email list.
				String localphone = TTUtil.getRawLocalNumber(this);
				localPhoneForLoginCheck = TTUtil
						.getInternationalPhoneNumber(localphone);

				List<String> loginPhone1 = new ArrayList<String>();
				loginPhone1.add(localPhoneForLoginCheck);

				List<String> loginEmail1 = new ArrayList<String>();
				loginEmail1.add(userEnteredAccId);

				loginUsername = userEnteredAccId;
				loginDeviceId = TTDeviceInfo.i().getDeviceID(this);
				onboardingFlow.setAccId(userEnteredAccId);
				loginCountryCode = TTUtil.getCountryCode();
				solmeRoService.loginCheck(loginUsername, loginPhone1,
						loginEmail1, loginDeviceId, loginCountryCode, this);
			} else {
				// A plain username is sent with the device's own number and an empty email list.
				String localphone = TTUtil.getRawLocalNumber(this);
				localPhoneForLoginCheck = TTUtil
						.getInternationalPhoneNumber(localphone);

				List<String> loginPhone1 = new ArrayList<String>();
				loginPhone1.add(localPhoneForLoginCheck);

				List<String> loginEmail1 = new ArrayList<String>();

				loginUsername = userEnteredAccId;
				loginDeviceId = TTDeviceInfo.i().getDeviceID(this);
				onboardingFlow.setAccId(userEnteredAccId);
				loginCountryCode = TTUtil.getCountryCode();
				solmeRoService.loginCheck(loginUsername, loginPhone1,
						loginEmail1, loginDeviceId, loginCountryCode, this);
			}
		} else {
			nextButton.setEnabled(true);
			nextButton.setText(getString(R.string.menu_next));
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// The framework reports IME_NULL for the Enter key. Any other action id returns false and
		// gets the default handling.
		if (actionId == EditorInfo.IME_NULL) {
			nextButton.performClick();
			handled = true;
		}
		return handled;
	}

	private void showBlacklistedDomainPopup() {

		final AlertDialog popup = new AlertDialog.Builder(this).create();
		popup.setMessage(getResources().getString(
				R.string.blacklisted_email_surface_message));
		// The dialog can be dismissed with back, and its single button only cancels it.
		popup.setCancelable(true);

		popup.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(
				R.string.blacklisted_email_surface_message_button),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						popup.cancel();
					}
				});
		popup.show();
	}

	@Override
	public void onLoginCheckError(String error) {
		final String errorMessage = error;
		// Callbacks may arrive off the UI thread, so the button reset and the message are posted
		// to it.
		runOnUiThread(new Runnable() {
			public void run() {
				nextButton.setEnabled(true);
				nextButton.setText(getString(R.string.menu_next));
				TTLog.v("TTREG", "S4 erro r =" + errorMessage);
				surfaceMessage("Error: " + errorMessage);
			}
		});
	}

	@Override
	public void onLoginCheckNoDataConnection() {
		runOnUiThread(new Runnable() {
			public void run() {
				nextButton.setEnabled(true);
				nextButton.setText(getString(R.string.menu_next));
				TTLog.v("TTREG", "S4 error=no data");
			}
		});
		showNetworkLostError(this);

	}

	@Override
	public void onLoginCheckSuccess(
			OutgoingRest_LoginCheck request,
			IncomingRest_LoginCheck result) {
		TTLog.v("TTREG", "S4: onLoginCheckSuccess=" + result);
		// Only the button reset is posted to the UI thread. The routing below runs on the thread
		// that delivered the callback.
		runOnUiThread(new Runnable() {
			public void run() {
				nextButton.setEnabled(true);
				nextButton.setText(getString(R.string.menu_next));
			}
		});

		// The previous flow is discarded and a new one is built from the request, the result and
		// the entered id.
		onboardingFlow = LoginCheckProcessor.createOnboardingFlow(request,
				result, userEnteredAccId);

		// Filtering runs only when the result lists users. It narrows the flow by the same kind of
		// input that chose the request lists.
		if (result.getUsers() != null && result.getUsers().length > 0) {

			if (TTUtil.isPossiblePhoneNumber(this, userEnteredAccId)) {
				LoginCheckProcessor.filterByPhoneNumber(userEnteredAccId,
						onboardingFlow);
			} else if (TTUtil.isEmailAddress(userEnteredAccId)) {
				LoginCheckProcessor.filterByEMailId(userEnteredAccId,
						onboardingFlow);

			} else {
				LoginCheckProcessor.filterByUsername(userEnteredAccId,
						onboardingFlow);
			}

		}

		// Class D users are not checked here, because that class is only filled below for the
		// new-account email case.
		if (onboardingFlow.getClassAUsers().size() == 0
				&& onboardingFlow.getClassBUsers().size() == 0
				&& onboardingFlow.getClassCUsers().size() == 0
				&& onboardingFlow.getClassEUsers().size() == 0) {
			// This reads the field as it is now, trimmed, not userEnteredAccId.
			String str = usernameEditText.getText().toString().trim();

			if (TTUtil.isEmailAddress(str)) {

				ArrayList<String> emailIds = new ArrayList<String>();
				ArrayList<String> phoneNumbers = new ArrayList<String>();

				ArrayList<String> allowedEmailIds = new ArrayList<String>();

				emailIds.add(str);

				if (emailIds != null && emailIds.size() > 0) {
					if (result.getEmail_check_list() != null
							&& result.getEmail_check_list().length > 0) {
						for (String emailId : emailIds) {
							for (int ii = 0; ii < result.getEmail_check_list().length; ii++) {
								if (emailId.equalsIgnoreCase(result
										.getEmail_check_list()[ii].getEmail())) {
									if (!result.getEmail_check_list()[ii]
											.isBlacklisted()) {
										allowedEmailIds.add(emailId);
									}
								}
							}
						}
					}

				}

				if (allowedEmailIds != null && allowedEmailIds.size() > 0) {

					// Builds one class D user from the email with no phone numbers and empty
					// strings, stores it as onboarding data and opens password creation.
					onboardingFlow.setClassDUser(emailIds, phoneNumbers,"","");
					setOnboardingDataForNoMatchCase(onboardingFlow.getClassDUsers().get(0));
					startNextActivity(this, createPasswordActivityS7);
				} else {
					// Clearing the field also triggers the watcher, which shows the disabled next
					// button again.
					runOnUiThread(new Runnable() {
						public void run() {
							usernameEditText.setText("");
							showBlacklistedDomainPopup();

						}
					});

				}
			} else {
				TTLog.v("TTERR", "RegFlowS1_AppLoadingActivity: email format err");
				// Any input that is not an email, with no matching user, stays on this screen with
				// a message.
				surfaceMessage("No match found");
			}

		} else {

			// startNextActivity returns false when it does not open a next screen; in that case
			// the user stays here and sees the message.
			if (!startNextActivity(this)) {
				TTLog.v("TTERR", "RegFlowS1_AppLoadingActivity: start next activity failed");
				surfaceMessage("No match found");
			}

		}

	}

}
