package com.solmero.didyouknow.training

import com.solmero.didyouknow.DidYouKnowData

internal abstract class DidYouKnowActions(protected val didYouKnowData: DidYouKnowData = DidYouKnowData.INSTANCE) {

    abstract fun shouldShowCard(): Boolean

    abstract fun doNotShowCardAnymore(updatePointer: Boolean)

    fun readyToShowNextCard(): Boolean {
        // The global opt-out wins over any pointer.
        if (didYouKnowData.doNotShowAgain) {
            return false
        }

        return if (didYouKnowData.containsRosterRelatedCardsPointer()) {
            System.currentTimeMillis() - didYouKnowData.rosterRelatedCardsPointer > 86400000 // 24 hours
        }
        else {
            // The first call only starts the clock, so nothing shows until 24 hours later.
            didYouKnowData.rosterRelatedCardsPointer = System.currentTimeMillis()
            false
        }
    }
}
