package app.reviews.impl

/** The text with its first letter upper-cased (a review's SKU characteristics). */
internal fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.titlecase() }
