/*
 * Runs SyncUserDataAfterAuthImpl with objects that add a name to steps when called, so tests can
 * check which steps ran and in what order. The merge and the user-info fetch can each be made to
 * throw.
 */
package app.auth.state

import android.content.Context
import app.cart7.CartSynchronizer
import app.cart7.MergeCart
import app.model2.FavoriteData
import app.notifications.data.PreferencesHolder
import app.permission.state.PermissionSyncer
import data.source.CartItemsSource
import data.source.FlagSource
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product.source.CartRepository
import user.api.UserFetcher
import user.api.UserInfoFetcher

/** After sign-in the guest cart is merged before the cart is synchronised, and the favourites are refreshed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncUserDataAfterAuthTest {
    /**
     * JUnit makes a new instance for each test, so steps starts empty every time.
     */
    private val steps = mutableListOf<String>()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * With userInfoFails the user-info fetch throws, and otherwise it returns null. With
     * mergeFails the merge throws before it records its step.
     */
    private fun sync(mergeFails: Boolean = false, userInfoFails: Boolean = false) = SyncUserDataAfterAuthImpl(
        object : UserInfoFetcher { override suspend fun fetch() = if (userInfoFails) error("offline") else null },
        object : UserFetcher { override suspend fun fetch() { steps += "account" } },
        object : CartRepository {
            override suspend fun getItemCards() = emptyList<ru.mivevik.api.model.ItemCardSmall?>()
            override suspend fun addFavorite(item: FavoriteData) {}
            override suspend fun removeFavorite(itemId: Int) {}
            // Only mergeFavorites records a step; the other repository calls do nothing.
            override suspend fun mergeFavorites() { steps += "favourites merge" }
            override fun observeIds() = flowOf(emptyList<Int>())
        },
        object : MergeCart { override suspend fun invoke() { if (mergeFails) error("merge"); steps += "merge" } },
        object : CartSynchronizer { override suspend fun synchronize() { steps += "synchronize" } },
        object : FlagSource { override suspend fun isEnabled() = true },
        PreferencesHolder(prefs),
        object : CartItemsSource { override suspend fun fetchItems() = emptyList<app.notification.settings.NotificationSetting>() },
        object : PermissionSyncer { override suspend fun refresh() { steps += "favourites" } },
    )

    @Test
    fun mergesTheGuestCartThenSynchronisesItEvenWhenUserInfoFails() = runBlocking {
        // The disabled-push flag is set first, so the last assert shows that the sync removed it.
        prefs.edit().putBoolean("disabled_push_notifications", true).commit()
        // The user-info fetch throws, yet sync must complete; otherwise runBlocking rethrows and
        // the test fails.
        sync(userInfoFails = true).sync()
        // indexOf gives -1 for a missing step, so this fails if synchronize never ran.
        assertTrue(steps.indexOf("merge") < steps.indexOf("synchronize"))
        assertTrue(steps.containsAll(listOf("account", "favourites merge", "favourites")))
        assertFalse(prefs.contains("disabled_push_notifications"))
    }

    @Test
    fun aFailedMergeSkipsTheSynchronisationAndFailsTheSync() = runBlocking {
        // runCatching keeps the thrown exception, whose message comes from the failing merge.
        val error = runCatching { sync(mergeFails = true).sync() }.exceptionOrNull()
        assertEquals("merge", error?.message)
        // The failed merge must stop the sync before synchronize is reached.
        assertFalse("synchronize" in steps)
    }
}
