package startup

import remoteconfig.ConfigSettings

/**
 * The object itself is the builder callback that receives ConfigSettings.Builder.
 */
object RemoteConfigSettingsInit : (ConfigSettings.Builder) -> Unit {
    override fun invoke(builder: ConfigSettings.Builder) {
        // Shorter fetch interval for debug build types
        if ("release".contains("debug")) {
            builder.setFetchInterval(300L)
        }
    }
}
