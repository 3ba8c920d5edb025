/*
 * Models a distribution list as a RosterEntry whose member count is kept inside the ttMetadata
 * JSON, not in a separate field. Instances come from four paths: the full constructor, fromJson
 * for server payloads, fromCursor for stored rows (the private no-arg constructor followed by
 * fill), and the Parcelable CREATOR. The totalMembers property reads and writes the TOTAL_MEMBERS
 * key of ttMetadata and creates that object on first write.
 */
package com.solmero.ttandroid

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.solmero.ttandroid.search.ReturnField2
import org.json.JSONObject

class DistList : RosterEntry {

    // estimateTotalMembers total members, if known
    var totalMembers: Int
        get() = if (ttMetadata != null) {
            ttMetadata!!.optInt(ReturnField2.TOTAL_MEMBERS.value)
        } else {
            0
        };
        set(estimateTotalMembers) {
            // Creating the object lazily lets the setter run even when the constructor was given
            // null metadata.
            if (ttMetadata == null) {
                ttMetadata = JSONObject()
            }
            ttMetadata!!.put(ReturnField2.TOTAL_MEMBERS.value, estimateTotalMembers)
        }

    enum class OrgDefault {
        admins,
        everyone
    }

    constructor(id: String, orgId: String, displayName: String, totalMembers: Int, ttMetadata: JSONObject?) {
        mId = id
        mOrgId = orgId
        mDisplayName = displayName
        // Metadata must be assigned before totalMembers, because the setter writes into it; in the
        // reverse order the count would go into a fresh object and then be overwritten.
        this.ttMetadata = ttMetadata
        this.totalMembers = totalMembers
    }

    override fun getType(): String = "solmero:entity:list"

    @Deprecated("use full constructor")

    private constructor() {}

    private constructor(`in`: Parcel) : super(`in`)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DistList> = object : Parcelable.Creator<DistList> {
            override fun createFromParcel(source: Parcel): DistList {
                return DistList(source)
            }

            override fun newArray(size: Int): Array<DistList?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor): DistList {
            val dl = DistList()
            dl.fill(cursor)
            return dl
        }

        @JvmStatic
        fun fromJson(json: JSONObject): DistList {
            val id = json.getString("token")
            // Tries organization_id, then organization_key, then organization_token, and ends with
            // an empty string when none is present.
            val orgId = json.optString("organization_id", json.optString("organization_key", json.optString("organization_token")))
            val displayName = json.optString("display_name", json.optString(ReturnField2.NAME.value))
            val totalMembers = json.optInt(ReturnField2.TOTAL_MEMBERS.value, 0)
            // The whole payload becomes the metadata, so the setter writes the count back into
            // this same json object.
            return DistList(id, orgId, displayName, totalMembers, json)
        }

        // Corresponds to <OrgDefault>@<orgId>
        @JvmStatic
        fun getOrgDefaultId(orgDefault: OrgDefault, orgId: String): String {
            // For example, (everyone, "org1") gives "everyone@org1".
            return orgDefault.name + "@" + orgId
        }
    }
}
