/*
 * Collects cartOffersFlow and shows the promo banner only while the current time is inside the
 * offer window and both the promo text and the button text exist. Otherwise the banner is hidden.
 * A shown banner gets text that ends in a clickable link, colors parsed from strings, and a
 * progress bar whose maximum is minPrice. Each shown offer also restarts a job that updates the
 * banner while the view is started. The recycler height is recalculated after every emission.
 */
package app.cart

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import logging.Logger

class PromoObserver(private val fragment: CartFragment) {
    suspend operator fun invoke() {
        // Kept outside collect so each shown offer cancels the previous collector before it
        // launches a new one; it is null until the first launch.
        var promoJob: Job? = null
        fragment.viewModel.cartOffersFlow.collect { promoData ->
            if (promoData is Maybe.Present) {
                val promo = promoData.value
                // The window runs from dateStart+1 inclusive to dateEnd exclusive. For example,
                // with dateStart 1000 and dateEnd 2000, now 1000 hides the banner, 1001 shows it
                // and 2000 hides it.
                val dateStart = promo.dateStart + 1
                val dateEnd = promo.dateEnd
                val now = System.currentTimeMillis()
                if (now < dateStart || now >= dateEnd) {
                    fragment.binding.cartWith.promo.root.visibility = View.GONE
                } else {
                    fragment.binding.cartWith.promo.root.visibility = View.VISIBLE
                    val promoBinding = fragment.binding.cartWith.promo
                    val promoText = promo.text
                    val buttonText = promo.cartButtonDto?.text
                    if (promoText != null && buttonText != null) {
                        // The button text is cut out of the promo text and appended as a link
                        val preparedText = promoText.replace(buttonText, "").trimEnd() + " "
                        val spannable = SpannableStringBuilder(preparedText)
                        val linkSpan = PromotionLinkSpan(promo, fragment)
                        val linkText = SpannableString("$buttonText >")
                        linkText.setSpan(linkSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.append(linkText)
                        promoBinding.promoText.setText(spannable)
                        promoBinding.promoText.movementMethod = LinkMovementMethod.getInstance()
                        try {
                            // A color string that fails to parse is ignored silently, and the text
                            // keeps its current color.
                            promoBinding.promoText.setTextColor(Color.parseColor(promo.textColor))
                        } catch (e: Exception) {
                        }
                        val minPrice = promo.minPrice
                        // A progress value equal to minPrice fills the bar.
                        promoBinding.promoProgress.max = minPrice
                        // This collection is suspended while the fragment's view is below STARTED and ends with the view.
                        promoJob?.cancel()
                        promoJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            CartPromoCollector(fragment, promoBinding).collect()
                        }
                        try {
                            // Both colors are parsed in one try. If the background color fails,
                            // the progress tint is skipped too, and the failure is logged.
                            promoBinding.root.setBackgroundTintList(
                                ColorStateList.valueOf(Color.parseColor(promo.backgroundColor))
                            )
                            promoBinding.promoProgress.progressDrawable.setColorFilter(
                                Color.parseColor(promo.progressBarColor),
                                PorterDuff.Mode.MULTIPLY
                            )
                        } catch (e: Exception) {
                            Logger.default.e(Exception(e))
                        }
                    } else {
                        // The banner is hidden when either the promo text or the button text is
                        // missing.
                        fragment.binding.cartWith.promo.root.visibility = View.GONE
                    }
                }
            } else {
                fragment.binding.cartWith.promo.root.visibility = View.GONE
            }
            // Runs for every emission, because the banner's visibility may have changed.
            fragment.setupRecyclerHeight()
        }
    }
}
