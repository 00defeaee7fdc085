/*
 * Immutable value with five non-null fields that MobileActionAdapter reads and writes.
 */
package app.graphql.model

data class MobileActionQLModel(
    val id: Int,
    val title: String,
    val deepLink: String,
    val actionDescription: String,
    val iconLink: String,
)
