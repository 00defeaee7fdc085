/*
 * Immutable pair of configuration timestamps, both zero when not given.
 */
package app.config

data class UtilityServiceConfiguration(
    val initialConfigTime: Long = 0,
    val lastUpdateConfigTime: Long = 0
) {
}
