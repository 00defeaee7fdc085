// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, not served): its builder keeps the
// minimum fetch interval in seconds.
package remoteconfig

class ConfigSettings {
    class Builder {
        var fetchInterval: Long = 43200L
            private set

        fun setFetchInterval(seconds: Long): Builder {
            fetchInterval = seconds
            return this
        }
    }
}
