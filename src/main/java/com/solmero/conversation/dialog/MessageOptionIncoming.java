/*
 * Shows the option list for an incoming message and runs the chosen action: details, delete or
 * forward. Delete and forward do not act at once; they start the view model's multi-select mode
 * preset with this one message. Whether forward is offered is decided once, in the constructor,
 * from the organization's FORWARD setting.
 */
package com.solmero.conversation.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.utils.TTUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageOptionIncoming implements MessageOptionAlertDialog, DialogInterface.OnClickListener {
	private AlertDialog.Builder builder;
	private Message message;
    protected RosterEntry mRosterEntry;
	private ConversationViewModel conversationModel;
	private boolean forwardEnabled;

	MessageOptionIncoming(RosterEntry currentRosterEntry,
						  Message message,
						  AlertDialog.Builder builder,
						  ConversationViewModel conversationModel) {
		this.builder = builder;
		this.message = message;
        this.mRosterEntry = currentRosterEntry;
		this.conversationModel = conversationModel;

		// A missing organization disables forwarding rather than failing, and false is passed as
		// the setting's default.
		Organization organization =
				TT.getInstance().getOrganizationManager().getOrganization(currentRosterEntry.getOrgId());
		forwardEnabled = organization != null &&
				TTUtils.getBooleanOrgSetting(organization, OrgSetting.FORWARD, false);
	}

	/**
	 * Positions are fixed because showDialog appends choices in this same order. Forward can only
	 * sit at 2 when delete is also listed, and any other index does nothing.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int optionIndex) {

		// 0 == details
		// 1 == delete
		// 2 == forward

		switch (optionIndex) {
			case 0:
				DialogActions.showMessageDetails(builder.getContext(),message);
				break;
			case 1:
//				delete the message
				conversationModel.startMultiSelect(ConversationViewModel.DELETE,
                        Collections.singletonList(message.getMessageId()));
				break;
			case 2:
//				forward message to a person or group
				conversationModel.startMultiSelect(ConversationViewModel.FORWARD,
                        Collections.singletonList(message.getMessageId()));
				break;
		}
	}

	@Override
	public void showDialog() {
		List<String> choices = new ArrayList<>();
		choices.add(builder.getContext().getString(R.string.details));
        // For a user roster entry and a message with the DOR flag set, only Details is offered, so
        // only index 0 can be clicked.
        if (! (mRosterEntry.isUser() && message.isDor())){
            choices.add(builder.getContext().getString(R.string.delete));
            if(forwardEnabled) {
                choices.add(
                        builder.getContext().getString("patient_messaging".equals(mRosterEntry.getFeatureService())
                                ? R.string.forward_to_provider
                                : R.string.forward));
            }
        }

		builder.setItems(choices.toArray(new String[]{}) , this);
		builder.show();
	}

}
