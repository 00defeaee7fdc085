package app.launch

/**
 * What AppInitializer calls once a new install id is made, that is on the app's first launch.
 */
fun interface FirstLaunchCallback {
    operator fun invoke()
}
