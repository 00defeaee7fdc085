/*
 * Lists four backend kinds; their declaration order fixes each constant's ordinal.
 */
package config

enum class BackendType {
    API,
    LOUIS,
    GROWTH_BOOK,
    IMAGES,
}
