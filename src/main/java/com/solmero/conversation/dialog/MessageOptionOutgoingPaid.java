/*
 * Extends the outgoing option dialog with Forward, Resend as priority and Escalate, each offered
 * only when organization settings and the message allow it. The constructor reads those conditions
 * into flags once. setupClickOptions adds the extra choices after the base ones and records their
 * positions, and onClick checks those positions before handing every other click to the base
 * class.
 */
package com.solmero.conversation.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.sdk_common.entity.RoleUtils;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.utils.TTUtils;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MessageOptionOutgoingPaid extends MessageOptionOutgoingBase {
	private boolean forwardEnabled = false;
	private int forwardIndex;
	private boolean priorityMessagingEnabled;
	private int resendAsPriorityIndex;
	private boolean escalationEnabled;
	private int escalateIndex;

	MessageOptionOutgoingPaid(@NonNull RosterEntry currentRosterEntry,
							  @NonNull Message message,
							  @NonNull AlertDialog.Builder builder,
							  @NonNull ConversationViewModel conversationModel) {
        super(currentRosterEntry, message, builder, conversationModel);

		// An exception here leaves any flag not yet assigned at false, so later options simply
		// stay hidden. For example, if org is null and the earlier calls return,
		// org.isRolesEscalationEnabled() throws and escalation stays off.
		try {
			Organization org = TT.getInstance().getOrganizationManager()
					.getOrganization(currentRosterEntry.getOrgId());
			forwardEnabled =
					TTUtils.getBooleanOrgSetting(org, OrgSetting.FORWARD, false);
            // Priority resend is never offered in patient messaging conversations, whatever the
            // org setting.
            priorityMessagingEnabled =
                    TTUtils.getBooleanOrgSetting(org, OrgSetting.PRIORITY_MESSAGING, false) && !"patient_messaging".equals(mRosterEntry.getFeatureService());

			// Escalation needs a message sent at priority 0, a role roster entry and org-level
			// role escalation. Beyond that, the role participant must also have an escalation
			// policy.
			escalationEnabled = message.getPriority() == 0 &&
					currentRosterEntry.isTypeRole() &&
					org.isRolesEscalationEnabled();

			if (escalationEnabled) {
				Participant participant = RoleUtils.getParticipantFromRoleRoster(currentRosterEntry, false);
				escalationEnabled =
						participant instanceof Role && ((Role) participant).getEscalationPolicy() != null;
			}

		} catch (Exception ex) {
			Timber.wtf(ex, "Orgs Settings Messed up");
		}
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int optionIndex) {
		// Extra options are checked before the base ones. A hidden option's index is -1, which
		// never matches a clicked position.
		if (optionIndex == this.forwardIndex) {
			// Forward this message
            mConversationViewModel.startMultiSelect(ConversationViewModel.FORWARD, Collections.singletonList(message.getMessageId()));
        } else if (optionIndex == this.resendAsPriorityIndex) {
            // Resend the message as a priority message
            resend(1);
        } else if(optionIndex == this.escalateIndex){
            // Escalates through the view model using the message's own roster organization id,
            // then records an analytics event marked as a subsequent escalation.
            mConversationViewModel.escalateExistingMessage(this.message.getRosterOrganizationId(), this.message.getMessageId());

            RosterEntry rosterEntry = this.mRosterEntry;
            Message message = this.message;
            AnalyticsWrapper.trackEscalationMessageSent(rosterEntry, message, message.isForwarded(),
                    false,
                    this.message.getAttachmentType(),
                    false,
                    "Subsequent");
        } else {
            super.onClick(dialogInterface, optionIndex);
        }
    }

	@Override
	protected void setupClickOptions(List<String> choices, Resources res) {
		// Base choices come first, so the extra positions start after them. For a role entry with
		// forward and escalation on and priority off, the list is Resend 0, Recall 1, Details 2,
		// Forward 3, Escalate 4, and resendAsPriorityIndex is -1.
		super.setupClickOptions(choices, res);
		if (forwardEnabled) {
            forwardIndex = choices.size();
            choices.add(res.getString("patient_messaging".equals(mRosterEntry.getFeatureService())
                    ? R.string.forward_to_provider
                    : R.string.forward));
        } else {
            forwardIndex = -1;
        }

		if (priorityMessagingEnabled) {
			resendAsPriorityIndex = choices.size();
			choices.add(res.getString(R.string.resend_as_priority_message));
		} else {
            resendAsPriorityIndex = -1;
        }

		if (escalationEnabled) {
			escalateIndex = choices.size();
			choices.add(res.getString(R.string.escalate_message));
		} else {
            escalateIndex = -1;
        }
	}

}
