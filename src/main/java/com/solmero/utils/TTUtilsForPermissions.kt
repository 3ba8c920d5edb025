/*
 * Answers whether runtime permissions are held by asking ContextCompat against a Context. It also
 * reads request outcomes in both shapes the platform delivers: a legacy IntArray of grant codes
 * paired with a permission array, or a Map of permission to Boolean from result launchers. Either
 * shape can be forwarded to AnalyticsWrapper one permission at a time. The deprecated request-code
 * constants and checkAndRequestPermissionsIfNecessary belong to the legacy flow, where the
 * fragment later receives results under the code it passed.
 */
package com.solmero.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication

object TTUtilsForPermissions {

    @Deprecated("use registerForActivityResult instead")
    const val READ_CONTACTS_PERMISSION_REQUEST_CODE = 2
    @Deprecated("use registerForActivityResult instead")
    const val READ_AND_WRITE_CONTACTS_PERMISSION_REQUEST_CODE = 3
    @Deprecated("use registerForActivityResult instead")
    const val READ_EXTERNAL_STORAGE_PERMISSION_FOR_ATTACHMENT_REQUEST_CODE = 6
    @Deprecated("use registerForActivityResult instead")
    const val READ_EXTERNAL_STORAGE_PERMISSION_FOR_SHARE_REQUEST_CODE = 7
    @Deprecated("use registerForActivityResult instead")
    const val WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 14

    @JvmStatic
    @JvmOverloads
    fun hasPermissionToReadAndWriteContacts(context: Context = SolmeRoApplication.app): Boolean {
        // Both contacts permissions must be granted, and the application object is used as the
        // context when none is passed.
        return isPermissionGranted(context, Manifest.permission.READ_CONTACTS) && isPermissionGranted(context, Manifest.permission.WRITE_CONTACTS)
    }

    @JvmStatic
    fun allPermissionsGranted(grantResults: IntArray): Boolean {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other code fails the check; for
        // example [0, -1] gives false, and an empty array gives true.
        return !grantResults.any { it != 0 }
    }

    @JvmStatic
    fun allPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        // An empty permissions array gives true here, but false in anyPermissionsGranted.
        return permissions.all { isPermissionGranted(context, it) }
    }

    @JvmStatic
    fun allPermissionsGranted(grantResults: Map<String, Boolean>): Boolean {
        return !grantResults.containsValue(false)
    }

    @JvmStatic
    fun anyPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        return permissions.any { isPermissionGranted(context, it) }
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }

    @JvmStatic
    fun trackPermissions(permissions: Array<String>, grantResults: IntArray) {
        // grantResults is read at each permission's index, so it must be at least as long as
        // permissions or the lookup throws.
        permissions.forEachIndexed { index, permission ->
            AnalyticsWrapper.trackPermissions(permission, (grantResults[index] == PackageManager.PERMISSION_GRANTED))
        }
    }
    @JvmStatic
    fun trackPermissions(permissions: Map<String, Boolean>) {
        permissions.forEach { (key, value) ->
            AnalyticsWrapper.trackPermissions(key, value)
        }
    }

    @Deprecated("This doesn't work well with the built-in permissions checks, and can't be used with the new request style")
    @JvmStatic
    fun checkAndRequestPermissionsIfNecessary(
        fragmentCallback: Fragment,
        permissions: Array<String>,
        requestCode: Int
    ): Boolean {
        var noGrantedYet: Boolean? = false
        var context: Context? = null
        if (TTUtils.isFragmentAlive(fragmentCallback)) {
            context = fragmentCallback.context
        }
        // The context is read only when TTUtils.isFragmentAlive accepts the fragment; otherwise
        // nothing is checked and true is returned.
        if (context != null) {
            permissions.forEach { permission ->
                val permissionCheck = ContextCompat.checkSelfPermission(context, permission)
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    noGrantedYet = true
                }
            }
            if (noGrantedYet == true) {
                // The whole array is requested, not just the missing permissions, once any single
                // check fails.
                fragmentCallback.requestPermissions(permissions, requestCode)
            }
            // True means a request was sent and the results will arrive later; false means every
            // permission was already held.
            return noGrantedYet == true
        }
        return true
    }
}
