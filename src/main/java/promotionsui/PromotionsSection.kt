/*
 * Builds the payment result's promotions in Compose without any state of its own: the caller
 * passes the list and the two callbacks, and every tap goes straight to one of them.
 */
package promotionsui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import ru.mivevik.feature.payment.result.data.response.Promotions
import uz.uzum.app.R

/**
 * The promotions under a payment result: a close mark, then one card per promotion (its banner
 * image, title and text); a tap on a card hands that promotion to onPromotionClick.
 */
@Composable
fun PromotionsSection(
    promotions: List<Promotions>,
    onClose: () -> Unit,
    onPromotionClick: (Promotions) -> Unit,
) {
    // The outer column fills the width with 16dp padding on every side.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // Only the 24dp icon takes the close tap, not the rest of the row.
            Image(
                painter = painterResource(R.drawable.ic_close_fill),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onClose() },
            )
        }
        // An empty list leaves only the close mark.
        for (promotion in promotions) {
            // clip comes before clickable, so the press ripple is cut to the card's 12dp rounded
            // corners.
            Column(
                Modifier.fillMaxWidth().padding(top = 12.dp).clip(RoundedCornerShape(12.dp))
                    .clickable { onPromotionClick(promotion) }
            ) {
                // With no URL the banner is left out; otherwise Coil loads it asynchronously and
                // crops it into a full-width 120dp box.
                if (promotion.imageUrl != null) {
                    Image(
                        painter = rememberAsyncImagePainter(promotion.imageUrl),
                        contentDescription = promotion.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                    )
                }
                // A null title or text is skipped, so a promotion that lacks all three still shows
                // as an empty, tappable card.
                promotion.title?.let { Text(it, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp)) }
                promotion.text?.let { Text(it, modifier = Modifier.padding(top = 4.dp)) }
            }
        }
    }
}
