/*
 * Draws a column indented 36dp from the start edge, holding an optional small gray caption and
 * below it a row of two card logos, Uzcard then Humo. The caller supplies the caption. When it is
 * null, only the logo row is drawn. The logos are placed 8dp apart, in the order the Image calls
 * appear.
 */
package app.cydato

import androidx.compose.foundation.Image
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
import typography.TextStyles
import uz.uzum.app.R

object CardLogosSection {
    @Composable
    fun showLogos(label: String?) {
        Column(Modifier.padding(start = 36.dp)) {
            // A null label skips the caption entirely. An empty string still takes a full-width
            // slot 16dp high.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth().height(16.dp),
                    style = TextStyles.regular.copy(
                        color = colorResource(R.color.gray_dk8),
                        fontSize = 12.sp
                    )
                )
            }
            // The 16dp top padding applies even without a caption, so with a null label the logos
            // sit 16dp below the column's top edge.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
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
            }
        }
    }
}
