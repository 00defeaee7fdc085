/*
 * Holds a district's id and name; equality compares both.
 */
package app.model

data class District(
    val id: Long,
    val name: String
)
