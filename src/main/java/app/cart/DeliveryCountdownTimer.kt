/*
 * Counts down once a second to a delivery deadline and writes the remaining minutes and seconds
 * into a text view. The shared LongRef sets the timer's starting length and is overwritten on
 * every tick. When the countdown ends, it launches HideUnpaidOrdersCoroutine for the fragment's
 * view model.
 */
package app.cart

import android.os.CountDownTimer
import android.widget.TextView
import util3.ViewFinder
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import uz.uzum.app.R

class DeliveryCountdownTimer(
    private val remainingMillis: Ref.LongRef,
    private val fragment: CartFragment,
    private val deadline: BigDecimal,
    private val timerView: TextView
) : CountDownTimer(remainingMillis.element, 1000) {
    override fun onFinish() {
        val viewModel = fragment.viewModel
        ViewFinder.launch(viewModel) { HideUnpaidOrdersCoroutine(viewModel).run() }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks are skipped while the fragment has no context, because the label strings need its
        // resources.
        if (fragment.context == null) {
            return
        } else {
            // The remaining time comes from the wall clock and the deadline, with its fraction
            // dropped by toLong, and not from millisUntilFinished. One more second is taken off. A
            // deadline of 1,000,000 with a current time of 940,000 gives 59,000 ms, which is shown
            // as 0 minutes 59 seconds.
            remainingMillis.element = deadline.toLong() - System.currentTimeMillis() - 1000
            val str = fragment.context?.resources?.getString(R.string._30)
            val duration = remainingMillis.element.toDuration(DurationUnit.MILLISECONDS)
            val text = duration.toComponents { minutes, seconds, _ ->
                buildString {
                    append(str)
                    append(" ")
                    append(fragment.getString(R.string.minutes_shortened, minutes))
                    append(" ")
                    append(fragment.getString(R.string.seconds_shortened, seconds))
                }
            }
            timerView.text = text
        }
    }
}
