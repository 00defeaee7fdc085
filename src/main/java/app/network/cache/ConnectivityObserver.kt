package app.network.cache

/**
 * Watches whether any network can reach the internet; [NetworkConnectivityMonitor] is the one over
 * the system's connectivity manager.
 */
interface ConnectivityObserver {

    /** A one-off answer: does any current network have internet. */
    fun hasInternetConnection(): Boolean

    /** Stops the watching. */
    fun shutdown()

    /** Told each time a network comes or goes, whether some network still has internet. */
    interface Listener {
        fun onConnectivityChanged(isInternetAvailable: Boolean)
    }
}
