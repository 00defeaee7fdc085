package app.home.blocks

import java.io.Serializable

/**
 * The category a home block links to; only id and title are carried.
 */
data class Category(
    val id: Long,
    val title: String,
) : Serializable
