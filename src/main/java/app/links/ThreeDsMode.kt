/*
 * Enum with three constants whose ordinals follow declaration order from zero.
 */
package app.links

enum class ThreeDsMode {
    DISABLED, ENABLED, AUTO
}
