/*
 * Single-button alert dialog whose icon, tint, message and label are stored by chained setters and
 * applied to the tt_basic_alert_dialog layout in onCreate. Setters only write fields, so they must
 * be called before the dialog is first shown for the values to appear. A value of -1 marks the
 * icon or tint as unset.
 */
package com.solmero.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.solmero.R;

public class TTBasicAlertDialog extends AlertDialog {
    /**
     * The icon view is filled only when this is set; otherwise the layout's own content stays.
     */
    private int headerIconRes = -1;
    private int headerIconTint = -1;
    private String message;
    private String buttonLabel;

    private View.OnClickListener buttonClickListener;

    /**
     * Dismisses first and then forwards only clicks from ok_button to the caller's listener, which
     * may be null.
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (v.getId() == R.id.ok_button && buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
        }
    };

    public TTBasicAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_basic_alert_dialog);

        if (headerIconRes != -1) {
            ImageView icon = findViewById(R.id.icon);
            icon.setImageResource(headerIconRes);

            if (headerIconTint != -1) {
                // MULTIPLY multiplies the drawable's pixels by the tint colour.
                icon.setColorFilter(headerIconTint, PorterDuff.Mode.MULTIPLY);
            }
        }

        if (message != null) {
            final TextView msg = findViewById(R.id.message);
            msg.setText(message);
        }

        // When no label was set, the button keeps the text from the layout.
        final TextView okBtn = findViewById(R.id.ok_button);
        if (buttonLabel != null) {
            okBtn.setText(buttonLabel);
        }
        okBtn.setOnClickListener(okClickListener);
    }

    public TTBasicAlertDialog setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public TTBasicAlertDialog setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        return this;
    }

    public TTBasicAlertDialog setButtonLabel(@StringRes int buttonLabelRes) {
        // Resolved to a string immediately, through the dialog's context.
        buttonLabel = getContext().getString(buttonLabelRes);
        return this;
    }

    public TTBasicAlertDialog setHeaderIcon(@DrawableRes int headerIconRes) {
        this.headerIconRes = headerIconRes;
        return this;
    }

    public TTBasicAlertDialog setHeaderIcon(@DrawableRes int headerIconRes, int headerIconTint) {
        this.headerIconRes = headerIconRes;
        this.headerIconTint = headerIconTint;
        return this;
    }

    public TTBasicAlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TTBasicAlertDialog setMessage(@StringRes int messageRes) {
        // Resolved to a string immediately, like the label resource overload.
        message = getContext().getString(messageRes);
        return this;
    }
}
