package bottomnav

/**
 * Tells whether the bottom navigation offers its extra tab for the given flag.
 */
fun interface BottomNavSource {
    suspend fun isAvailable(isEnabled: Boolean): Boolean
}
