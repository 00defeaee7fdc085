/*
 * Draws an outlined button in white with a primary-colour border and text. Each click passes the
 * chosen SKU to `notifyAboutAvailability`. Unlike the add-to-cart block, it has no enabled
 * condition and no dimming.
 */
package app.sku.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.sku.SelectedSku
import app.ui.textstyle.TextStyles16
import ru.mivevik.domain.product.ProductSku
import uz.uzum.app.R

@Composable
fun ColumnScope.notifyAvailability(
    chosenSku: SelectedSku,
    notifyAboutAvailability: (ProductSku) -> Unit
) {
    // The 16/24/16 dp padding is applied before the background and height. It therefore works as a
    // margin, and the white fill covers only the fixed 48 dp button area inside it.
    OutlinedButton(
        onClick = {
            notifyAboutAvailability.invoke(chosenSku.sku)
        },
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.colorPrimary)),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colorResource(id = R.color.colorPrimary)
        )
    ) {
        // The text colour is set to the primary colour in its own style as well as through
        // `contentColor`. The 8 dp vertical padding keeps the label centred inside the 48 dp
        // height.
        Text(
            text = stringResource(R.string.notify_about_availability),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = TextStyles16.body.copy(
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 15.sp
            )
        )
    }
}
