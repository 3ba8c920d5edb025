/*
 * Builds maps from OrgSetting to OrganizationSetting out of database cursors, legacy
 * SharedPreferences, or server JSON. Three public sets sort each setting into a boolean, string or
 * integer kind, and every reader uses them to choose how to decode a value. The cursor and
 * preference readers drop settings that are in none of the sets, and fromJson logs and skips them.
 * The JSON path goes through parseSettingValue, which also handles TTL and flags sent as "1"/"0"
 * strings.
 */
package com.solmero.ttandroid.org

import android.content.SharedPreferences
import android.database.Cursor

import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.OrgSetting.*

import java.util.Collections.unmodifiableSet
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object OrganizationSettings {

    /**
     * Settings decoded as booleans; in stored rows they are ints, and only 1 counts as true.
     */
    @JvmField val BOOLEAN_ORG_SETTINGS: Set<OrgSetting> = unmodifiableSet(
        EnumSet.of(
            WELCOME_EMAIL_SENT,
            MESSAGE_PREVIEW,
            DELIVERY_ESCALATION,
            FAST_DEPLOY,
            REPEAT_PUSH,
            DOR,
            FORWARD,
            COPY,
            PRIORITY_MESSAGING,
            CLICK_TO_CALL,
            VOIP,
            VIDEO_CALL,
            GROUP_AUDIO_CALL,
            GROUP_VIDEO_CALL,
            EULA,
            PATIENT_NETWORK,
            PF_QUICK_ADD,
            TEAMS,
            PF_VOIP,
            PF_VIDEO_CALL,
            PF_GROUP_AUDIO_CALL,
            PF_GROUP_VIDEO_CALL,
            PF_QUICK_CALL,
            PF_QUICK_VIDEO,
            PF_SCHEDULE_MESSAGES,
            PF_BROADCAST,
            PBX_INTEGRATION,
            PF_VIRTUAL_WAITING_ROOM
        )
    )
    @JvmField val STRING_ORG_SETTINGS: Set<OrgSetting> = unmodifiableSet(
        EnumSet.of(DEPARTMENT,
                   TITLE,
                   DND_AUTO_FORWARD_RECEIVER,
                   DND_AUTO_FORWARD_SETTERS))
    /**
     * Integer settings; TTL among them gets its own default when parsed from JSON.
     */
    @JvmField val INTEGER_ORG_SETTINGS: Set<OrgSetting> = unmodifiableSet(EnumSet.of(AUTOLOGOUT_TIME, PIN_LOCK, TTL))
    // Boolean settings whose JSON value arrives as a "1"/"0" string
    private val FLAG_ORG_SETTINGS = unmodifiableSet(
        EnumSet.of(MESSAGE_PREVIEW, DELIVERY_ESCALATION, FAST_DEPLOY, REPEAT_PUSH, DOR, FORWARD, COPY))

    /**
     * Only the exact string "1" is true; "0", "true" or any other text gives false.
     */
    private fun parseFlag(s: String): Boolean {
        return s == "1"
    }

    /**
     * Decodes the "value" field by setting kind. Branch order matters: TTL is tested before the
     * integer set, and the flag set before the boolean set, because those settings belong to both
     * sets and getBoolean would throw on a "1" string.
     */
    @Throws(JSONException::class)
    private fun parseSettingValue(json: JSONObject, setting: OrgSetting): Any {
        return when {
            setting === TTL -> {
                // optInt yields 0 for a missing or non-numeric value, so that case also takes the
                // default: 600 stays 600, while 0 or -5 becomes 43200.
                val `val` = json.optInt("value")
                if (`val` > 0) `val` else 43200
            }
            FLAG_ORG_SETTINGS.contains(setting) -> {
                parseFlag(json.getString("value"))
            }
            BOOLEAN_ORG_SETTINGS.contains(setting) -> {
                json.getBoolean("value")
            }
            STRING_ORG_SETTINGS.contains(setting) -> {
                json.getString("value")
            }
            INTEGER_ORG_SETTINGS.contains(setting) -> {
                json.getInt("value")
            }
            else -> throw IllegalArgumentException("No case for settingType: $setting, $json")
        }

    }

    /**
     * Groups rows for several organizations by org id, with one EnumMap per org. Reading starts
     * from the cursor's current position, so the cursor must sit before the first row; this method
     * does not close the cursor.
     */
    @JvmStatic fun fromAllCursor(cursor: Cursor): Map<String, Map<OrgSetting, OrganizationSetting<*>>> {
        val cursorCount = cursor.count
        // The capacity is the row count, which is an upper bound on the number of distinct orgs.
        val settings = HashMap<String, EnumMap<OrgSetting, OrganizationSetting<*>>>(cursorCount)
        // Despite its name, this index points at the organization id column.
        val typeIdx = cursor.getColumnIndex("org_setting_org_id")
        val settingTypeIdx = cursor.getColumnIndex("org_setting_type")
        val settingValueIdx = cursor.getColumnIndex("org_setting_value")
        val settingSourceIdx = cursor.getColumnIndex("org_setting_source")
        val settingLockedIdx = cursor.getColumnIndex("org_setting_locked")
        while (cursor.moveToNext()) {
            val orgId = cursor.getString(typeIdx)
            val typeName = cursor.getString(settingTypeIdx)
            val source = cursor.getString(settingSourceIdx)
            val locked = cursor.getInt(settingLockedIdx) == 1
            var setting: OrgSetting
            try {
                // valueOf throws for a stored name with no matching constant; that row is logged
                // and skipped.
                setting = OrgSetting.valueOf(typeName)
            } catch (ignored: Exception) {
                Timber.e("Ignore field: %s", typeName)
                continue
            }
            // Creates the org's map on its first row; a later row for the same org and setting
            // overwrites the earlier one.
            var orgSettings: EnumMap<OrgSetting, OrganizationSetting<*>>? = settings[orgId]
            if (orgSettings == null) {
                orgSettings = EnumMap(OrgSetting::class.java)
                settings[orgId] = orgSettings
            }
            // A setting in none of the three sets gets no entry at all.
            if (BOOLEAN_ORG_SETTINGS.contains(setting)) {
                orgSettings[setting] = OrganizationSetting<Any>(cursor.getInt(settingValueIdx) == 1, source, locked)
            } else if (STRING_ORG_SETTINGS.contains(setting)) {
                orgSettings[setting] = OrganizationSetting<Any>(cursor.getString(settingValueIdx), source, locked)
            } else if (INTEGER_ORG_SETTINGS.contains(setting)) {
                orgSettings[setting] = OrganizationSetting<Any>(cursor.getInt(settingValueIdx), source, locked)
            }
        }
        return settings
    }

    /**
     * Uses the same decoding as fromAllCursor but for rows of a single organization, so no org id
     * column is read.
     */
    @JvmStatic fun fromCursor(cursor: Cursor): Map<OrgSetting, OrganizationSetting<*>> {
        val settings = EnumMap<OrgSetting, OrganizationSetting<*>>(OrgSetting::class.java)
        val settingTypeIdx = cursor.getColumnIndex("org_setting_type")
        val settingValueIdx = cursor.getColumnIndex("org_setting_value")
        val settingSourceIdx = cursor.getColumnIndex("org_setting_source")
        val settingLockedIdx = cursor.getColumnIndex("org_setting_locked")
        while (cursor.moveToNext()) {
            val typeName = cursor.getString(settingTypeIdx)
            val source = cursor.getString(settingSourceIdx)
            val locked = cursor.getInt(settingLockedIdx) == 1
            var setting: OrgSetting
            try {
                setting = OrgSetting.valueOf(typeName)
            } catch (ignored: Exception) {
                Timber.e("Ignore field: %s", typeName)
                continue
            }
            if (BOOLEAN_ORG_SETTINGS.contains(setting)) {
                settings[setting] = OrganizationSetting<Any>(cursor.getInt(settingValueIdx) == 1, source, locked)
            } else if (STRING_ORG_SETTINGS.contains(setting)) {
                settings[setting] = OrganizationSetting<Any>(cursor.getString(settingValueIdx), source, locked)
            } else if (INTEGER_ORG_SETTINGS.contains(setting)) {
                settings[setting] = OrganizationSetting<Any>(cursor.getInt(settingValueIdx), source, locked)
            }
        }
        return settings
    }

    /**
     * Looks up three keys per setting, for example "TTL.VALUE", "TTL.SOURCE" and "TTL.LOCKED", and
     * reads the value through the secure preferences helper. Each setting in the three sets gets
     * an entry even when nothing is stored. The value calls pass defaults of false, an empty
     * string or 0, and the source and locked reads fall back to an empty string and false.
     */
    @Deprecated("This is only used for migration purposes now")
    @JvmStatic fun fromSharedPreferences(preferences: SharedPreferences): Map<OrgSetting, OrganizationSetting<*>> {
        val settings = EnumMap<OrgSetting, OrganizationSetting<*>>(OrgSetting::class.java)
        val securePrefs = TT.getInstance().securePrefs

        for (setting in OrgSetting.values()) {
            val value = "${setting.name}.VALUE"
            val source = "${setting.name}.SOURCE"
            val locked = "${setting.name}.LOCKED"
            val sourceVal = preferences.getString(source, "")
            val lockedVal = preferences.getBoolean(locked, false)

            if (BOOLEAN_ORG_SETTINGS.contains(setting)) {
                val settingValue = securePrefs.getSecureBoolean(preferences, value, false)
                settings[setting] = OrganizationSetting<Any>(settingValue, sourceVal!!, lockedVal)
            } else if (STRING_ORG_SETTINGS.contains(setting)) {
                val settingValue = securePrefs.getSecureString(preferences, value, "")
                settings[setting] = OrganizationSetting<Any>(settingValue, sourceVal!!, lockedVal)
            } else if (INTEGER_ORG_SETTINGS.contains(setting)) {
                val settingValue = securePrefs.getSecureInteger(preferences, value, 0)
                settings[setting] = OrganizationSetting<Any>(settingValue, sourceVal!!, lockedVal)
            }
        }

        return settings
    }

    /**
     * Parses the server's settings array. An entry whose name has no matching constant is logged
     * and skipped. An entry whose value, source or locked field fails to parse is logged, reported
     * as non-fatal and skipped. An element that is not an object still throws JSONException out of
     * the method.
     */
    @Throws(JSONException::class)
    fun fromJson(jsonArray: JSONArray): Map<OrgSetting, OrganizationSetting<*>> {
        val settingsList = EnumMap<OrgSetting, OrganizationSetting<*>>(OrgSetting::class.java)
        // The range is empty for an empty array, which gives an empty map.
        for (i in 0..jsonArray.length() - 1) {
            val json = jsonArray.getJSONObject(i)
            val setting: OrgSetting
            try {
                // Names are uppercased with Locale.ROOT to match constant names, so
                // "message_preview" maps to MESSAGE_PREVIEW whatever the device locale is.
                setting = OrgSetting.valueOf(json.getString("name").uppercase(Locale.ROOT))
            } catch (ignored: Exception) {
                Timber.e("Ignore field: %s", json)
                continue
            }
            try {
                val value = parseSettingValue(json, setting)
                val source = json.getString("source")
                val locked = json.getBoolean("locked")
                settingsList[setting] = OrganizationSetting<Any>(value, source, locked)
            } catch (e: Exception) {
                Timber.e(e, "Error parsing settingType: %s", setting)
                NonFatalErrorReporter.reportException(e)
            }

        }
        return settingsList
    }
}
