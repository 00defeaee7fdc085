/*
 * Draws a product's strip of status chips. Screen draws nothing when there is nothing to show;
 * otherwise it passes the view state to StatusSection, which lays the chips out in a wrapping row.
 * Plain badges, clickable action chips and a countdown row each parse their colour strings,
 * falling back to Color.Unspecified when parsing fails. Chip taps and timer ticks go back up as
 * PriveTraEvent values through the single onEvent callback. The shown timer text comes from the
 * view state, not from the countdown itself.
 */
package app.ui.status

import android.os.CountDownTimer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import designsystem.AppTypography
import privetra.PriveTra
import privetra.PriveTraDiscountTimer
import app.product.badges.PriveTraEvent
import app.product.badges.ProductBadgesViewState
import app.ui.statusaction.StatusAction
import uz.uzum.app.R

@Composable
fun Screen(
    viewState: ProductBadgesViewState,
    onEvent: (PriveTraEvent) -> Unit,
    modifier: Modifier,
) {
    // The discount timer is not part of this check, so a view state holding only a timer draws
    // nothing and never starts its countdown.
    if (viewState.badges.isEmpty() &&
        viewState.discountBadge == null &&
        viewState.cashbackBadge == null &&
        viewState.installmentBadge == null
    ) {
        return
    }
    StatusSection(
        badges = viewState.badges,
        discountBadge = viewState.discountBadge,
        discountTimer = viewState.discountTimer,
        installmentBadge = viewState.installmentBadge,
        cashbackBadge = viewState.cashbackBadge,
        priveTraClicked = { onEvent.invoke(PriveTraEvent.PriveTraClicked(it)) },
        onTick = { onEvent.invoke(PriveTraEvent.UpdateDiscountTimer(it)) },
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun StatusSection(
    badges: List<PriveTra>,
    discountBadge: PriveTra?,
    discountTimer: PriveTraDiscountTimer?,
    installmentBadge: PriveTra?,
    cashbackBadge: PriveTra?,
    priveTraClicked: (StatusAction) -> Unit,
    onTick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children appear in this order: discount, timer, list badges, installment, cashback. The 4.dp
    // gap applies both between chips and between wrapped lines.
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp
    ) {
        discountBadge?.let { Badge(it) }
        discountTimer?.let { InfoRow(it, onTick) }
        badges.forEach { badge ->
            Badge(badge)
        }
        // Only these two chips are clickable. Each carries a fixed StatusAction, so the caller can
        // tell which one was tapped, and Screen wraps it in PriveTraClicked.
        installmentBadge?.let { installment ->
            ActionChip(installment, StatusAction.Installment, onClick = priveTraClicked)
        }
        cashbackBadge?.let { cashback ->
            ActionChip(cashback, StatusAction.Cashback, onClick = priveTraClicked)
        }
    }
}

@Composable
fun Badge(
    badge: PriveTra,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = try {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on anything
            // else, for example "12345" with no leading #. The catch turns that into
            // Color.Unspecified, so a bad value does not crash composition.
            Color(android.graphics.Color.parseColor(badge.backgroundColor))
        } catch (e: Exception) {
            Color.Unspecified
        },
        modifier = modifier
    ) {
        Text(
            text = badge.text,
            color = try {
                // With Color.Unspecified, Text falls back to its style or the ambient content
                // colour.
                Color(android.graphics.Color.parseColor(badge.textColor))
            } catch (e: Exception) {
                Color.Unspecified
            }
        )
    }
}

@Composable
fun ActionChip(
    badge: PriveTra,
    priveTraAction: StatusAction,
    modifier: Modifier = Modifier,
    onClick: (StatusAction) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = try {
            Color(android.graphics.Color.parseColor(badge.backgroundColor))
        } catch (e: Exception) {
            Color.Unspecified
        },
        modifier = modifier
            .clickable {
                // The chip reports the action it was given, not the badge itself, so callers get
                // the same event for any installment badge.
                onClick.invoke(priveTraAction)
            },
    ) {
        Text(
            text = badge.text,
            color = try {
                Color(android.graphics.Color.parseColor(badge.textColor))
            } catch (e: Exception) {
                Color.Unspecified
            }
        )
    }
}

@Composable
fun InfoRow(
    timer: PriveTraDiscountTimer,
    onTick: (Long) -> Unit,
) {
    Row {
        // The tint is parsed once for the icon, and the Text below parses the same string again,
        // so both fall back together.
        val tint = try {
            Color(android.graphics.Color.parseColor(timer.textColor))
        } catch (e: Exception) {
            Color.Unspecified
        }
        Icon(
            painter = painterResource(R.drawable.ic_clock),
            contentDescription = timer.text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
            tint = tint
        )
        Text(
            timer.text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = try {
                Color(android.graphics.Color.parseColor(timer.textColor))
            } catch (e: Exception) {
                Color.Unspecified
            },
            // Tabular figures keep the countdown digits from shifting
            style = AppTypography.Body.regular.copy(fontFeatureSettings = "tnum")
        )
    }
    // Reports the remaining time until the discount ends while the timer is shown
    DisposableEffect(timer.endDate) {
        // The duration is measured from now. With endDate 90 500 ms ahead, the callback fires
        // about once a second with values near 90 500, 89 500 and so on. If endDate has already
        // passed, the duration is zero or negative, so CountDownTimer finishes at once and sends
        // no ticks. The effect is keyed on endDate, so it keeps the onTick captured when it
        // started until endDate changes.
        val countDownTimer = object : CountDownTimer(timer.endDate - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            // Finishing sends nothing, so no zero value is reported at the end.
            override fun onFinish() = Unit
        }.start()
        // Cancelling when the row leaves composition or endDate changes stops ticks to a removed
        // screen and avoids two timers running at once.
        onDispose { countDownTimer.cancel() }
    }
}
