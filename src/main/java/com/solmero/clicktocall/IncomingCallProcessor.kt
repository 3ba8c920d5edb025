/*
 * Keeps device Contacts entries for proxy phone numbers, so that a proxied incoming call shows a
 * readable caller name and picture. handleIncomingCall first checks contacts permission and
 * preferences. When a call starts, it replaces the contact for the caller's number. When a call
 * ends, is missed or is cancelled, it launches a background refresh. The refresh deletes every
 * contact recorded in RecentProxyNumbersStore and re-adds one contact for each organization's
 * click-to-call proxy number, using the app logo. The store maps number to display name; each add
 * writes to it and each removal deletes from it, so it is the only record of which contacts to
 * delete later. handleIncomingCall and refreshProxiedContacts are both @Synchronized on this
 * object, so a refresh and a call update never interleave.
 */
package com.solmero.clicktocall

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTContactsContractUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTUtilsForImages
import com.solmero.utils.TTUtilsForPermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object IncomingCallProcessor {
    /**
     * Built once, when the object is first used, from the application context; the add, remove and
     * refresh paths all share it.
     */
    private val recentProxyNumbers = RecentProxyNumbersStore(SolmeRoApplication.app)

    /**
     *
     *This method is called in a background thread
    */
    @Synchronized
    private fun refreshProxiedContacts(context: Context,
                                       clearProxyHistory: Boolean,
                                       addDefaultCallerIds: Boolean) {

        // Without permission nothing is removed or added, and the store keeps its entries for a
        // later refresh.
        if (!TTUtilsForPermissions.hasPermissionToReadAndWriteContacts(context)) {
            Timber.d("Proxy, Permission to remove contact not granted...")
            return
        }

        val contentResolver = context.contentResolver

        // Remove the contacts from the previous sessions
        for ((number, name) in recentProxyNumbers.getAllEntries()) {
            // Each removal also deletes its number from the store, so the store is emptied entry
            // by entry while this loop runs; the name is used only for logging.
            removeProxyContact(contentResolver, number, name)
        }

        if (clearProxyHistory) {
            recentProxyNumbers.clearAll()
        }

        // The organization manager is initialized here on demand. If that fails, the method
        // returns after the removals are done, so no organization contacts are re-added.
        if (addDefaultCallerIds && TTCallUtils.deviceHasCallingCapabilities(context)) {
            var organizationsManager = TT.getInstance().organizationManager
            if (!organizationsManager.isInitialized) {
                try {
                    organizationsManager.initOrganizationsManager()
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't init organizations")
                    return
                }
            }
            addContactsForOrganizations(context, contentResolver, organizationsManager.organizations.values)
        }
    }

    private fun addContactsForOrganizations(context: Context, contentResolver: ContentResolver, organizations: Collection<Organization>) {
        // The lazy delegate loads the logo bytes at most once per call, and only if some
        // organization qualifies. NONE mode is used because the value is only read on this thread.
        val logoBytes by lazy(LazyThreadSafetyMode.NONE) {
            val maxPhotoSize = TTContactsContractUtil.getMaxContactPhotoSize(contentResolver, 256)
            TTUtilsForImages.getDrawableBytes(context, R.drawable.tt_notification, maxPhotoSize, maxPhotoSize)
        }

        for (organization in organizations) {
            if (TTCallUtils.isCapableOfClickToCall(organization, context)) {
                val proxyNumber = organization.clickToCallProxyNumber
                val phoneLabel = organization.clickToCallPhoneLabel
                // An organization that lacks either a proxy number or a label gets no contact.
                if (!proxyNumber.isNullOrEmpty() && !phoneLabel.isNullOrEmpty()) {
                    addProxyContact(contentResolver, proxyNumber, context.getString(R.string.string_via_tigerconnect, phoneLabel), logoBytes)
                }
            }
        }
    }

    /**
     * The number is saved to the store even when addContact reports false, so a later refresh
     * still tries to remove it. On an exception the store is left untouched.
     */
    private fun addProxyContact(contentResolver: ContentResolver, number: String, displayName: String, avatarBytes: ByteArray?) {
        try {
            val didAdd = TTContactsContractUtil.addContact(contentResolver, number, displayName, avatarBytes)
            Timber.d("Proxy, Add Contact Success: %b", didAdd)
            recentProxyNumbers.saveDisplayName(number, displayName)
        } catch (e: Exception) {
            Timber.e(e, "Error adding contact")
            SolmeRoApplication.logException(e)
        }
    }

    /**
     * Exceptions from removeContact are not caught here; when one is thrown, the store entry
     * stays.
     */
    private fun removeProxyContact(contentResolver: ContentResolver, number: String, displayName: String){
        val didRemove = TTContactsContractUtil.removeContact(contentResolver, number)
        recentProxyNumbers.removeNumber(number)
        Timber.d("Proxy, Removed number: %s, name: %s, Deleted: %d", number, displayName, didRemove)
    }

    @JvmStatic
    fun removeProxyNumbersHistory(context: Context) {
        // Clears the history and skips re-adding organization caller ids, so it only removes
        // contacts.
        refreshProxiedContactsIfNecessaryAsync(context, true, false)
    }

    @Synchronized
    fun handleIncomingCall(context: Context, callData: IncomingProxyCallHandler.CallData) {
        // If the preference was never stored, it defaults to the permission state, so the caller
        // id is enabled exactly when permission is granted.
        val hasPermissions = TTUtilsForPermissions.hasPermissionToReadAndWriteContacts(context)
        val prefs = TTDataSaverUtil.getInstance(context)
        val c2cUseCallerId = prefs.getBoolean("local_c2c_contact_id_enabled", hasPermissions)

        // On this path the failure flag is set in the preferences and an event is published; the
        // Contacts data is not touched.
        if (!hasPermissions || !c2cUseCallerId){
            prefs.putBoolean("failed_to_add_caller_id", true)
            TT.getInstance().ttPubSub.publishEvent("failed_to_insert_caller_id")
            return
        }

        // This switch is read only in debug builds.
        if (SolmeRoApplication.IS_DEBUG && prefs.getBoolean("disable_c2c_caller_id", false)) {
            Timber.v("DEBUG: C2C caller id is disabled, skipping contact update")
            return
        }

        // End-type statuses are checked before the started status, so a call with both flags set
        // counts as ended and restores the default organization contacts.
        if (callData.isCallEnded || callData.isMissedCall || callData.isCancelledCall) {
            refreshProxiedContactsIfNecessaryAsync(context)
        } else if (callData.isCallStarted) {
            addCallerContact(context, callData)
        } else {
            Timber.e("Proxy incoming call unknown status")
        }
    }

    /**
     * Adds the number as an entry in Contacts with the caller's display name as this contact's name
     *
     * @param context
     * @param callData
     */
    private fun addCallerContact(context: Context, callData: IncomingProxyCallHandler.CallData) {
        // The caller's display name is formatted into a string resource. The same name is used as
        // the contact name and for the store value.
        val displayName = context.getString(R.string.string_via_tigerconnect, callData.callerDisplayName)
        val proxyNumber = callData.callerPhoneNumber
        val contentResolver = context.contentResolver

        // Remove any previous entry for this number before adding it again
        removeProxyContact(contentResolver, proxyNumber, displayName)
        val maxPhotoSize = TTContactsContractUtil.getMaxContactPhotoSize(contentResolver, 256)
        val resolvedAvatarUrl = callData.callerAvatar

        // Skip empty or blacklisted avatar URLs.
        val avatarBytes = if (resolvedAvatarUrl.isNullOrEmpty() || AvatarUtils.isBlacklistedUrl(resolvedAvatarUrl))
            // If the URL is empty or blacklisted, or the load returns null, avatarBytes is null
            // and the app logo is used instead.
            null
        else TTUtilsForImages.getDrawableBytes(context, resolvedAvatarUrl, maxPhotoSize, maxPhotoSize)

        addProxyContact(
            contentResolver,
            proxyNumber,
            displayName,
            avatarBytes ?: TTUtilsForImages.getDrawableBytes(context, R.drawable.tt_notification, maxPhotoSize, maxPhotoSize)
        )
    }

    @JvmOverloads
    fun refreshProxiedContactsIfNecessaryAsync(context: Context, clearHistory: Boolean = false, addDefaultOrgCallerIds: Boolean = true) {
        // The work runs on GlobalScope, not tied to any lifecycle. Any exception is caught, logged
        // and reported, so a failed refresh does not crash the process.
        GlobalScope.launch {
            try {
                refreshProxiedContacts(context, clearHistory, addDefaultOrgCallerIds)
            } catch (e: Exception) {
                Timber.e(e, "Error refreshing contacts")
                SolmeRoApplication.logException(e)
            }
        }
    }


    /**
     *  Stores the number and name of the contact so that they can be removed later
     */
    private class RecentProxyNumbersStore (context: Context) {
        /**
         * Each key is a phone number and each value is the display name given to its contact.
         */
        private val prefs: SharedPreferences = context.getSharedPreferences("recent_proxy_numbers_prefs", Context.MODE_PRIVATE)

        fun saveDisplayName(number: String, displayName: String) {
            prefs.edit {
                putString(number, displayName)
            }
        }

        fun clearAll(){
            prefs.edit {
                clear()
            }
        }

        fun getAllEntries() : List<Pair<String, String>> {
            // Non-string values become empty names; the name is used only for logging during
            // removal.
            return prefs.all.map { it.key to (it.value as? String ?: "") }
        }

        fun removeNumber(number: String) {
            prefs.edit {
                remove(number)
            }
        }
    }

}
