package app.login.phone

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.textstyle.TextStyles16
import uz.uzum.app.R

/**
 * The get-code button's content. Only one branch is drawn: while loading, a 24-sized progress
 * indicator takes the place of the get_code text.
 */
@Composable
fun GetCodeButtonContent(loading: Boolean) {
    if (loading) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    } else {
        Text(text = stringResource(R.string.get_code), style = TextStyles16.caption)
    }
}
