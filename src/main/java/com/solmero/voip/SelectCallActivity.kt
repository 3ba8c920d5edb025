/*
 * Hosts SelectCallFragment as a dialog over an otherwise empty activity, handing it the launching
 * intent's extras as its arguments. The companion's getIntent overloads turn roster entries,
 * participants, search results and entities into the same four extras: entity type, entity id, org
 * id and login id.
 */
package com.solmero.voip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.utils.ui.FragmentManagerUtils
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCallActivity : Hilt_SelectCallActivity(), LoginDependent {
    /**
     * Throws if the intent lacks LOGIN_ID, so launch this activity only through getIntent.
     */
    override val loginId: String
        get() = intent.extras?.getString(LOGIN_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing zero for both animations turns off the window transition.
        overridePendingTransition(0, 0)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // On recreation the fragment manager restores the dialog itself, so showing it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            SelectCallFragment().apply {
                arguments = intent.extras
            }.show(supportFragmentManager, "SelectCallFragment")
        }
        FragmentManagerUtils.addFinishOnFragmentDetachListener(this)
    }

    companion object {
        const val ENTITY_TYPE = "entity_type"
        const val ENTITY_ID = "entity_id"
        const val ORG_ID = "org_id"
        const val LOGIN_ID = "login_id"

        fun getIntent(context: Context, loginId: String, entityType: String, entityId: String, orgId: String): Intent =
            Intent(context, SelectCallActivity::class.java)
                .putExtra(ENTITY_TYPE, entityType)
                .putExtra(ENTITY_ID, entityId)
                .putExtra(ORG_ID, orgId)
                .putExtra(LOGIN_ID, loginId)

        fun getIntent(context: Context, loginId: String, rosterEntry: RosterEntry) =
            getIntent(context, loginId, rosterEntry.type, rosterEntry.id, rosterEntry.orgId)

        /**
         * Participants and search results are always sent with the account entity type.
         */
        fun getIntent(context: Context, loginId: String, participant: Participant) =
            getIntent(context, loginId, "solmero:entity:account", participant.id, participant.orgId)

        fun getIntent(context: Context, loginId: String, individual: NetworkSearchIndividual) =
            getIntent(context, loginId, "solmero:entity:account", individual.id, individual.orgId)

        /**
         * A RosterEntry keeps its own type; every other entity must be a Participant, or the cast
         * throws ClassCastException.
         */
        fun getIntent(context: Context, loginId: String, entity: TCEntity) = when (entity) {
            is RosterEntry -> getIntent(context, loginId, entity)
            else -> getIntent(context, loginId, entity as Participant)
        }
    }
}
