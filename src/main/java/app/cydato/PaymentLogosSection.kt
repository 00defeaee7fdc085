/*
 * Draws a column indented 36dp from the start edge, holding an optional 12sp gray caption and,
 * under it, a row of four logos: Mastercard, Uzcard, Humo, Visa. Apart from the longer logo list,
 * this layout matches CardLogosSection.showLogos, so keeping the two consistent means editing
 * both.
 */
package app.cydato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import typography.TextStyles
import uz.uzum.app.R

object PaymentLogosSection {
    @Composable
    fun showLogos(label: String?) {
        Column(Modifier.padding(start = 36.dp)) {
            // With a null label only the logo row renders. The caption is pinned to full width and
            // 16dp high, whatever its text.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth().height(16.dp),
                    style = TextStyles.regular.copy(
                        color = colorResource(id = R.color.gray_dk8),
                        fontSize = 12.sp
                    )
                )
            }
            // Four logos give three 8dp gaps, 24dp in total, added to each drawable's intrinsic
            // width, since no size modifier is set.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Logos appear in the order of these calls, so reordering the calls reorders them
                // on screen.
                Image(
                    painter = painterResource(id = R.drawable.ic_mastercard_logo),
                    contentDescription = "",
                    modifier = Modifier
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_uzcard_logo),
                    contentDescription = "",
                    modifier = Modifier
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_humo_logo),
                    contentDescription = "",
                    modifier = Modifier
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_visa_logo),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
        }
    }
}
