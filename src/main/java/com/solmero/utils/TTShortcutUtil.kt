/*
 * Builds and refreshes the app's launcher shortcuts: fixed dynamic shortcuts for compose, Do Not
 * Disturb and roles, a dynamic shortcut for the top roster conversation, and pinned conversation
 * shortcuts requested by the user. Conversation shortcuts are keyed by the "id:orgId" string from
 * buildShortcutId, and the pinned lookup, the detail update and the disable path all match on that
 * same string. Every shortcut intent opens InboxActivity with its own action and a
 * "from.shortcuts" label, which checkFromShortcut later sends to analytics. updateAppShortcuts and
 * createShortcutOfConvo run on an IO coroutine because building an icon can fetch an avatar bitmap
 * synchronously.
 */
package com.solmero.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.utils.ui.images.AppBitmapFactory
import com.solmero.inbox.activities.InboxActivity
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.utils.ui.R
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.views.AvatarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The object has no Context field; every method takes the context it needs as a parameter.
 */
@SuppressLint("StaticFieldLeak")
object TTShortcutUtil {

    /**
     * Attached to every conversation shortcut and combined with setLongLived, so the system can
     * offer these conversations as share targets.
     */
    private val shortcutCategories = setOf("com.solmero.category.SHARE_TARGET")

    /**
     * Builds but does not publish a conversation shortcut. Because the ID comes from
     * buildShortcutId, pushing or updating it again replaces the earlier shortcut for that entry.
     * isPinned only changes the analytics label. The icon may be downloaded synchronously, so this
     * must not run on the main thread. Rank 3 sorts it after roles (0), compose (1) and DND (2).
     */
    @Suppress("DEPRECATION")
    internal fun createConversationShortcut(context: Context, rosterEntry: RosterEntry, isPinned: Boolean): ShortcutInfoCompat {
        val displayName = RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry)
        val icon = buildRosterIcon(context, rosterEntry)
        val shortcutId = buildShortcutId(rosterEntry)
        // build the intent we'll fire off when the dynamic shortcut is tapped
        val shortcutIntent = Intent(context, InboxActivity::class.java).putExtra(
            "entity_type",
            rosterEntry.type
        )
            .putExtra("entity_id", rosterEntry.id)
            .putExtra("org_id", rosterEntry.orgId)
            .putExtra("feature_service", rosterEntry.featureService)
        // Shortcut intents must have an action, and this action lets InboxActivity tell a
        // conversation launch apart from the other shortcuts.
        shortcutIntent.action = "open_conversation_shortcut"
        // This label is what checkFromShortcut reports, which separates taps on pinned shortcuts
        // from taps on the top-conversation dynamic shortcut.
        shortcutIntent.putExtra("from.shortcuts", if (isPinned) "Pinned Conversation" else "Last Message")
        // build the actual shortcut to reference both the name and the intent
        return ShortcutInfoCompat.Builder(context, shortcutId)
            .setRank(3)
            .setShortLabel(displayName)
            .setLongLabel(displayName)
            .setIcon(icon)
            .setIntent(shortcutIntent)
            .setCategories(shortcutCategories)
            .setLongLived(true) // Enables AndroidQ share targeting
            .build()
    }

    /**
     * Build an image to represent this roster entry, either from its avatar bitmap or by rendering
     * an [AvatarView]; falls back to the default icon resource.
     */
    private fun buildRosterIcon(context: Context, rosterEntry: RosterEntry): IconCompat {
        // For a role, the picture shows the other party of the role conversation. bindAvatar
        // either returns that user's avatar URL or draws a fallback onto the view.
        if (rosterEntry.isTypeRole) {
            val avatarView = AvatarView(ContextThemeWrapper(context, R.style.AppTheme))
            avatarView.setFixedContactSize(ShortcutManagerCompat.getIconMaxHeight(context).toFloat())
            val avatarUrl = bindAvatar(rosterEntry, avatarView)
            return when {
                // A null, empty or blacklisted URL means bindAvatar already drew on the view, so
                // the view is rendered. Otherwise the URL is loaded, and the default resource is
                // used if loading returns null.
                avatarUrl.isNullOrEmpty() || AvatarUtils.isBlacklistedUrl(avatarUrl) -> createIconFromView(avatarView)
                else -> loadAvatarIcon(context, avatarUrl, true) ?: IconCompat.createWithResource(
                    context,
                    AvatarUtils.getDefaultResource(rosterEntry)
                )
            }
        } else {
            val avatarUrl = rosterEntry.avatarUrl
            // A non-role entry uses its own avatar URL first. If the bitmap can't be obtained, it
            // falls back to the default resource instead of a rendered placeholder.
            if (!avatarUrl.isNullOrEmpty() && !AvatarUtils.isBlacklistedUrl(avatarUrl)) {
                return loadAvatarIcon(context, avatarUrl, true) ?: IconCompat.createWithResource(
                    context,
                    AvatarUtils.getDefaultResource(rosterEntry)
                )
            } else if (rosterEntry is User || TeamUtils.isIntraTeam(rosterEntry)) {
                // Create dynamic icon to have avatar color
                val avatarView = AvatarView(ContextThemeWrapper(context, R.style.AppTheme))
                avatarView.setFixedContactSize(ShortcutManagerCompat.getIconMaxHeight(context).toFloat())
                // Users and intra-team entries without a usable URL get a drawn placeholder; every
                // other entry falls through to the default resource below.
                avatarView.setNoAvatarAvailable(rosterEntry)
                return createIconFromView(avatarView)
            }
        }

        // Use the default icon resource
        return IconCompat.createWithResource(context, AvatarUtils.getDefaultResource(rosterEntry))
    }

    /**
     * Requests a bitmap at the launcher's maximum icon size. Returns null when none is available,
     * so each caller can pick its own fallback. Both callers here always allow downloading.
     */
    private fun loadAvatarIcon(context: Context, avatarUrl: String, isOkToDownload: Boolean): IconCompat? {
        val bitmap = TTUtilsForImages.getAvatarBitmapSync(
            context,
            ShortcutManagerCompat.getIconMaxWidth(context),
            ShortcutManagerCompat.getIconMaxHeight(context),
            avatarUrl,
            isOkToDownload
        )
        bitmap ?: return null
        return IconCompat.createWithBitmap(bitmap)
    }

    /**
     * Renders the configured view offscreen at the launcher's maximum icon size. ARGB_8888 keeps
     * an alpha channel for the shape around the avatar.
     */
    private fun createIconFromView(avatarView: AvatarView): IconCompat {
        val bitmap = AppBitmapFactory.createBitmapFromView(
            avatarView,
            ShortcutManagerCompat.getIconMaxWidth(avatarView.context),
            ShortcutManagerCompat.getIconMaxHeight(avatarView.context),
            Bitmap.Config.ARGB_8888
        )
        return IconCompat.createWithBitmap(bitmap)
    }

    /**
     * For example, id 42 in org 7 gives "42:7". disableRemovedConversationShortcut builds the same
     * string by hand, so the two formats must stay identical.
     */
    internal fun buildShortcutId(rosterEntry: RosterEntry): String {
        return rosterEntry.id.toString() + ":" + rosterEntry.orgId
    }

    /**
     * Works out which side of a role conversation is "other" from whether the creator is the
     * current user, then looks that participant up locally only. It returns a URL only for a User
     * with a non-empty avatar URL, and in that case leaves the view untouched. In every other case
     * it configures the view and returns null.
     */
    private fun bindAvatar(rosterEntry: RosterEntry, avatarView: AvatarView): String? {
        val rollProps = rosterEntry.roleRosterProps
        val orgId = rosterEntry.orgId
        val creatorIsMe = RolePropertiesHelper.isCreatorMine(rollProps, orgId)
        val other = TT.getInstance().getUserManager().getParticipantLocally(RolePropertiesHelper.getOtherId(rollProps, creatorIsMe), orgId)

        if (other != null) {
            if (other is User) {
                @Suppress("UnNecessaryVariable")
                val user: User = other

                if (!user.avatarUrl.isNullOrEmpty()) {
                    return user.avatarUrl
                }
            }

            // Reached for participants that aren't Users, and for Users without an avatar URL.
            avatarView.setParticipantAvatar(other)
        } else if (RolePropertiesHelper.isOtherTypeRole(rollProps, creatorIsMe)) {
            // No local participant, but the other side is a role, so the role's tag drives the
            // avatar.
            val value = RolePropertiesHelper.getOtherTag(rollProps, creatorIsMe)
            avatarView.setRoleAvatar(value)
        } else {
            // The fallback when nothing is known about the other side: a placeholder built from
            // the stored display name.
            avatarView.setNoAvatarAvailable(
                RolePropertiesHelper.getOtherDisplayName(rollProps, creatorIsMe),
                "solmero:entity:account",
                false
            )
        }

        return null
    }

    /**
     * Queries the system's pinned list on every call and matches by ID.
     */
    private fun isShortcutPinned(context: Context, shortcutId: String): Boolean {
        return ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            .any { it.id == shortcutId }
    }

    /**
     * Searches only dynamic shortcuts, so a shortcut that is only pinned yields null. JvmOverloads
     * lets Java callers omit the context.
     */
    @JvmOverloads
    fun getShortcutFromId(shortcutId: String, context: Context = SolmeRoApplication.app): ShortcutInfoCompat? {
        return ShortcutManagerCompat.getDynamicShortcuts(context).firstOrNull { it.id == shortcutId }
    }

    /**
     * Publishes at most one conversation, the first of the top roster entries. A different top
     * entry gets a new ID, and nothing here removes the previous conversation shortcut.
     */
    internal fun pushTopConversationShortcut(context: Context) {
        val topEntries = TT.getInstance().getRosterManager().getTopRosterEntries(1)
        if (topEntries.isEmpty()) {
            return
        }
        val rosterEntry = topEntries[0]
        if (shouldIgnoreRosterEntry(rosterEntry)) {
            return
        }
        // The current pinned state is looked up so that the shortcut's analytics label matches how
        // it is reached.
        ShortcutManagerCompat.pushDynamicShortcut(
            context,
            createConversationShortcut(context, rosterEntry, isShortcutPinned(context, buildShortcutId(rosterEntry)))
        )
    }

    @Suppress("DEPRECATION")
    internal fun pushComposeShortcut(context: Context) {
        val intent = Intent(context, InboxActivity::class.java)
        intent.action = "message_shortcut"
        intent.putExtra("from.shortcuts", "Compose")

        val composeShortcut = ShortcutInfoCompat.Builder(context, "messageShortcut")
            .setRank(1)
            .setShortLabel(context.getString(com.solmero.R.string.short_label_new_message))
            .setLongLabel(context.getString(com.solmero.R.string.long_label_new_message))
            .setIcon(IconCompat.createWithResource(context, com.solmero.R.drawable.ic_add_tt_red))
            .setIntent(intent)
            .build()

        ShortcutManagerCompat.pushDynamicShortcut(context, composeShortcut)
    }

    @Suppress("DEPRECATION")
    internal fun pushRolesShortcut(context: Context) {
        // Organizations must be loaded before the selected organization can be checked. If
        // initialization fails, the method logs and returns, leaving any existing roles shortcut
        // as it was.
        val orgManager = TT.getInstance().getOrganizationManager()
        if (!orgManager.isInitialized) {
            try {
                orgManager.initOrganizationsManager()
            } catch (e: TTException) {
                Timber.d(e, "Error initializing orgManager")
                return
            }
        }
        val lastOrgId = TTDataSaverUtil.getInstance().lastOrganizationSelected
        val selectedOrg = if (lastOrgId == null) null else orgManager.organizations[lastOrgId]
        // With no remembered organization, or roles turned off for it, a previously pushed roles
        // shortcut is removed so it can't open an unavailable screen.
        if (selectedOrg == null || !selectedOrg.isRolesEnabled) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf("rolesShortcut"))
            return
        }

        val intent = Intent(context, InboxActivity::class.java)
        intent.action = "open_saved_roles"
        intent.putExtra("from.shortcuts", "My Roles")

        val compat = ShortcutInfoCompat.Builder(context, "rolesShortcut")
            .setRank(0)
            .setShortLabel(context.getString(com.solmero.R.string.short_label_my_roles))
            .setLongLabel(context.getString(com.solmero.R.string.long_label_my_roles))
            .setIcon(IconCompat.createWithResource(context, com.solmero.R.drawable.icon_role_popup_tt_red))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, compat)
    }

    @Suppress("DEPRECATION")
    internal fun pushDndShortcut(context: Context) {
        val intent = Intent(context, InboxActivity::class.java)
        intent.action = "dnd_shortcut"
        intent.putExtra("from.shortcuts", "Do Not Disturb")

        val dndShortcut = ShortcutInfoCompat.Builder(context, "settingShortcut")
            .setRank(2)
            .setShortLabel(context.getString(com.solmero.R.string.short_label_dnd))
            .setLongLabel(context.getString(com.solmero.R.string.long_label_dnd))
            .setIcon(IconCompat.createWithResource(context, com.solmero.R.drawable.ic_do_not_disturb_tt_red))
            .setIntent(intent)
            .build()

        ShortcutManagerCompat.pushDynamicShortcut(context, dndShortcut)
    }

    /* check if an appShortcut was launched with Intent parameters and track it */
    fun checkFromShortcut(intent: Intent) {
        // Every shortcut built here sets this extra and ordinary launches lack it, so only
        // shortcut launches are tracked.
        val fromShortcut = intent.getStringExtra("from.shortcuts")
        if (fromShortcut != null) {
            AnalyticsWrapper.trackAppShortcutAction(fromShortcut)
        }
    }

    /**
     * Request to pin a shortcut for a [RosterEntry] and track the number of enabled pinned shortcuts.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createShortcutOfConvo(context: Context, rosterEntry: RosterEntry, errorReporter: ErrorReporter = SolmeRoApplication.app) {
        // Runs in the background because the icon may be fetched synchronously. Any exception is
        // logged and reported instead of propagating to the caller.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The platform ShortcutManager is used only to read pinnedShortcuts, which needs
                // API 26, hence the RequiresApi.
                val shortcutManager = context.getSystemService<ShortcutManager>(ShortcutManager::class.java)
                if (shortcutManager == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    return@launch
                }
                if (shouldIgnoreRosterEntry(rosterEntry)) {
                    return@launch
                }
                val shortCutId = buildShortcutId(rosterEntry)
                val shortcutInfo = TTShortcutUtil.createConversationShortcut(context, rosterEntry, true)
                // The system broadcasts this result intent through the PendingIntent once the user
                // confirms the pin.
                val shortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo)
                val successCallBack =
                    PendingIntent.getBroadcast(
                        context,
                        0, shortcutCallbackIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, successCallBack.intentSender)

                // The pin request is asynchronous, so the requested ID is added explicitly before
                // counting. With 2 enabled pinned shortcuts a new request counts 3; re-pinning one
                // of them counts 2 because the set drops the duplicate.
                val shortCutIds = mutableSetOf<String>()
                shortCutIds.add(shortCutId)
                shortcutManager.pinnedShortcuts.filter { it.isEnabled }.forEach { shortCutIds.add(it.id) }

                AnalyticsWrapper.trackTapToPin(shortCutIds.size)
            } catch (e: Exception) {
                Timber.e(e, "Error pinning shortcut")
                errorReporter.report(e)
            }
        }
    }

    /** Disable a removed conversation shortcut by drop the shortcut and disable shortcut with a given reason. */
    fun disableRemovedConversationShortcut(context: Context, rosterId: String, rosterOrgId: String) {
        // Must match buildShortcutId's "id:orgId" format. The dynamic copy is removed, and a
        // pinned copy stays on the launcher but is disabled with the "not found" message.
        val shortcutId = "$rosterId:$rosterOrgId"
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(shortcutId))
        ShortcutManagerCompat.disableShortcuts(context, listOf(shortcutId), context.getString(com.solmero.R.string.conversation_not_found))
    }

    /** Checks a [RosterEntry] to determine if it should be ignored. Alert conversations are not supported. */
    @VisibleForTesting
    fun shouldIgnoreRosterEntry(entry: RosterEntry): Boolean {
        // Alert conversations, under either feature service value, never get a conversation
        // shortcut; every other value is allowed.
        return when (entry.featureService) {
            "alerts", "role_alerts" -> true
            else -> false
        }
    }

    /**
     * Refresh the dynamic app shortcuts off-thread.
     * After a log-out, the dynamic shortcuts are removed and the pinned ones are disabled.
     */
    @JvmOverloads
    fun updateAppShortcuts(
        context: Context = SolmeRoApplication.app,
        errorReporter: ErrorReporter = SolmeRoApplication.app
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tt = TT.getInstance()
                val accountManager = tt.getAccountManager()
                // When logged out, no dynamic shortcuts are published, and pinned ones are
                // disabled with a log-out message so they can't open conversations.
                if (!accountManager.isLoggedIn) {
                    // after log out, remove dynamic shortcuts and disable pinned ones
                    ShortcutManagerCompat.removeAllDynamicShortcuts(context)
                    val shortCutIds = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
                        .map { it.id }
                    ShortcutManagerCompat.disableShortcuts(
                        context,
                        shortCutIds,
                        context.getString(com.solmero.R.string.disabled_due_to_log_out)
                    )
                    return@launch
                }
                // All four pushes share one try block, so an exception in an earlier push skips
                // the ones after it.
                pushDndShortcut(context)
                pushComposeShortcut(context)
                pushRolesShortcut(context)
                pushTopConversationShortcut(context)
            } catch (e: Exception) {
                Timber.e(e, "Error updating app shortcuts")
                errorReporter.report(e)
            }
        }
    }

    /**
     * Update the name and avatar of the dynamic or pinned shortcut showing the given [RosterEntry], if any.
     * This operation should be done off-thread as [TTUtilsForImages.getAvatarBitmapSync] may be a large operation.
     */
    fun updateShortcutDetails(
        context: Context, rosterEntry: RosterEntry, errorReporter: ErrorReporter
    ) {
        // Runs on the caller's thread, and errors are reported instead of thrown. It only updates
        // a shortcut that already exists as dynamic or pinned, and never creates one.
        try {
            if (shouldIgnoreRosterEntry(rosterEntry)) {
                return
            }
            val shortCutIdToUpdate = buildShortcutId(rosterEntry)
            val shortcuts: MutableList<ShortcutInfoCompat> =
                ShortcutManagerCompat.getShortcuts(
                    context,
                    ShortcutManagerCompat.FLAG_MATCH_DYNAMIC or ShortcutManagerCompat.FLAG_MATCH_PINNED
                )
            for (shortcutInfo in shortcuts) {
                if (shortcutInfo.id == shortCutIdToUpdate) {
                    // The whole shortcut is rebuilt, so the label, icon and analytics label all
                    // reflect the entry's current state; the return stops after the first match.
                    ShortcutManagerCompat.updateShortcuts(context, listOf(createConversationShortcut(context, rosterEntry, isShortcutPinned(context, shortCutIdToUpdate))))
                    return
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating shortcut")
            errorReporter.report(e)
        }
    }
}
