/*
 * Collects the current, new and repeated new password, checks them locally and sends the change to
 * the app service, closing the screen on success. In the forgot-password case, chosen by an intent
 * extra, the current-password field is hidden and a null current password is sent. The connecting
 * flag blocks repeat submits while a request is pending; the error callback clears it and the
 * success callback finishes the screen. Submits come from the button or the Done key on the verify
 * field.
 */
package com.sylelio.library;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnChangePasswordResultListener;

/*
 * Details: Let the user change their password.
 */
public class ChangePasswordActivity extends TigerActivity implements TextView.OnEditorActionListener {

    private EditText userEditCurrentPassword;

    private EditText userEditNewPassword;

    private EditText userEditVerifyPassword;

    private Button changePasswordButton;

    private Button changePasswordButtonDisabled;

    /**
     * True from the moment a request is sent until an error comes back; it is not cleared on
     * success, since the screen finishes.
     */
    private boolean connecting = false;

    private ProgressBar progress = null;

    /**
     * Use this boolean to hide the current password field during the forgot password / recovery scenario
     */
    private boolean isForgotPasswordScenario = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        ab.setTitle(getString(R.string.password_change_name));

        userEditCurrentPassword = (EditText) findViewById(R.id.password_change_edittext_curr);
        userEditNewPassword = (EditText) findViewById(R.id.password_change_edittext_new);
        userEditVerifyPassword = (EditText) findViewById(R.id.password_change_edittext_verify);
        // Only the verify field reports editor actions to onEditorAction.
        userEditVerifyPassword.setOnEditorActionListener(this);

        progress = (ProgressBar) findViewById(R.id.password_change_progress);

        changePasswordButton = (Button) findViewById(R.id.change_password_next_button);
        changePasswordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitNewPassword();
            }
        });

        changePasswordButtonDisabled = (Button) findViewById(R.id.change_password_no_button);

        // Read with a default of false, so an intent without the FORGOT_PASSWORD_SCENARIO extra
        // shows all three fields.
        isForgotPasswordScenario = getIntent().getBooleanExtra("FORGOT_PASSWORD_SCENARIO", false);
        if ( isForgotPasswordScenario )
            userEditCurrentPassword.setVisibility(View.GONE);

        View v = findViewById(R.id.change_password_root);
        setupTypeface(v);

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // No menu items are added; returning true still lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {

        switch ( item.getItemId() ) {
        case android.R.id.home:
            onBackPressed();
        }
        return false;
    }

    private void submitNewPassword() {
        // A tap while a request is pending, or before the service is ready, does nothing and shows
        // no message.
        if ( !connecting && solmeRoService != null && solmeRoService.isReady() ) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(userEditNewPassword.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(userEditCurrentPassword.getWindowToken(), 0);

            final String newPassword = userEditNewPassword.getText().toString();
            // In the forgot-password case the service receives null as the current password.
            final String currentPassword = isForgotPasswordScenario ? null : userEditCurrentPassword.getText().toString();

            // Checks run in order and only the first failure is shown: blank current password,
            // blank new password, then a mismatch with the verify field.
            if ( !isForgotPasswordScenario && TTUtil.isEmpty(currentPassword) ) {
                surfaceMessage("Current password can't be blank");
            }
            else if ( TTUtil.isEmpty(newPassword) )
                surfaceMessage("Your new password can't be blank");
            else if ( !userEditNewPassword.getText().toString().equals(userEditVerifyPassword.getText().toString()) ) {
                surfaceMessage("Your passwords do not match. Please try again.");
            }
            else {
                // Set before the call so a second tap during the request is ignored by the guard
                // above.
                connecting = true;
                progress.setVisibility(View.VISIBLE);
                solmeRoService.changePassword(newPassword, currentPassword, new OnChangePasswordResultListener() {

                    @Override
                    public void onChangePasswordSuccess() {
                        // Callbacks are posted to the UI thread because they change views and
                        // finish the screen.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progress.setVisibility(View.INVISIBLE);

                                finish();
                            }
                        });
                    }

                    @Override
                    public void onChangePasswordError( final String message ) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                surfaceMessage(message);
                                // Clearing the flag here lets the user correct the input and
                                // submit again.
                                connecting = false;
                                progress.setVisibility(View.INVISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onChangePasswordNoDataConnection() {
                        // Reuses the error path, so the text is shown and the form unlocks.
                        onChangePasswordError("No Data Connection");
                    }
                });
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean retVal = false;

        // Only IME_ACTION_DONE is consumed; other actions return false so the default handling
        // still runs.
        if ( actionId == EditorInfo.IME_ACTION_DONE ) {
            submitNewPassword();
            retVal = true;
        }

        return retVal;
    }

}
