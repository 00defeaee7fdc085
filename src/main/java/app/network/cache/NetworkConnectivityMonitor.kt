/*
 * Tracks whether any network offers internet access and reports each change to a listener.
 * Construction registers a callback for internet-capable networks. Each available or lost event
 * rescans all networks, taking the event's flag for the changed network and the reported
 * capabilities for the rest. hasInternetConnection gives an on-demand check, and shutdown
 * unregisters the callback.
 */
package app.network.cache

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityObserver.Listener,
) : ConnectivityObserver {
    private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                checkAvailability(network, true)
            }

            override fun onLost(network: Network) {
                checkAvailability(network, false)
            }
        }

    private fun checkAvailability(network: Network, isAvailable: Boolean) {
        var isInternetAvailableForAll = false
        for (otherNetwork in connectivityManager.allNetworks) {
            // The network named in the event is not queried; its flag from the callback is used
            // instead. For example, losing one network while another has internet still reports
            // true, and losing the only one reports false.
            val hasInternetExpression = if (otherNetwork == network) {
                isAvailable
            } else {
                connectivityManager.getNetworkCapabilities(otherNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }

            if (hasInternetExpression) {
                isInternetAvailableForAll = true
                break
            }
        }

        listener.onConnectivityChanged(isInternetAvailableForAll)
    }

    init {
        // Registered during construction, so callbacks keep arriving until shutdown is called.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
    }

    override fun hasInternetConnection(): Boolean {
        var isInternetAvailable = false
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                isInternetAvailable = true
                break
            }
        }

        return isInternetAvailable
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
