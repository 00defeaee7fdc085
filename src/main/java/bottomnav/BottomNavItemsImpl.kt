/*
 * Supplies the tab list for the bottom bar as a Flow. With the toggle on, one fixed list
 * containing the lanronex tab is emitted. Otherwise a default list with the favorites tab is
 * emitted at once, and then the dratanex config is loaded. If a config is present, a second list
 * replaces the favorites tab with a dratanex tab built from it, so collectors must handle one or
 * two emissions.
 */
package bottomnav

import android.content.Context
import android.os.Bundle
import logging.Logger
import bottomnav.BottomNavItem.BottomNavIcon.BitmapIcon
import bottomnav.BottomNavItem.BottomNavIcon.ResourceIcon
import bottomnav.BottomNavItem.BottomNavTitle.TextTitle
import bottomnav.BottomNavItem.Companion.navCart
import bottomnav.BottomNavItem.Companion.navFavorite
import bottomnav.BottomNavItem.Companion.navHome
import bottomnav.BottomNavItem.Companion.navProfile
import bottomnav.BottomNavItem.Companion.navSearch
import bottomnav.BottomNavItem.Companion.navLanronex
import com.bumptech.glide.Glide
import featuretoggle.FeatureToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import dratanex.DratanexConfigLoader
import uz.uzum.app.R

class BottomNavItemsImpl(
    private val context: Context,
    private val isDratanexEnabled: FeatureToggle,
    private val entryPointLoader: DratanexConfigLoader,
) : GetBottomNavItems {

    override fun invoke(): Flow<List<BottomNavItem>> {
        // When the toggle returns true, this single fixed list with the lanronex tab is emitted,
        // and no config is loaded.
        if (isDratanexEnabled()) return flowOf(
            listOf(
                navHome,
                navSearch,
                navCart,
                navLanronex,
                navProfile
            )
        )
        return flow {
            emit(
                listOf(
                    navHome,
                    navSearch,
                    navCart,
                    navFavorite,
                    navProfile
                )
            )
            // A failed load is logged and ends the flow, leaving the first list as the final one.
            val entryPoint = try {
                entryPointLoader.loadDratanexConfig()
            } catch (e: Exception) {
                Logger.d("Failed to get entry point for dratanex", Exception(e))
                return@flow
            }
            // A null config also ends the flow, keeping the default list.
            if (entryPoint == null) return@flow
            val navDratanex = BottomNavItem(
                id = R.id.navigation_dratanex,
                title = TextTitle(entryPoint.title),
                icon = withContext(Dispatchers.IO) {
                    try {
                        val bitmap = Glide.with(context).asBitmap().load(entryPoint.iconLink)
                            .submit().get()
                        BitmapIcon(bitmap)
                    } catch (e: Exception) {
                        Logger.e(Exception("Failed to load dratanex icon", e))
                        // A download failure falls back to a bundled drawable, so the tab still
                        // appears.
                        ResourceIcon(R.drawable.ic_bottombar_dratanex)
                    }
                },
                extraData = Bundle().apply { putString("dratanexUrl", entryPoint.deepLink) }
            )
            // The order matches the first list, with the dratanex tab in the fourth slot where
            // favorites was.
            emit(
                listOf(
                    navHome,
                    navSearch,
                    navCart,
                    navDratanex,
                    navProfile
                )
            )
        }
    }
}
