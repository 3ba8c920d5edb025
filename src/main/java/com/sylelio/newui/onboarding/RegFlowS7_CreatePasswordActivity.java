package com.sylelio.newui.onboarding;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnChangePasswordResultListener;
import com.sylelio.newservice.listeners.OnDevApiLoginResultListener;
import com.sylelio.newservice.listeners.OnDevApiSignupResultListener;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.util.SolmeRoProperties;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiSignup;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiSignup;

/**
 * Creates the account's password. After a reset (S6R kept the temporary password) the temporary
 * password is changed to the new one; otherwise the account is signed up with it. Either way the
 * app then logs in with the new password and goes on to the outbound SMS verification (S8). The
 * screen is built in code: the password, its confirmation and a Next button.
 */
public class RegFlowS7_CreatePasswordActivity extends OnboardingActivityParent
		implements OnChangePasswordResultListener, OnDevApiSignupResultListener, OnDevApiLoginResultListener {

	private static final String PRODUCT = "YOUR_APP_KEY";

	private EditText passwordEditText = null;
	private EditText confirmEditText = null;
	private Button nextButton = null;
	private ProgressBar progress = null;
	private String password = null;
	private boolean requestSent = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TTLog.v("TTREG", "S7 onCreate");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		passwordEditText = new EditText(this);
		passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmEditText = new EditText(this);
		confirmEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmEditText.setHint(R.string.s7_regflow_create_password_edittext_confirm_hint);
		nextButton = new Button(this);
		nextButton.setText(R.string.inb_s7_label_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createPassword();
			}
		});
		progress = new ProgressBar(this);
		progress.setVisibility(View.INVISIBLE);
		root.addView(passwordEditText);
		root.addView(confirmEditText);
		root.addView(nextButton);
		root.addView(progress);
		setContentView(root);
	}

	/**
	 * Only one request may be in flight; the error callbacks allow a retry.
	 */
	private void createPassword() {
		if (requestSent || solmeRoService == null || !solmeRoService.isReady()) {
			return;
		}
		String first = passwordEditText.getText().toString();
		if (TTUtil.isEmpty(first) || !first.equals(confirmEditText.getText().toString())) {
			surfaceMessage(getString(R.string.s7_regflow_password_verification));
			return;
		}
		requestSent = true;
		password = first;
		progress.setVisibility(View.VISIBLE);
		String accId = onboardingFlow.getAccId();
		String tempPassword = onboardingFlow.getAccTempPassword();
		if (!TTUtil.isEmpty(tempPassword)) {
			solmeRoService.changePasswordV2(accId, password, tempPassword, this);
		} else {
			solmeRoService.devApiSignup(new OutgoingRest_DevApiSignup(accId, password, accId, PRODUCT,
					SolmeRoProperties.getVersion(), TTDeviceInfo.getCountryCode(),
					TTDeviceInfo.i().getDeviceID(this)), this);
		}
	}

	private void passwordCreated() {
		onboardingFlow.setAccPassword(password);
		onboardingFlow.setAccTempPassword(password);
		solmeRoService.devApiLogin(onboardingFlow.getAccId(), password, this);
	}

	private void failed(final String message) {
		requestSent = false;
		password = null;
		runOnUiThread(new Runnable() {
			public void run() {
				progress.setVisibility(View.INVISIBLE);
				surfaceMessage(message);
			}
		});
	}

	private void noDataConnection() {
		requestSent = false;
		password = null;
		runOnUiThread(new Runnable() {
			public void run() {
				progress.setVisibility(View.INVISIBLE);
				showNetworkLostError(RegFlowS7_CreatePasswordActivity.this);
			}
		});
	}

	// ----------OnChangePasswordResultListener-------------
	@Override
	public void onChangePasswordSuccess() {
		passwordCreated();
	}

	@Override
	public void onChangePasswordError(String errorMsg) {
		failed(getString(R.string.s7_regflow_create_password_error));
	}

	@Override
	public void onChangePasswordNoDataConnection() {
		noDataConnection();
	}

	// ----------OnDevApiSignupResultListener-------------
	@Override
	public void onDevApiSignupSuccess(IncomingRest_DevApiSignup signupResponse) {
		passwordCreated();
	}

	@Override
	public void onDevApiSignupError(String errorMsg) {
		failed(TTUtil.isEmpty(errorMsg) ? getString(R.string.s7_regflow_create_password_error) : errorMsg);
	}

	@Override
	public void onDevApiSignupNoDataConnection() {
		noDataConnection();
	}

	// ----------OnDevApiLoginResultListener-------------
	@Override
	public void onDevApiLoginSuccess(IncomingRest_DevApiLogin login) {
		SharedPrefsManager.i().setMyAccountToken(this, login.getUser().getToken());
		SharedPrefsManager.i().setRestKey(this, login.getAuthKey());
		SharedPrefsManager.i().setRestSecret(this, login.getAuthSecret());
		SharedPrefsManager.i().setResource(this, login.getXmppResource());
		SharedPrefsManager.i().setXmppPassword(this, login.getXmppPassword());
		SharedPrefsManager.i().setUserName(this, login.getUser().getUsername());
		onboardingFlow.setAccTempPassword(null);
		solmeRoService.notifyDevApiLoginSuccess();

		startNextActivity(this, outboundSMSVerificationActivityS8);
	}

	@Override
	public void onDevApiLoginError(String errMsg) {
		failed(getString(R.string.login_err_pasword));
	}

	@Override
	public void onDevApiLoginNoDataConnection() {
		noDataConnection();
	}
}
