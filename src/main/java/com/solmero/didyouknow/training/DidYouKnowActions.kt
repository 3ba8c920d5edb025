/*
 * Base for tip cards. Subclasses decide when to show a card and how to dismiss it.
 * readyToShowNextCard adds a global opt-out and requires more than a day since the shared
 * roster-card pointer.
 */
package com.solmero.didyouknow.training

import com.solmero.didyouknow.DidYouKnowData
import com.solmero.utils.TTConstants

internal abstract class DidYouKnowActions(protected val didYouKnowData: DidYouKnowData = DidYouKnowData.INSTANCE) {

    abstract fun shouldShowCard(): Boolean

    abstract fun doNotShowCardAnymore(updatePointer: Boolean)

    fun readyToShowNextCard(): Boolean {
        if (didYouKnowData.doNotShowAgain) {
            return false
        }

        return if (didYouKnowData.containsRosterRelatedCardsPointer()) {
            System.currentTimeMillis() - didYouKnowData.rosterRelatedCardsPointer > TTConstants.LongConstants.MS_IN_A_DAY // 24 hours
        }
        else {
            // The first call only starts the clock, so no card passes this check until a day after
            // it.
            didYouKnowData.rosterRelatedCardsPointer = System.currentTimeMillis()
            false
        }
    }
}
