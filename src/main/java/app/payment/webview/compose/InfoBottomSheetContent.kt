/*
 * Builds the info sheet as one white column: a drag handle, then a title row with a close button,
 * then the message.
 */
package app.payment.webview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.cydato.CloseButton
import app.cydato.DragHandle
import app.ui.textstyle.TextStyles14
import app.ui.textstyle.TextStyles18
import uz.uzum.app.R

/**
 * The info sheet: its title with the close button, and its text below.
 */
@Composable
fun InfoBottomSheetContent(title: String, message: String, onClose: () -> Unit) {
    // The white background and the 16 dp bottom padding apply to the whole column, under all three
    // parts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp)
    ) {
        DragHandle()
        // The title and the close button share one Box. The centred title has 40 dp on each side,
        // which leaves room for the button.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 40.dp),
                style = TextStyles18.body.copy(color = colorResource(id = R.color.gray_dk40))
            )
            // It is drawn after the title, so it sits on top wherever the two overlap.
            CloseButton(onClose)
        }
        // The message has 16 dp on every side. With the column's padding, that puts 32 dp below
        // its last line.
        Text(
            text = message,
            modifier = Modifier.padding(16.dp),
            style = TextStyles14.body.copy(color = colorResource(id = R.color.gray_dk40))
        )
    }
}
