/*
 * Runs the post-authentication sync steps in parallel within one coroutine scope and returns once
 * all of them have finished. The user info, account ID and cart-items fetches go through helpers
 * that log and swallow exceptions, so they never fail the sync. The other steps are unguarded, so
 * an exception in any of them fails `sync`.
 */
package app.auth.state

import app.auth3.SuspendJob
import app.cart7.CartSynchronizer
import app.cart7.MergeCart
import logging.Logger
import app.notifications.data.PreferencesHolder
import app.permission.state.PermissionSyncer
import data.source.CartItemsSource
import data.source.FlagSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import product.source.CartRepository
import user.api.UserFetcher
import user.api.UserInfoFetcher

internal class SyncUserDataAfterAuthImpl(
    private val userInfoProvider: UserInfoFetcher,
    private val accountIdProvider: UserFetcher,
    private val metricaStatusUpdater: CartRepository,
    private val sessionDataClearer: MergeCart,
    private val authDataRefresher: CartSynchronizer,
    private val cartSynchronizer: FlagSource,
    private val preferencesStore: PreferencesHolder,
    private val metricaSettingsProvider: CartItemsSource,
    private val wishlistSynchronizer: PermissionSyncer,
) : SuspendJob {

    /**
     * Any `Exception` from `fetch` is logged at debug level and dropped. The same pattern is used
     * in the two helpers below.
     */
    private suspend fun provideUserInfo() {
        try {
            userInfoProvider.fetch()
        } catch (e: Exception) {
            Logger.d("User info getting failed", e)
        }
    }

    private suspend fun provideAccountId() {
        try {
            accountIdProvider.fetch()
        } catch (e: Exception) {
            Logger.d("Account ID getting failed", e)
        }
    }

    private suspend fun provideMetricaNotificationStatus() {
        try {
            metricaSettingsProvider.fetchItems()
        } catch (e: Exception) {
            Logger.d("AppMetrica settings status update failed", e)
        }
    }

    // Runs all post-auth sync steps concurrently and waits for every one of them.
    override suspend fun sync() {
        // `coroutineScope` returns only after every child `async` completes. If an unguarded child
        // throws, the remaining children are cancelled and the exception is rethrown from `sync`.
        coroutineScope {
            listOf(
                async { provideUserInfo() },
                async { provideAccountId() },
                async {
                    cartSynchronizer.isEnabled()
                },
                async {
                    // Both calls share one coroutine, so `synchronize` starts only after
                    // `sessionDataClearer` returns. No other step depends on this order.
                    sessionDataClearer()
                    authDataRefresher.synchronize()
                },
                async {
                    metricaStatusUpdater.mergeFavorites()
                },
                async {
                    provideMetricaNotificationStatus()
                },
                async {
                    // `apply` commits the removal in memory and writes it to disk asynchronously,
                    // so this branch finishes without waiting for the write.
                    preferencesStore.sharedPreferences
                        .edit()
                        .remove("disabled_push_notifications")
                        .apply()
                },
                async { wishlistSynchronizer.refresh() },
            ).awaitAll()
        }
    }
}
