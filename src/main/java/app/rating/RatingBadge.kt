/*
 * Shows a compact rating row: the numeric rating followed by a small star bar. The number appears
 * only when count is positive. The star bar is always drawn and filled according to rating. The
 * filled color depends only on whether rating is above zero, not on count. Both callbacks passed
 * to the bar are no-op objects.
 */
package app.rating

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import textstyles.HeadlineTextStyles
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import uz.uzum.app.R

@Composable
fun RatingBadge(
    count: Int,
    rating: Double,
) {
    Row {
        if (count > 0) {
            Text(
                text = rating.toString(),
                modifier = Modifier.padding(end = 6.dp),
                color = colorResource(R.color.light_text_primary),
                style = HeadlineTextStyles.regular,
            )
        }
        // At rating 0.0 the active color is the same gray as the inactive one, so every star looks
        // empty. With count 0 and rating 4.5, no number is shown but the stars are still drawn in
        // orange.
        val active = rating > 0.0
        RatingBar(
            rating.toFloat(),
            Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 3.dp),
            RatingBarConfig()
                .size(14.dp)
                .padding(1.5.dp)
                .inactiveColor(colorResource(R.color.gray_90_2))
                .activeColor(colorResource(
                    if (active) R.color.orange_65 else R.color.gray_90_2
                ))
                .inactiveBorderColor(j1.x_2.h)
                .isIndicator(true),
            NoOpFloatCallback,
            NoOpFloatListener,
        )
    }
}
