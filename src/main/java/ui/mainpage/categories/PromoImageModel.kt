/*
 * Value holder for one promo tile. Two instances are equal only when id, deeplink, title and
 * iconLink all match.
 */
package ui.mainpage.categories

import android.net.Uri

class PromoImageModel(
    val id: Long,
    val deeplink: Uri,
    val title: String,
    val iconLink: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoImageModel) return false

        if (id != other.id) return false
        if (deeplink != other.deeplink) return false
        if (title != other.title) return false
        if (iconLink != other.iconLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the fields in the same order and with multiplier 31, so any two objects that
        // equals() matches give the same hash. The deeplink part relies on Uri's own equals and
        // hashCode.
        var result = id.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoImageModel(id=$id, deeplink=$deeplink, title=$title, iconLink=$iconLink)"
    }


}
