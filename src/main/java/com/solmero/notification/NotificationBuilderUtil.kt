/*
 * Resolves an organization's display name for use as notification sub-text, and wraps text in a
 * foreground color span. getOrgName reads organization data from the account and organization
 * managers, which default to the TT singleton's instances.
 */
package com.solmero.notification

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.org.OrganizationManager
import timber.log.Timber

object NotificationBuilderUtil {

    /**
     * Returns null for a null or empty id, or when logged out. One fixed id maps to the
     * spinner_contacts string without touching the organization manager. For any other id the
     * manager is initialized on demand, and an initialization failure is logged while lookup
     * continues against whatever organizations it holds. The result is null if the id is absent.
     */
    @JvmStatic
    @JvmOverloads
    fun getOrgName(context: Context,
                   orgId: String?,
                   accountManager: SolmeRoAccountManager = TT.getInstance().accountManager,
                   organizationManager: OrganizationManager = TT.getInstance().organizationManager
    ): String? {
        var organizationName: String? = null

        if (orgId == null || orgId == "" || !accountManager.isLoggedIn) {
            return null
        }

        if ("UpM28mnfW65vJkbqEATtKvxm" == orgId) {
            organizationName = context.getString(R.string.spinner_contacts)
        } else {
            if (!organizationManager.isInitialized) {
                try {
                    organizationManager.initOrganizationsManager()
                } catch (e: TTException) {
                    Timber.e(e, "Exception initializing orgManager for org name")
                    SolmeRoApplication.logException(e)
                }

            }
            val organizations = organizationManager.organizations
            val organization = organizations[orgId]
            if (organization != null) {
                organizationName = organization.name
            }
        }

        return organizationName
    }

    fun getColoredText(string: String, @ColorInt colorInt: Int): CharSequence {
        val result = SpannableString(string)

        // INCLUSIVE_INCLUSIVE extends the color to text later inserted at either end of the span.
        result.setSpan(ForegroundColorSpan(colorInt), 0, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return result
    }

    fun setOrgNameAsSubText(builder: NotificationCompat.Builder, context: Context, orgId: String?) {
        builder.setSubText(getOrgName(context, orgId))
    }
}
