/*
 * Resolves the label shown for an auto-forward target: an absent or empty config gives null, a
 * config with no single recipient gives the multiple-recipients string, and a single recipient is
 * fetched on the IO dispatcher according to its type.
 */
package com.solmero.autoforward

import android.content.Context
import com.solmero.R
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

object AutoForwardEntitiesUtil {

    /**
     * Returns the recipient's displayName. The lookup runs in the IO dispatcher.
     *
     * The return string is null when there are no auto-forward entities or
     * when looking up the recipient fails.
     *
     * @param autoForwardEntities Auto forward config.
     * @param login The Login object.
     * @param dispatcherProvider Dispatcher provider.
     * @param context Context used to resolve string resources.
     * @param orgId orgId, to scope the fetched results to.
     *
     * @return Display name as string, "Multiple recipients", or null.
     */
    suspend fun getAutoForwardRecipientName(
        autoForwardEntities: AutoForwardEntities?,
        login: Login,
        dispatcherProvider: DispatcherProvider,
        context: Context,
        orgId: String
    ): String? {
        // This is computed before the empty check, so the safe call only matters for a null
        // config, which returns on the next step anyway.
        val singleRecipient = autoForwardEntities?.findSingleRecipient()

        if (autoForwardEntities == null || autoForwardEntities.isEmpty) {
            return null
        }

        if (singleRecipient == null) {
            return context.getString(R.string.multiple_recipients)
        }

        val (type, singleRecipientId) = singleRecipient

        try {
            // The when has no else branch, so it must cover every Type, and a new type needs its
            // own lookup here.
            return when (type) {
                // Roles and accounts both resolve through the participant lookup, scoped to orgId.
                AutoForwardEntities.Type.Role,
                AutoForwardEntities.Type.Account -> {
                    val participant = withContext(dispatcherProvider.io) {
                        login.userManager.getParticipant(singleRecipientId, orgId)
                    }

                    participant.displayName
                }
                AutoForwardEntities.Type.Team  -> {
                    val team = withContext(dispatcherProvider.io) {
                        login.teamRepository.getTeam(singleRecipientId, orgId)
                    }

                    team.displayName
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A failed lookup is logged and reported as null, the same result as an empty config.
            Timber.e(e, "Error in getting auto-forward recipient name")
            return null
        }
    }
}
