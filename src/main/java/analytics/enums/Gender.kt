/*
 * Three gender options; Moshi's built-in enum adapter writes each constant's name.
 */
package analytics.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Gender(val value: String) {
    DEFAULT("DEFAULT"),
    MALE("MALE"),
    FEMALE("FEMALE")
}
