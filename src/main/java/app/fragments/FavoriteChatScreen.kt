/*
 * Opens ChatDetailsFragment about a favorite item through newInstance, leaving bundle building to
 * that factory.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import app.chat.details.ChatDetailsFragment
import com.caltetix.android.data_classes.FavoriteItem
import app.navigation4.e_2

data class FavoriteChatScreen(
    val shopId: Long,
    val accountId: Long,
    val favoriteItem: FavoriteItem
) : e_2<FragmentFactory> {
    /**
     * host is unused; the result depends only on the fields.
     */
    override fun h(host: FragmentFactory): Any =
        ChatDetailsFragment.newInstance(
            shopId = shopId,
            accountId = accountId,
            from = favoriteItem
        )
}
