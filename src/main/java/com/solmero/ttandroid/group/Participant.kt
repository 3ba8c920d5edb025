/*
 * Describes a group participant: a parcelable entity with a type code and a feature service.
 */
package com.solmero.ttandroid.group

import android.os.Parcelable
import com.solmero.ttandroid.entity.TCEntity

interface Participant : TCEntity, Parcelable {
    val participantType: Int
    val featureService: String

    companion object {
        /**
         * Values for participantType: user, role or team.
         */
        const val TYPE_USER = 0
        const val TYPE_ROLE = 1
        const val TYPE_TEAM = 2
    }
}
