package app.language.ui

import util.trackEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.changelanguage.ChangeLanguageViewModel
import app.changelanguage.GetChosenLanguageJob
import app.changelanguage.LanguageSelectEvent
import app.changelanguage.OnContinueClickJob
import app.changelanguage.OnOptionSelectedJob
import components.IconListItem
import kotlinx.coroutines.runBlocking
import ru.mivevik.feature.change.language.data.model.AppLanguage
import textstyles.ButtonLargeStyleSet
import app.ui.textstyle.TextStyles16
import app.ui.textstyle.TextStyles22
import uz.uzum.app.R
import util3.ViewFinder

/**
 * Renders the welcome screen: a logo, two headings and the language list, with the headings in
 * Russian or Uzbek depending on the language the view model's flow currently holds.
 */
@Composable
fun ChangeLanguageScreen(changeLanguageViewModel: ChangeLanguageViewModel) {
    // The initial value comes from GetChosenLanguageJob run under runBlocking, which blocks the
    // composing thread until the job returns, so the first frame already shows the stored
    // language; later values come from languageFlow.
    val currentLanguage = changeLanguageViewModel.languageFlow.collectAsState(
        initial = runBlocking { GetChosenLanguageJob(changeLanguageViewModel)() }
    )
    // Only Russian is matched, by name, so any other language value falls through to the Uzbek
    // strings in both headings.
    val isRussianLanguage = currentLanguage.value.name == AppLanguage.Russian.name
    Surface {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // This spacer and the one after the logo both take weight 1f, so they split the
            // leftover height equally and the logo sits halfway between the top and the first
            // heading.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.logo_uzum_market),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = if (isRussianLanguage) R.string.welcome_to_day_market_ru else R.string.welcome_to_day_market_uz),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyles22.title.copy(fontSize = 20.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = if (isRussianLanguage) R.string.choose_app_language_ru else R.string.choose_app_language_uz),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyles16.subtitle.copy(fontSize = 15.sp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The list reads the same view model and runs its own GetChosenLanguageJob for its
            // initial value, so both composables start from the same stored language.
            LanguageList(changeLanguageViewModel)
        }
    }
}

/**
 * Lists the available languages as radio rows above a continue button; the radio highlight follows
 * languageFlow, while the button text and the continue action follow a locally remembered choice.
 */
@Composable
fun LanguageList(changeLanguageViewModel: ChangeLanguageViewModel) {
    val languages = changeLanguageViewModel.languageRepository.remoteDataSource.getAvailableLanguages()
    // indexOf compares with equals, so the flow's current language must equal an element of the
    // available list; its position decides which radio is shown as selected.
    val selectedIndex = languages.indexOf(
        changeLanguageViewModel.languageFlow
            .collectAsState(initial = runBlocking { GetChosenLanguageJob(changeLanguageViewModel)() }).value
    )
    // Locally picked language, used for the button text and the continue action
    val (selectedLanguage, onOptionSelected) = remember { mutableStateOf(languages[selectedIndex]) }

    // selectedLanguage is seeded from selectedIndex only on first composition; later flow
    // emissions move the radio highlight but not this value, which changes only through
    // onOptionSelected. Tapping Russian therefore switches this text at once, before
    // OnOptionSelectedJob has updated the flow.
    val languageButtonText =
        if (selectedLanguage.name == AppLanguage.Russian.name)
            stringResource(id = R.string.continue_button_text_ru)
        else stringResource(id = R.string.continue_button_text_uz)

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            // Each row keeps its index so it can be compared with selectedIndex, and rows appear
            // in the order the data source returns them.
            languages.forEachIndexed { index, language ->
                val name = language.name
                val icon = language.icon
                // The whole row and its radio button run the same three steps: update the local
                // choice, report LanguageSelectEvent through the view model's event dispatcher,
                // then launch OnOptionSelectedJob, so a tap anywhere on the row acts like a tap on
                // the radio.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = index == selectedIndex,
                            onClick = {
                                onOptionSelected(language)
                                trackEvent(changeLanguageViewModel.eventDispatcher, LanguageSelectEvent(language))
                                ViewFinder.launch(changeLanguageViewModel) {
                                    OnOptionSelectedJob(changeLanguageViewModel, language)()
                                }
                            }
                        )
                        .padding(start = 17.5.dp, end = 26.dp)
                        .align(Alignment.Start)
                        .height(60.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // All three radio colors are black, so selected and unselected states differ
                    // only by the inner dot, not by color.
                    RadioButton(
                        selected = index == selectedIndex,
                        onClick = {
                            onOptionSelected(language)
                            trackEvent(changeLanguageViewModel.eventDispatcher, LanguageSelectEvent(language))
                            ViewFinder.launch(changeLanguageViewModel) {
                                OnOptionSelectedJob(changeLanguageViewModel, language)()
                            }
                        },
                        modifier = Modifier.size(18.dp, 18.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color.Black,
                            unselectedColor = Color.Black,
                            disabledColor = Color.Black
                        )
                    )
                    Spacer(modifier = Modifier.width(13.5.dp))
                    IconListItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = icon
                    ) {
                        Text(
                            text = name,
                            modifier = Modifier.padding(8.dp),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Left,
                            lineHeight = 20.sp
                        )
                    }
                }
                // Dividers go between rows and not after the last one: with three languages,
                // dividers follow indices 0 and 1 only.
                if (index != languages.size - 1) {
                    Divider(
                        modifier = Modifier.padding(start = 48.dp, end = 16.dp),
                        thickness = 1.dp
                    )
                }
            }
            Spacer(modifier = Modifier.height(72.dp))

            // Continue sends the locally remembered selectedLanguage rather than the flow value,
            // so it uses whatever the user tapped last even if the flow has not yet emitted that
            // language.
            Button(
                onClick = {
                    ViewFinder.launch(changeLanguageViewModel) {
                        OnContinueClickJob(changeLanguageViewModel, selectedLanguage)()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.gray_98),
                    contentColor = colorResource(id = R.color.light_text_primary)
                ),
                contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            ) {
                // The label is languageButtonText, so it switches between the Russian and Uzbek
                // strings as soon as a row is tapped, independently of the headings above.
                Text(text = languageButtonText, style = ButtonLargeStyleSet.regular)
            }
        }
    }
}
