/*
 * When run with a context, shows a sending-as role dialog and acts on the entry the user picks.
 * Picking the entry whose token equals selfToken posts a snackbar event with the talking-to-self
 * text instead of sending anything. Any other token starts a role conversation through the view
 * model, passing the chosen token, selfToken and the message text. Results reach the screen only
 * through the view model's live data and methods.
 */
package com.solmero.profile.viewmodels

import android.content.Context
import com.solmero.R
import com.solmero.roles.views.SendingAsRoleDialog
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent

class SendMessageRunnable(
    private val selfToken: String,
    private val viewModel: ProfileViewModel,
    private val messageText: String
) : ContextRunnable {

    override fun run(context: Context) {
        SendingAsRoleDialog(context)
            .apply {
                setOnNextListener(object : SendingAsRoleDialog.OnNextListener {
                    override fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData?) {
                        // A null selection, or one without a token, does nothing.
                        if (data?.mToken != null) {
                            if (data.mToken == selfToken) {
                                viewModel.snackBarLiveData.value = SingleEvent(
                                    context.getString(R.string.role_sending_message_to_self) to true
                                )
                            } else {
                                viewModel.startRoleConversation(
                                    data.mToken,
                                    selfToken,
                                    messageText
                                )
                            }
                        }
                    }

                    // Continuing without choosing a role sends nothing.
                    override fun onNextWithoutCheckedItem() {

                    }
                })
                show()
            }
    }
}
