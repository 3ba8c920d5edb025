/*
 * Call kinds, Parcelable so a value can travel in Bundle or Intent extras.
 */
package com.solmero.voip.states

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class CallType: Parcelable {
    CHOOSE,
    VOIP_AUDIO,
    VOIP_VIDEO,
    PBX_NURSE_CALL,
    PBX
}
