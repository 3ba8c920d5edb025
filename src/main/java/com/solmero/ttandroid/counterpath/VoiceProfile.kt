package com.solmero.ttandroid.counterpath

import org.json.JSONObject

/**
 * The voice profile of a PBX provisioning response (CounterPathManager keeps it beside the SIP
 * accounts the same response describes): the audio DSCP value and the one-based account that nurse
 * calls go out on. A missing value keeps the default the manager starts with.
 */
class VoiceProfile(json: JSONObject) {
    val audioQos: Int = json.optInt("audioQos", 0)
    val nurseCallDefault: Int = json.optInt("nurseCallDefault", 1)
    val orgName: String = json.optString("orgName")
    val unitName: String = json.optString("unitName")
    val location: String = json.optString("location")
}
