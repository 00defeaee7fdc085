/*
 * Wraps the sheet content in a full-width surface whose height follows its content, with only the
 * top corners rounded at 16dp. The fragment is passed through so the content can reach its view
 * model.
 */
package language.change

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
internal fun ChangeLanguageSheetWrapper(
    fragment: ChangeLanguageBottomSheet
) {
    Surface(
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        ChangeLanguageSheetContent(
            fragment = fragment
        )
    }
}
