/*
 * Turns incoming Android intents into app data. A share-shortcut launch becomes an intent for the
 * matching conversation, and an ACTION_SEND becomes a ShareData holding its text and stream Uri.
 * Both functions return null when the intent does not fit, so callers can fall back to their usual
 * handling.
 */
package com.solmero.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.IntentUtils
import kotlinx.parcelize.Parcelize
import timber.log.Timber

object ShareUtils {

    /**
     * Gets the conversation intent for a share shortcut
     */
    fun getConversationIntentForShortcut(context: Context, intent: Intent, tt: TT): Intent? {
        // Only share-shortcut launches carry this extra, so any other intent yields null at once.
        val shortCutId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID) ?: return null

        val selectedIntent =
            TTShortcutUtil.getShortcutFromId(shortCutId, context)?.intent ?: return null

        // Use the shortcut's own intent when it carries extras
        if (selectedIntent.extras?.isEmpty == false) {
            // A stored intent with extras is returned as is, and the id is never parsed in that
            // case.
            return selectedIntent
        }

        // Otherwise parse the shortcut id as "contactJid:inboxId[:userId]"
        val split = shortCutId.split(":")
        val contactJid = split[0]
        val inboxId = split[1]

        // With two segments, the first key the logins map iterates is used. For example,
        // "jid:inbox" picks that first login, while "jid:inbox:u1" uses u1.
        val userId =
            if (split.size >= 3) split[2] else tt.logins.value.keys.firstOrNull() ?: return null

        // Null when the id names a user who has no current login.
        val login = tt.logins.value[userId] ?: return null

        val rosterEntryForInbox =
            login.rosterManager.getRosterEntryForInbox(contactJid, inboxId) ?: return null
        return TTUtilsForIntents.getConversationIntent(context, rosterEntryForInbox, userId)
    }

    fun getShareData(intent: Intent): ShareData? {
        // Relaunches from history count as no share at all.
        if (IntentUtils.isLaunchedFromHistory(intent.flags)) {
            return null
        }

        val intentAction = intent.action
        if (intentAction == Intent.ACTION_SEND) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            // API 33 added the typed getParcelableExtra overload, and older releases still need
            // the deprecated untyped one.
            val attachmentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            }

            // Either field may be null, and a ShareData with both null is still returned.
            return ShareData(text, attachmentUri)
        }
        return null
    }

    @Parcelize
    data class ShareData(
        val text: String? = null,
        val attachmentUri: Uri? = null,
    ) : Parcelable {
        /**
         * Construction never fails on empty data and only logs a warning.
         */
        init {
            if (text == null && attachmentUri == null) {
                Timber.w("ShareData created with null text and attachmentUri")
            }
        }
    }
}
