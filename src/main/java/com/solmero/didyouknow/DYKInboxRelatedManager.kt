/*
 * Decides which training card, if any, to pop up once the inbox has loaded, and records what the
 * user taps on it. The three card objects are checked in a fixed priority order, and at most one
 * DidYouKnowDialog is shown per call. A module-level flag plus a weak reference to the showing
 * context keep a second card from opening on top of the first. Button handlers report the choice
 * to AnalyticsWrapper and mark cards through the card objects or the shared DidYouKnowData flag.
 */
package com.solmero.didyouknow

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.didyouknow.training.DYKLongPress
import com.solmero.didyouknow.training.DYKPowerSaveModeIsOn
import com.solmero.didyouknow.training.DYKPressAvatar
import java.lang.ref.WeakReference

object DYKInboxRelatedManager {

    private val longPressCard = DYKLongPress()
    private val pressAvatarCard = DYKPressAvatar()
    private val powerSaveCard = DYKPowerSaveModeIsOn()

    /**
     * This flag stops a second card from stacking on one already open. Only dismissListener clears
     * it; it no longer counts once the activity that showed the card is gone.
     */
    private var dialogShown = false
    private val dismissListener = DialogInterface.OnDismissListener { dialogShown = false }
    /**
     * Held weakly so this long-lived object does not keep a finished Activity in memory.
     */
    private var dialogHost: WeakReference<Context>? = null

    /**
     * Returns false once the context has been collected; a reachable non-Activity context always
     * counts as alive, and an Activity counts only until it is destroyed.
     */
    private fun isDialogHostAlive(): Boolean {
        val host = dialogHost?.get() ?: return false
        return (host as? Activity)?.isDestroyed != true
    }

    /**
     * Used as the left button of the long-press and avatar cards; it sets the single shared
     * doNotShowAgain flag instead of marking one card.
     */
    private fun onDontShowAgainClicked(view: View) {
        AnalyticsWrapper.trackSmartCardAction("Don't show me again")
        DidYouKnowData.INSTANCE.doNotShowAgain = true
    }

    private fun onLongPressOkClicked(view: View) {
        longPressCard.doNotShowCardAnymore(true)
        AnalyticsWrapper.trackSmartCardAction("Ok")
    }

    private fun onPressAvatarOkClicked(view: View) {
        pressAvatarCard.doNotShowCardAnymore(true)
        AnalyticsWrapper.trackSmartCardAction("Ok")
    }

    /**
     * Unlike the other two OK handlers, this one only records analytics and leaves the card's
     * state untouched.
     */
    private fun onPowerSaveOkClicked(view: View) {
        AnalyticsWrapper.trackSmartCardAction("Ok")
    }

    private fun onPowerSaveDontShowClicked(view: View) {
        AnalyticsWrapper.trackSmartCardAction("Don't show me again")
        powerSaveCard.doNotShowCardAnymore(false)
    }

    fun doNotShowLongPress(updatePointer: Boolean) {
        longPressCard.doNotShowCardAnymore(updatePointer)
    }

    fun doNotShowPressAvatar(updatePointer: Boolean) {
        pressAvatarCard.doNotShowCardAnymore(updatePointer)
    }

    /**
     * Shows the first card that should be shown, unless a card is already on screen.
     */
    fun showDidYouKnowCardWhenInboxLoaded(context: Context) {
        // A set flag blocks only while the previous host is still alive, so a flag left over from
        // a destroyed Activity does not suppress cards for good; otherwise the new context becomes
        // the host.
        if (dialogShown && isDialogHostAlive())
            return
        dialogHost = WeakReference(context)

        val onDontShowAgainClickListener = View.OnClickListener { onDontShowAgainClicked(it) }

        // Priority order is long-press, then avatar, then power-save. For example, if
        // longPressCard.shouldShowCard() is false and pressAvatarCard's is true, the avatar card
        // is shown and the power-save check is skipped; if all three are false, nothing is shown
        // and dialogShown keeps its value.
        if (longPressCard.shouldShowCard()) {
            // setOnDismissListener returns Unit, so it is wrapped in apply to keep the chain
            // returning the dialog for show().
            DidYouKnowDialog(context)
                .setMessage(context.getString(R.string.tap_and_hold_on_any_conv_message))
                .setTutorialImage(R.drawable.press_hold_tutorial)
                .setRightButtonAction(View.OnClickListener { view -> onLongPressOkClicked(view) })
                .setLeftButtonAction(onDontShowAgainClickListener)
                .apply { setOnDismissListener(dismissListener) }
                .show()
            dialogShown = true
            AnalyticsWrapper.trackSmartCardPopulated("LongPress Card")
        } else if (pressAvatarCard.shouldShowCard()) {
            DidYouKnowDialog(context)
                .setMessage(context.getString(R.string.tap_on_avatar_message))
                .setTutorialImage(R.drawable.press_avatar_tutorial)
                .setRightButtonAction(View.OnClickListener { onPressAvatarOkClicked(it) })
                .setLeftButtonAction(onDontShowAgainClickListener)
                .apply { setOnDismissListener(dismissListener) }
                .show()
            dialogShown = true
            AnalyticsWrapper.trackSmartCardPopulated("PressAvatar Card")
        } else if (powerSaveCard.shouldShowCard()) {
            DidYouKnowDialog(context)
                .setHeader(context.getString(R.string.power_save_mode_tutorial_header))
                .setMessage(context.getString(R.string.power_save_mode_tutorial_message))
                .setTutorialImage(R.drawable.power_save_tutorial)
                .setRightButtonAction(View.OnClickListener { onPowerSaveOkClicked(it) })
                .setLeftButtonAction(View.OnClickListener { onPowerSaveDontShowClicked(it) })
                .apply { setOnDismissListener(dismissListener) }
                .show()
            dialogShown = true
            AnalyticsWrapper.trackSmartCardPopulated("Battery Save Mode")
        }
    }

}
