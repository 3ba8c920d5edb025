/*
 * Shows the power-save tip card only while the device's power saver is on, and at most twice. Each
 * call to shouldShowCard can change two persisted counters in didYouKnowData, so the check itself
 * moves the card's state forward.
 */
package com.solmero.didyouknow.training

import android.content.Context
import android.os.PowerManager
import com.solmero.application.SolmeRoApplication
import com.solmero.didyouknow.DidYouKnowData

internal class DYKPowerSaveModeIsOn(didYouKnowData: DidYouKnowData = DidYouKnowData.INSTANCE) : DidYouKnowActions(didYouKnowData) {
    override fun shouldShowCard() =
        (SolmeRoApplication.app.getSystemService(
            Context.POWER_SERVICE
        ) as PowerManager).isPowerSaveMode &&
                when {
                    // The first check while power saving is on always shows the card and counts
                    // that showing.
                    didYouKnowData.powerSaveModeIsOnCardShownTimes == 0 -> countShownAndShow()

                    didYouKnowData.powerSaveModeIsOnCardShownTimes == 1 -> {
                        // Post-increment returns the old value, so the wait counter rises on every
                        // check after the first showing. The tenth such check reads 9 and shows
                        // the card a second time.
                        val waitTimes = didYouKnowData.powerSaveModeIsOnCardWaitTimes++
                        if (waitTimes >= 9) {
                            countShownAndShow()
                        }
                        else {
                            false
                        }
                    }

                    else -> false
                }

    private fun countShownAndShow(): Boolean {
        didYouKnowData.powerSaveModeIsOnCardShownTimes++
        return true
    }

    override fun doNotShowCardAnymore(updatePointer: Boolean) {
        // Setting the count to 2 falls into the else branch, so the card never shows again.
        // updatePointer is not used here.
        didYouKnowData.powerSaveModeIsOnCardShownTimes = 2
    }
}
