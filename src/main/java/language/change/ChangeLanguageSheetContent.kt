/*
 * Lays out the language picker: a centered drag arrow, a title, then LanguageList. All three sit
 * in one vertically scrolling column, so every entry stays reachable when the sheet is shorter
 * than its content. LanguageList gets the fragment's view model, the same instance whose
 * selectedLanguage the fragment collects.
 */
package language.change

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.language.ui.LanguageList
import app.ui.textstyle.TextStyles20
import uz.uzum.app.R

@Composable
internal fun ChangeLanguageSheetContent(
    fragment: ChangeLanguageBottomSheet
) {
    // The scroll position is remembered across recompositions.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // The null contentDescription marks the arrow as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.drag_down_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 13.dp)
        )
        Text(
            text = stringResource(id = R.string.choose_language),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 28.dp,
                bottom = 16.dp
            ),
            style = TextStyles20.title.copy(
                fontSize = 20.sp
            )
        )
        LanguageList(
            changeLanguageViewModel = fragment.viewModel
        )
    }
}
