package com.solmero.ttandroid.models

import android.net.NetworkInfo

/**
 * The identity of the active network, compared to tell a network change from a reconnect to the
 * same network.
 */
data class NetInfo(val type: Int, val subtype: Int, val extraInfo: String?) {
    companion object {
        @JvmStatic
        fun getNetInfo(info: NetworkInfo?): NetInfo? =
            info?.let { NetInfo(it.type, it.subtype, it.extraInfo) }
    }
}
