/*
 * Holds the data for one missed-call notification and converts it to and from an org.json
 * JSONObject. Instances come only from the nested Builder, which fills a single object in place.
 * fromJson reads the keys with opt* defaults and attaches an entity supplied by the caller. toJson
 * writes the same keys but leaves out entity and featureService, so a round trip drops both. A
 * comparator sorts instances by timeStamp, newest first.
 */
package com.solmero.notification

import com.solmero.ttandroid.entity.BaseEntity
import org.json.JSONException
import org.json.JSONObject

class MissedCallNotificationInfo private constructor() {
  /**
   * Unlike the other properties, this has a public setter, so the count can be changed after
   * build.
   */
  var missedCallCount: Int = 0
  var id: String? = null
      private set
  var type: String? = null
      private set
  var displayName: String? = null
      private set
  var orgId: String? = null
      private set
  var timeStamp: Long = 0
      private set
  var avatar: String? = null
      private set
  var entity: BaseEntity? = null
      private set
  var featureService: String? = null
      private set

  class Builder {
    /**
     * Each setter changes this one instance in place, and build returns that same object, so any
     * setter called after build still changes the built result.
     */
    private val missedCallNotificationInfo = MissedCallNotificationInfo()

    fun setMissedCallCount(missedCallCount: Int): Builder {
      missedCallNotificationInfo.missedCallCount = missedCallCount
      return this
    }

    fun setId(id: String?): Builder {
      missedCallNotificationInfo.id = id
      return this
    }

    fun setType(type: String?): Builder {
      missedCallNotificationInfo.type = type
      return this
    }

    fun setDisplayName(displayName: String?): Builder {
      missedCallNotificationInfo.displayName = displayName
      return this
    }

    fun setOrgId(orgId: String?): Builder {
      missedCallNotificationInfo.orgId = orgId
      return this
    }

    fun setTimestamp(timestamp: Long): Builder {
      missedCallNotificationInfo.timeStamp = timestamp
      return this
    }

    fun setAvatar(avatar: String?): Builder {
      missedCallNotificationInfo.avatar = avatar
      return this
    }

    fun setEntity(entity: BaseEntity?): Builder {
      missedCallNotificationInfo.entity = entity
      return this
    }

    /**
     * fromJson never calls this, so featureService stays null on parsed instances.
     */
    fun setFeatureService(featureService: String): Builder {
      missedCallNotificationInfo.featureService = featureService
      return this
    }

    fun build(): MissedCallNotificationInfo {
      return missedCallNotificationInfo
    }
  }

  companion object {
    @JvmStatic
    fun fromJson(jsonObject: JSONObject, entity: BaseEntity?): MissedCallNotificationInfo {
      // Missing keys do not throw: optInt and optLong give 0, and optString gives its default
      // instead of null.
      return Builder()
        .setMissedCallCount(jsonObject.optInt("missed_call_count"))
        .setId(jsonObject.optString("id"))
        .setDisplayName(jsonObject.optString("display_name"))
        .setOrgId(jsonObject.optString("organization_id"))
        .setTimestamp(jsonObject.optLong("time_stamp"))
        .setType(jsonObject.optString("type"))
        .setAvatar(jsonObject.optString("avatar"))
        .setEntity(entity)
        .build()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(missedCallNotificationInfo: MissedCallNotificationInfo): JSONObject {
      // In org.json, putting a null value removes the key, so any property that is null is left
      // out of the output.
      return JSONObject().apply {
        put("missed_call_count", missedCallNotificationInfo.missedCallCount)
        put("id", missedCallNotificationInfo.id)
        put("display_name", missedCallNotificationInfo.displayName)
        put("organization_id", missedCallNotificationInfo.orgId)
        put("time_stamp", missedCallNotificationInfo.timeStamp)
        put("avatar", missedCallNotificationInfo.avatar)
        put("type", missedCallNotificationInfo.type)
      }
    }

    @JvmField
    val NEWEST_FIRST_COMPARATOR =
      Comparator<MissedCallNotificationInfo> { itemOne, itemTwo -> compareNewestFirst(itemOne, itemTwo) }

    /**
     * The arguments are reversed on purpose: with timestamps 100 and 200, 200.compareTo(100) is
     * positive, so the item at 200 sorts first.
     */
    private fun compareNewestFirst(itemOne: MissedCallNotificationInfo, itemTwo: MissedCallNotificationInfo): Int {
      return itemTwo.timeStamp.compareTo(itemOne.timeStamp)
    }
  }
}
