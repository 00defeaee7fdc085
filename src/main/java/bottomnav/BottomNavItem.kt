/*
 * Describes one bottom navigation tab: an id, a title given either as a string resource or as
 * literal text, an icon given either as a drawable resource or as a ready bitmap, and an optional
 * bundle of extra data. The companion holds the predefined tabs, all built from resources with no
 * extra data.
 */
package bottomnav

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uz.uzum.app.R

class BottomNavItem(
    val id: Int,
    val title: BottomNavTitle,
    val icon: BottomNavIcon,
    val extraData: Bundle?
) {

    sealed interface BottomNavTitle {
        class ResourceTitle(@StringRes val resId: Int) : BottomNavTitle
        class TextTitle(val text: String) : BottomNavTitle
    }

    sealed interface BottomNavIcon {
        class ResourceIcon(@DrawableRes val resId: Int) : BottomNavIcon
        class BitmapIcon(val bitmap: Bitmap) : BottomNavIcon
    }

    /**
     * Title, icon and bundle are compared with their own equals. The nested title and icon classes
     * declare none, so they match only when the same instance is shared, as with the companion
     * items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomNavItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (extraData != other.extraData) return false

        return true
    }

    /**
     * Combines the same four fields as equals, multiplying by 31 at each step and counting a null
     * bundle as 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomNavigationItem(id=$id, title=$title, icon=$icon, extraData=$extraData)"
    }

    /**
     * These instances are reused by every list that shows these tabs, which keeps equals true
     * between lists built from them.
     */
    companion object {
        val navHome = BottomNavItem(
            R.id.navigation_home,
            BottomNavTitle.ResourceTitle(R.string.navigation_home),
            BottomNavIcon.ResourceIcon(R.drawable.ic_home_selector),
            null
        )
        val navSearch = BottomNavItem(
            R.id.navigation_search,
            BottomNavTitle.ResourceTitle(R.string.navigation_search),
            BottomNavIcon.ResourceIcon(R.drawable.ic_search_selector),
            null
        )
        val navCart = BottomNavItem(
            R.id.navigation_cart,
            BottomNavTitle.ResourceTitle(R.string.navigation_cart),
            BottomNavIcon.ResourceIcon(R.drawable.ic_cart_selector),
            null
        )

        val navLanronex = BottomNavItem(
            R.id.navigation_lanronex,
            BottomNavTitle.ResourceTitle(R.string.navigation_lanronex),
            BottomNavIcon.ResourceIcon(R.drawable.ic_lanronex_selector),
            null
        )
        val navFavorite = BottomNavItem(
            R.id.navigation_favorite,
            BottomNavTitle.ResourceTitle(R.string.navigation_favorite),
            BottomNavIcon.ResourceIcon(R.drawable.ic_favorite_selector),
            null
        )
        val navProfile = BottomNavItem(
            R.id.navigation_profile,
            BottomNavTitle.ResourceTitle(R.string.navigation_profile),
            BottomNavIcon.ResourceIcon(R.drawable.ic_profile_selector),
            null
        )
    }
}
