/*
 * Immutable pair of non-null strings named high and low.
 */
package app.graphql.model

data class PhotoLinkQLModel(
    val high: String,
    val low: String,
)
