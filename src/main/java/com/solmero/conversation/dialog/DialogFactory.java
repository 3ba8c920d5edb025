/*
 * Picks the option-dialog implementation for a message from the adapter's direction tag and gives
 * it a builder already titled with the options string. The caller then calls showDialog on the
 * result.
 */
package com.solmero.conversation.dialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.utils.TTAlertsUtil;

public class DialogFactory {

	/**
	 * Values expected in adapterTag; any other value makes getDialog return null.
	 */
	public static final int TYPE_OUTGOING = 0;
	public static final int TYPE_INCOMING = 1;

	/**
	 * Outgoing messages always get MessageOptionOutgoingPaid. The constructors are
	 * package-private, so code outside this package obtains dialogs only through here.
	 */
	@Nullable
	public static MessageOptionAlertDialog getDialog(int adapterTag,
													 View v,
													 RosterEntry rosterEntry,
													 Message message,
													 ConversationViewModel conversationModel){

		AlertDialog.Builder builder = TTAlertsUtil.getBlankAlertDialogBuilder(v.getContext());
		builder.setTitle(R.string.options);

		switch (adapterTag){
			case TYPE_OUTGOING:
				return new MessageOptionOutgoingPaid(rosterEntry, message, builder, conversationModel);
			case TYPE_INCOMING:
				return new MessageOptionIncoming(rosterEntry, message, builder, conversationModel);
		}

		return null;
	}
}
