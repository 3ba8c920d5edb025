package com.sylelio.newui.loginactivities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnResetPasswordResultListener;

/**
 * Asks the server to send a password reset for an email address, phone number or username. The
 * screen is built in code: the field and a Reset button.
 */
public class NewForgotPasswordActivity extends TigerActivity implements OnResetPasswordResultListener {

    private EditText accountEditText = null;
    private Button resetButton = null;
    private boolean connecting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        accountEditText = new EditText(this);
        accountEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        accountEditText.setSingleLine(true);
        resetButton = new Button(this);
        resetButton.setText(R.string.reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReset();
            }
        });
        root.addView(accountEditText);
        root.addView(resetButton);
        setContentView(root);
    }

    /**
     * Ignored until the service is ready, while a request is out, and for an empty field.
     */
    private void requestReset() {
        final String account = accountEditText.getText().toString().trim();
        if (connecting || solmeRoService == null || !solmeRoService.isReady() || TTUtil.isEmpty(account)) {
            return;
        }
        connecting = true;
        startSpinner(getString(R.string.reset));
        solmeRoService.resetPassword(account, this);
    }

    @Override
    public void onResetPasswordSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                stopSpinner();
                surfaceToastMessage(getString(R.string.reset_password_success));
                finish();
            }
        });
    }

    @Override
    public void onResetPasswordError(final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                stopSpinner();
                surfaceMessage(TTUtil.isEmpty(errMsg) ? getString(R.string.reset_password_error) : errMsg);
            }
        });
    }

    @Override
    public void onResetPasswordNoDataConnection() {
        // Same path as an error, so the spinner and the connecting flag are reset alike.
        onResetPasswordError("No Data Connection");
    }
}
