/*
 * Renders one deal as a pill-shaped tab and reports clicks, visibility and timer expiry through
 * the single onEvent callback. Whether the deal is sponsored decides the colours, the border and
 * whether the tab reacts to clicks. For featured deals, the label gets a live hh:mm:ss countdown
 * appended; it is held in remembered state and moved on by a LaunchedEffect that restarts itself
 * each second.
 */
package talnotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.visibility.trackShown
import deals.Deal
import events.DealEvent
import kotlinx.coroutines.delay
import textstyles.ButtonTextStyles
import uz.uzum.app.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

@Composable
fun DealTab(
    deal: Deal,
    modifier: Modifier,
    onEvent: (DealEvent) -> Unit
) {
    val isSponsored = deal.sponsored
    val onClick = { onEvent(DealEvent.Click(deal)) }
    // RoundedCornerShape(100) is a percentage, so the ends are fully rounded into a pill; clip
    // comes before background so the fill follows that shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .background(
                color = if (isSponsored) {
                    colorResource(R.color.colorPrimary)
                } else {
                    colorResource(id = R.color.white)
                }
            )
            .wrapContentHeight()
            .wrapContentWidth(unbounded = true)
            .defaultMinSize()
            .composed {
                // Only non-sponsored tabs get a border and react to clicks
                if (!deal.sponsored) {
                    // composed is needed because colorResource is a composable call and cannot run
                    // in a plain modifier chain; sponsored tabs get the chain back unchanged.
                    border(
                        width = 1.dp,
                        color = colorResource(R.color.border_color),
                        shape = RoundedCornerShape(100)
                    )
                        .clickable { onClick() }
                } else {
                    this
                }
            }
            .trackShown(
                threshold = 60,
                position = deal.hashCode(),
                onShown = { onEvent(DealEvent.Shown(deal, it)) }
            )
    ) {
        val onExpired: (Long) -> Unit = { onEvent(DealEvent.TimerFinished(it)) }
        var value = deal.title;
        if (deal.featured) {
            // Seeded from deal.timestamp for each deal, read as milliseconds, and counted down
            // locally in this composition.
            var remainingTime by remember(deal) { mutableLongStateOf(deal.timestamp) }
            val remainingTimeDelay = 1.seconds.inWholeMilliseconds
            // Counts the remaining time down once per second
            LaunchedEffect(key1 = remainingTime) {
                // The effect is keyed on remainingTime, so each decrement cancels and restarts it,
                // which is what makes it repeat; once the value stays at 0 the key stops changing
                // and no further tick runs.
                delay(remainingTimeDelay)

                if (remainingTime > 0) {
                    // Steps down by 1000 ms but never below zero, e.g. 1500 goes to 500 and then
                    // 0.
                    remainingTime = (remainingTime - remainingTimeDelay).coerceAtLeast(0L)
                }
                // Only sponsored deals with a non-null expiresAt report expiry, passing expiresAt
                // rather than the countdown; the tick that reaches 0 reports it, and the run
                // restarted by that key change reports it again one second later.
                if (remainingTime == 0L && deal.sponsored) {
                    deal.expiresAt?.let(onExpired)
                }
            }

            // Hours are not wrapped, so 3,725,000 ms gives 1, 2 and 5 and shows as 01:02:05, while
            // 25 hours shows as 25.
            val hours = TimeUnit.MILLISECONDS.toHours(remainingTime)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60
            value = "%s ⚡ %02d:%02d:%02d".format(
                Locale.getDefault(),
                value,
                hours,
                minutes,
                seconds
            )
        }
        // One line with unbounded width lets the label, countdown included, widen the tab instead
        // of wrapping; the text colour follows the same sponsored choice as the background.
        Text(
            modifier = Modifier
                .wrapContentWidth(unbounded = true)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            text = value,
            maxLines = 1,
            style = ButtonTextStyles.ButtonMediumStyleSet.bold.copy(
                color = if (isSponsored) {
                    colorResource(id = R.color.button_gray_rest)
                } else {
                    colorResource(R.color.colorTextBlack)
                },
            )
        )
    }
}
