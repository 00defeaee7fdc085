/*
 * Renders a city picker made of a scaffold with a top bar, a search field and a lazy list of
 * filtered cities. Data comes in through CitiesState and selectedCityId. User input goes out only
 * through onAction: back presses, query text and row taps. The search text is kept locally as a
 * TextFieldValue so the cursor position survives recomposition, while only its plain String is
 * forwarded. The selected id decides both whether a row draws the check icon and where the city
 * name's end is constrained.
 */
package app.cities

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import uz.uzum.app.R
import app.contact.TopBar
import citysearch.CitiesAction
import citysearch.CitiesState
import model.city.City
import textstyles.HeadlineTextStyles
import app.ui.textstyle.TextStyles14
import app.ui.textstyle.TextStyles18

@Composable
fun CitiesScreen(
    state: CitiesState,
    onAction: (CitiesAction) -> Unit,
    selectedCityId: Int,
) {
    // The callbacks passed to TopBar and SearchBar are wrapped in remember keyed on onAction, so
    // the same callback object is reused until onAction itself changes.
    Scaffold(
        topBar = {
            TopBar(
                titleText = stringResource(R.string.choose_city_to_deliver),
                onBackPressed = remember(onAction) { BackActionCallback(onAction) }
            )
        },
        content = {
            Column(Modifier.padding(it).background(Color.White).fillMaxSize()) {
                // state.searchQuery only seeds the field, because SearchTextField reads it once
                // when it first composes.
                SearchBar(state.searchQuery, remember(onAction) { SearchQueryHandler(onAction) })
                CitiesScaffold(state, onAction, selectedCityId)
            }
        }
    )
}

@Composable
fun CitiesScaffold(
    state: CitiesState,
    onAction: (CitiesAction) -> Unit,
    selectedCityId: Int,
) {
    LazyColumn {
        // No item key is given, so rows are identified by position in citiesListFiltered and
        // recompose in place when the filtered list shrinks or reorders.
        items(state.citiesListFiltered) { city ->
            CityItem(city, onAction, selectedCityId)
        }
    }
}

@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SearchTextField(query = query, onQueryChange = onQueryChange)
    }
}

@Composable
fun SearchTextField(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.search_bar_height))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.search_bar_corner_radius)))
            .background(colorResource(id = R.color.search_bar_color)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This is remembered without a key, so a later change to query from state does not reset
        // the field. The cursor starts at the end of the seed text, so a query of "Tash" gives
        // TextRange(4).
        val textState = remember { mutableStateOf(TextFieldValue(query, TextRange(query.length))) }
        val focusRequester = remember { FocusRequester() }
        // weight(1f) lets the box take all the width the row has left, and the hint and the text
        // field are stacked inside it.
        Box(Modifier.weight(1f)) {
            SearchField(
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    onQueryChange(it.text)
                },
                onSubmit = onQueryChange,
                focusRequester = focusRequester,
            )
        }
    }
}

@Composable
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSubmit: (String) -> Unit,
    focusRequester: FocusRequester,
) {
    // The hint is drawn under the text field in the same box only while the text is empty. Both
    // use 16.dp horizontal padding, so the hint sits where typed text will appear.
    if (value.text.isEmpty()) {
        FindCityHint()
    }

    val localFocusManager = LocalFocusManager.current
    // Hides the keyboard and reports the entered text
    val submit = {
        localFocusManager.clearFocus(false)
        onSubmit(value.text)
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .focusRequester(focusRequester)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textStyle = TextStyles18.title.copy(
            color = colorResource(id = R.color.gray_dk40),
            fontSize = 16.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(
            onDone = {
                submit()
            }
        ),
        singleLine = true,
        cursorBrush = SolidColor(colorResource(id = R.color.base_red)),
    )

    // Keyed on Unit, this runs once when SearchField enters composition, after the focusRequester
    // modifier is attached, so the field gains focus when the screen opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
fun FindCityHint() {
    Text(stringResource(id = R.string.find_city_hint),
        style = TextStyles14.caption.copy(
            color = colorResource(id = R.color.gray_lt8),
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
        modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun CityItem(city: City, onAction: (CitiesAction) -> Unit, selectedCityId: Int) {
    Column {
        // The whole row is clickable and sends SelectCity even for the city that is already
        // selected.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onAction(CitiesAction.SelectCity(city)) })) {
            // The icon reference is always created, but CityItemConstraints links to it only for
            // the selected city, and that is the only case where the icon is drawn.
            val (text, icon) = createRefs()
            Text(
                text = city.name,
                style = HeadlineTextStyles.bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(start = 50.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .constrainAs(text, CityItemConstraints(selectedCityId, city, icon)))
            // This condition must match the one in CityItemConstraints; otherwise the text would
            // be constrained to an icon that does not exist, or would overlap one that does.
            if (city.id == selectedCityId) {
                Icon(painter = painterResource(id = R.drawable.ic_round_check_24_px),
                    contentDescription = "check icon",
                    tint = colorResource(id = R.color.colorPrimary),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .constrainAs(
                            icon,
                            CheckIconConstraints
                        ))
            }
        }
    }
}
