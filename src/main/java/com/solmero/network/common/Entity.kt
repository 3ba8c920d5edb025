/*
 * Holds the JSON keys and entity type identifiers used for entities. It also maps short type names
 * from newer payloads onto the prefixed type identifiers.
 */
package com.solmero.network.common

import timber.log.Timber

object Entity {
    const val ENTITY = "entity"

    const val TYPE = "type"

    const val TYPE_ACCOUNT = "solmero:entity:account"
    const val TYPE_DISTLIST = "solmero:entity:list"
    const val TYPE_GROUP = "solmero:entity:group"
    const val ORGANIZATION_TOKEN = "organization_token"
    const val TYPE_MESSAGE = "solmero:entity:message"
    const val TYPE_TAG = "solmero:entity:tag"
    const val TYPE_TEAM = "solmero:entity:team"
    const val TYPE_PBX = "solmero:entity:pbx"

    const val ID = "id"
    const val DISPLAY_NAME = "display_name"
    const val AVATAR = "avatar"
    const val ORGANIZATION_KEY = "organization_key"
    const val ORGANIZATION_ID = "organization_id"
    const val TOKEN = "token"
    const val DESCRIPTION = "description"

    /**
     * Both list and distribution_list map to the distribution-list type. Unknown names, such as
     * message or pbx, are logged as a warning and returned unchanged, so the caller can receive an
     * unprefixed value.
     */
    fun convertNewTypeToCurrentType(entityType:String):String{
        return when(entityType){
            "account"-> TYPE_ACCOUNT
            "list"-> TYPE_DISTLIST
            "team"-> TYPE_TEAM
            "group"-> TYPE_GROUP
            "distribution_list"-> TYPE_DISTLIST
            else -> {Timber.w("Unknown new entity type: $entityType");entityType}
        }
    }
}
