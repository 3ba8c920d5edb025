/*
 * Takes a password typed after a reset request and stores it in onboardingFlow as the temporary
 * password for the create password screen. When the service becomes ready, one reset request is
 * sent for the account id held in onboardingFlow. The success and error callbacks update two
 * flags, and the error callbacks clear the sent flag so a later onServiceReady sends the request
 * again. A text watcher swaps between an enabled and a disabled verify button. The enabled button
 * opens the create password screen.
 */
package com.sylelio.newui.onboarding;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnResetPasswordResultListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;

public class RegFlowS6R_ResetPasswordActivity extends OnboardingActivityParent
		implements TextView.OnEditorActionListener, OnResetPasswordResultListener {

	private EditText passwordEditText = null;
	private Button  verifyButton = null;
	private Button  verifyButtonDisabled = null;

	private Button  helpButton = null;
	private TextView subText = null;

	private String accEMail = null;

	// Flags
	private boolean flag1_resetPasswordRequested = false;
    /**
     * flag1 above marks a reset request as sent and blocks repeats; this one is set by the success
     * callback and cleared by both error callbacks.
     */
    private boolean flag2_resetPasswordSuccess = false;

	/**
	 * Two overlaid buttons stand in for the enabled and disabled states; one is visible at a time,
	 * chosen by whether the field holds any text.
	 */
	TextWatcher watch = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() > 0) {
				verifyButton.setVisibility(View.VISIBLE);
				verifyButtonDisabled.setVisibility(View.INVISIBLE);
			} else {
				verifyButton.setVisibility(View.INVISIBLE);
				verifyButtonDisabled.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// no-op
		}

		@Override
		public void afterTextChanged(Editable s) {
			// no-op
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regflow_s6r_reset_password);

		TTLog.v("TTREG", "=============================================66RR");
		TTLog.v("TTREG", "S6R onCreate");


		// Activate the password field
		passwordEditText = (EditText) findViewById(R.id.regflow_password_edit_first);
		passwordEditText.setOnEditorActionListener(this);
		passwordEditText.addTextChangedListener(watch);

		// Activate verify button
		verifyButton = (Button) findViewById(R.id.regflow_s6r_verify_next);
		verifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String passwd = passwordEditText.getText().toString();

				// Besides the empty-field visibility toggle, this check also covers a click
				// triggered from the keyboard action.
				if (!TTUtil.isEmpty(passwd)) {
                    
					onboardingFlow.setAccTempPassword(passwd);
                    startNextActivity(RegFlowS6R_ResetPasswordActivity.this, createPasswordActivityS7);
				}
			}
		});

		// disabled state
		verifyButtonDisabled = (Button) findViewById(R.id.regflow_s6r_verify_next_disabled);

		// Starts in the disabled state to match the empty field.
		verifyButton.setVisibility(View.INVISIBLE);
		verifyButtonDisabled.setVisibility(View.VISIBLE);

		//  Activate the contact us Button
		helpButton = (Button) findViewById(R.id.regflow_welcome_support_view);
		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				launchHelpActivity();
			}
		});

		// And the form subtext
		subText = (TextView) findViewById(R.id.regflow_s6r_welcome_subtext);

		// Built as the first string, a space, the account id, then the second string with no space
		// added before it.
		String subTextStr = getString(R.string.tt_reset_password_subtext1) + " " +
					onboardingFlow.getAccId() +
					getString(R.string.tt_reset_password_subtext2);
		subText.setText(subTextStr);

		// Kept because onServiceReady sends the reset request for this account id.
		accEMail = onboardingFlow.getAccId();

		// Setup the action bar
		setupActionBar();

		// Set custom font for all views except the action bar
		setupTypeface(findViewById(R.id.regflow_s6r_welcome_root));

	}

	private void setupActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.hide();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();

		// If the service is not ready, no request is sent until a later call finds it ready.
		if (solmeRoService.isReady()) {

			if (!flag1_resetPasswordRequested) {

				solmeRoService.resetPasswordV2(accEMail, this);

				// request only once
                flag1_resetPasswordRequested = true;
			}

			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {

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
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				if(change!=null) {

				}
			}
		});		
	}

	/**
	 * Launch the app support activity
	 */
	private void launchHelpActivity() {

		Intent intent = new Intent(this, RegFlow_HelpActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);

		overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		boolean result = false;
		// IME_NULL is reported for the Enter key, so Enter acts like tapping verify, including its
		// empty-text check.
		if (actionId == EditorInfo.IME_NULL) {
			// On button click, do some action
			verifyButton.performClick();
			result = true;
		}
		return result;
	}

    @Override
    public void onResetPasswordSuccess() {

		// reset request succeeded
        flag2_resetPasswordSuccess =true;
    }

    /**
     * Clearing flag1 lets the next onServiceReady send the reset request again.
     */
    @Override
    public void onResetPasswordError(String errmsg) {

		// error
		flag1_resetPasswordRequested = false;
		flag2_resetPasswordSuccess = false;

    }

    @Override
    public void onResetPasswordNoDataConnection() {

		// error
		flag1_resetPasswordRequested = false;
		flag2_resetPasswordSuccess = false;

		// Show error notification
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showNetworkLostError(RegFlowS6R_ResetPasswordActivity.this);
			}
		});
		
    }
} // EOF: RegFlowS6R_ResetPasswordActivity
