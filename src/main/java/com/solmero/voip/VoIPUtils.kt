/*
 * Returns "vwr" when any participant's featureService is "vwr", otherwise null, including for an
 * empty collection.
 */
package com.solmero.voip

import com.solmero.ttandroid.group.Participant

import kotlin.jvm.JvmStatic

object VoIPUtils {
  @JvmStatic
  fun getFeatureHeader(participants: Collection<Participant>) : String? {
    var isPBXFound = false
    if(participants.isNotEmpty()) {
      for (participant in participants) {
        if (participant.featureService == "vwr") {
          isPBXFound = true
          break
        }
      }
    }
    return if(isPBXFound) {
      "vwr"
    } else {
      null
    }
  }
}
