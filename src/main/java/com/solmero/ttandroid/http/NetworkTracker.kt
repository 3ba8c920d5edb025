/*
 * Publishes whether the device has internet access as a StateFlow that is fed by
 * ConnectivityManager callbacks registered once in the constructor. On API 24 and above it follows
 * only the system default network. Below that it tracks every network with the internet capability
 * and reports true while at least one is up.
 */
package com.solmero.ttandroid.http

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkTracker(context: Context) {

    /**
     * Starts at false and stays false until the first callback reports a network.
     */
    private val mutableAvailable = MutableStateFlow(false)

    /**
     * Current and historic state of the device's availability to the internet
     */
    val available: StateFlow<Boolean> = mutableAvailable.asStateFlow()

    init {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // The API level picks one registration path, so exactly one callback is registered for
        // each instance.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> registerApi24(
                connectivityManager
            )

            else -> registerApi21(connectivityManager)
        }
    }

    /**
     * Register device availability on Lollipop (21) and above.
     */
    private fun registerApi21(connectivityManager: ConnectivityManager) {
        // Lets losing one network leave the flow true while another remains; for example, with
        // Wi-Fi and cellular both up, losing Wi-Fi leaves one entry and available stays true.
        val activeNetworks: MutableSet<Network> = mutableSetOf()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    activeNetworks.remove(network)
                    // Recomputed from the set rather than set to false, because other networks may
                    // still be connected.
                    mutableAvailable.value = activeNetworks.isNotEmpty()
                    Timber.d("onLost: %b", mutableAvailable.value)
                }

                override fun onAvailable(network: Network) {
                    activeNetworks.add(network)
                    mutableAvailable.value = activeNetworks.isNotEmpty()
                    Timber.d("onAvailable: %b", mutableAvailable.value)
                }
            })
    }

    /**
     * Register device availability on N (24) and above.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun registerApi24(connectivityManager: ConnectivityManager) =
        connectivityManager.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    Timber.d("onLost")
                    // Only the default network is tracked here, so losing it reports false until
                    // onAvailable fires for the next default.
                    mutableAvailable.value = false
                }

                override fun onAvailable(network: Network) {
                    Timber.d("onAvailable")
                    mutableAvailable.value = true
                }
            })
}
