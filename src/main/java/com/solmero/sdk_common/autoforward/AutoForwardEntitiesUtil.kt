/*
 * Resolves a display name for an auto-forward target. It returns null when there are no entities,
 * a localized "multiple recipients" label when no single recipient is found, and otherwise the
 * team or participant name fetched on the IO dispatcher.
 */
package com.solmero.sdk_common.autoforward

import android.content.Context

import com.solmero.sdk_common.R
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

import timber.log.Timber

object AutoForwardEntitiesUtil {

    suspend fun getAutoForwardRecipientName(
        autoForwardEntities: AutoForwardEntities?,
        login: Login,
        dispatcherProvider: DispatcherProvider,
        context: Context,
        orgId: String,
    ): String? {
        val singleRecipient = autoForwardEntities?.findSingleRecipient()
        if (autoForwardEntities == null || autoForwardEntities.isEmpty()) return null
        // Non-empty entities with no single recipient fall back to the plural label.
        val (type, entityId) = singleRecipient
            ?: return context.getString(R.string.multiple_recipients)
        return try {
            when (type) {
                AutoForwardEntities.Type.Team -> {
                    withContext(dispatcherProvider.io) {
                        login.getTeam(entityId, orgId)
                    }.displayName
                }

                // Accounts and roles both resolve through the participant lookup.
                AutoForwardEntities.Type.Account, AutoForwardEntities.Type.Role -> {
                    withContext(dispatcherProvider.io) {
                        login.getParticipant(entityId, orgId)
                    }.displayName
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Lookup failures are logged and reported as null, the same result as having no
            // entities.
            Timber.e(error, "Error in getting auto-forward recipient name")
            null
        }
    }
}
