/*
 * Serializable wrapper around a mutable ArrayList of Amount entries that starts empty.
 */
package app.links

import java.io.Serializable

class ItemList : Serializable {
    val items = ArrayList<Amount>()
}
