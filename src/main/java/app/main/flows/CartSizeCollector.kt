/*
 * Keeps the cart badge on the bottom navigation in step with the view model's cart count. invoke
 * collects the count flow and passes each value to a private collector that redraws the badge.
 */
package app.main.flows

import app.util2.CoreUtils
import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import uz.uzum.app.R
import kotlin.math.max

/**
 * Savatcha sonini kuzatib, bottom navbar'dagi savatcha badge'ini yangilaydi.
 */
class CartSizeCollector(private val activity: MainActivity) {
        suspend operator fun invoke() {
            // Suspends until the cart count flow completes, so this should run in its own
            // coroutine.
            activity.viewModel.cartCount.collect(CartBadgeUpdater(activity))
        }

        /** Har bir yangi savatcha sonini badge'ga yozadigan kollektor. */
        private class CartBadgeUpdater(private val activity: MainActivity) :
            FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                Logger.tag("Cart")
                Logger.d("setCartBadge($value)")

                val bottomNavigationView =
                    activity.binding.navigationView
                val badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.navigation_cart)

                // Counter > 0 bo'lsagina ko'rsatadi.
                badgeDrawable.isVisible = value > 0
                // Negative counts become zero. For example, -2 shows as 0, and the badge stays
                // hidden.
                badgeDrawable.number = max(0, value)
                // With three characters, counts above 99 are drawn as 99+.
                badgeDrawable.maxCharacterCount = 3

                val offsetPx = CoreUtils.dpToPx(activity, 2)
                badgeDrawable.verticalOffset = offsetPx

                // Qora fon, oq matn.
                badgeDrawable.backgroundColor = activity.getColor(R.color.black)
                badgeDrawable.badgeTextColor = activity.getColor(R.color.white)
            }
        }

    }
