/*
 * Holds one motivation entry, an image string paired with its text.
 */
package app.motivation.model

data class Motivation(
    val image: String,
    val text: String,
)
