/*
 * Wraps the view model's callParticipant as a (View, Participant) function value and forwards each
 * invocation unchanged.
 */
package com.solmero.profile.viewmodels

import android.view.View
import com.solmero.ttandroid.group.Participant

internal class OnCallClickReference(private val viewModel: ProfileViewModel) :
    Function2<View, Participant, Unit> {

    override fun invoke(view: View, participant: Participant) {
        viewModel.callParticipant(view, participant)
    }
}
