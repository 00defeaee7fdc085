/*
 * Drives the countdown in the product card's discount-wanted block. The base CountDownTimer starts
 * from the milliseconds held in the shared LongRef and ticks once per minute. Each tick shows the
 * layout, rewrites the LongRef from the active deadline, and formats the remaining time as bold
 * hours and minutes. When the timer finishes, both the layout and the deadline text are hidden.
 */
package app.productcard2

import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import uz.uzum.app.R

class DiscountCountDownTimer(
    private val discountWanted_DeadLineMillis: Ref.LongRef,
    private val discountWantedLayout: LinearLayout,
    private val discountWanted_activeDeadline: BigDecimal,
    private val discountWanted_deadline: TextView,
    private val fragment: ProductCardFragment
) : CountDownTimer(discountWanted_DeadLineMillis.element, 60 * 1000) {

    override fun onTick(millisUntilFinished: Long) {
        discountWantedLayout.visibility = View.VISIBLE
        // Recomputed from the deadline rather than from millisUntilFinished, and written back into
        // the shared reference. Example: a deadline 2h 30m 30s ahead gives 2h 29m 30s, shown as 2
        // hours 29 minutes.
        discountWanted_DeadLineMillis.element =
            discountWanted_activeDeadline.toLong() - System.currentTimeMillis() - 60 * 1000
        val discountWanted_duration: Duration =
            discountWanted_DeadLineMillis.element.milliseconds
        val hours = discountWanted_duration.toLong(DurationUnit.HOURS)
        // Minutes are the remainder after whole hours. An infinite duration shows zero minutes.
        val minutes: Int =
            if (discountWanted_duration.isInfinite()) 0
            else (discountWanted_duration.toLong(DurationUnit.MINUTES) % 60).toInt()
        val discountWanted_Deadline_Format = fragment.getString(
            R.string.hours_shortened,
            hours,
        ) + " " + fragment.getString(
            R.string.minutes_shortened,
            minutes
        )
        discountWanted_deadline.text = Html.fromHtml("<b>$discountWanted_Deadline_Format</b>")
    }

    override fun onFinish() {
        discountWantedLayout.visibility = View.GONE
        discountWanted_deadline.visibility = View.GONE
    }
}
