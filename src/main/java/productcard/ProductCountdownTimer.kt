/*
 * Counts down in one-second steps and writes the remaining time into remainingText on each tick.
 * When it finishes it updates isExpired and clears productView.countDownTimer. Because both fields
 * are Compose MutableState, readers of them see each change.
 */
package productcard

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import product.card.ProductCardView
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ProductCountdownTimer(
    millisInFuture: Long,
    private val remainingText: MutableState<String>,
    private val isExpired: MutableState<Boolean>,
    private val productView: ProductCardView,
) : CountDownTimer(
    millisInFuture,
    1_000L,
) {
    override fun onFinish() {
        isExpired.value = false
        productView.countDownTimer = null
    }

    override fun onTick(
        millisUntilFinished: Long,
    ) {
        // For example, 3,725,000 ms splits into 1 h 2 min 5 s and shows 01:02:05, while 125,000 ms
        // shows 02:05. %02d sets only a minimum width, so 100 or more hours prints three digits.
        millisUntilFinished
            .toDuration(DurationUnit.MILLISECONDS)
            .toComponents { hours, minutes, seconds, _ ->
                remainingText.value =
                    if (hours >= 1) {
                        String
                            .format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d",
                                hours,
                                minutes,
                                seconds
                            )
                    } else {
                        String
                            .format(
                                Locale.getDefault(),
                                "%02d:%02d",
                                minutes,
                                seconds
                            )
                    }
            }
    }
}
