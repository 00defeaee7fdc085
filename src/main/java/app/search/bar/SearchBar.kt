/*
 * Builds a search toolbar in Jetpack Compose, with a back button followed by a rounded text-field
 * row. SearchBar passes the three callbacks of the actions object down. SearchTextField owns the
 * editable TextFieldValue state, seeded from initialSearchQuery with the cursor at its end. Every
 * edit, including clearing, goes through one handler that updates this state and reports the plain
 * text upward. One FocusRequester is shared by the search icon, which focuses the field and shows
 * the keyboard, and by the input, which asks for focus when it first appears. Submitting from the
 * keyboard clears focus and passes the current text to onSearch.
 */
package app.search.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uz.uzum.app.R
import app.ui.textstyle.TextStyles16
import wg.SearchBarActions

@Composable
fun SearchBar(
    initialSearchQuery: String,
    searchBarActions: SearchBarActions
) {
    // The row adds no horizontal padding, so BackButton and SearchTextField each set their own
    // side spacing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 8.dp),
    ) {
        BackButton(searchBarActions.onBackClick)
        SearchTextField(
            initialSearchQuery = initialSearchQuery,
            onQueryChange = searchBarActions.onQueryChange,
            onSearch = searchBarActions.onSearch
        )
    }
}

@Composable
fun SearchTextField(
    initialSearchQuery: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
) {
    // remember has no key, so initialSearchQuery is read only on first composition and a later
    // value will not reset the field. The selection (length, length) puts the cursor after the
    // last character: "shoes" gives a cursor at 5 with nothing selected.
    var searchQuery by remember {
        mutableStateOf(TextFieldValue(initialSearchQuery, TextRange(initialSearchQuery.length, initialSearchQuery.length)))
    }
    // Local state is set before onQueryChange runs, so the field shows the new text whatever the
    // caller does. Callers receive only the text, never the cursor or selection.
    val onSearchQueryChange: (TextFieldValue) -> Unit = { query ->
        searchQuery = query
        onQueryChange(query.text)
    }
    // Remembering the requester keeps one instance across recompositions. SearchIcon and
    // SearchInput must both get this same instance for an icon tap to reach the field.
    val focusRequester = remember { FocusRequester() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.search_bar_height))
            .clip(
                RoundedCornerShape(
                    dimensionResource(id = R.dimen.search_bar_corner_radius)
                )
            )
            .background(colorResource(id = R.color.search_bar_color))
    ) {
        SearchIcon(focusRequester)
        // weight(1f) gives the input all the width left after the icon and, when shown, the clear
        // button.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            SearchInput(
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearch = onSearch,
                focusRequester = focusRequester
            )
        }

        // The clear button exists only while there is text, so an empty field leaves the input the
        // full remaining width.
        if (searchQuery.text.isNotEmpty()) {
            ClearButton(onSearchQueryChange)
        }
    }
}

@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun SearchIcon(focusRequester: FocusRequester) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The lambda is rebuilt only when the requester or the keyboard controller changes. The
    // controller may be null, and then a tap only requests focus.
    val onClick: () -> Unit = remember(focusRequester, keyboardController) {
        {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    IconButton(
        modifier = Modifier,
        onClick = onClick,
    ) {
        // The icon carries its own clickable with an unbounded ripple that calls the same onClick
        // as the surrounding IconButton.
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search icon",
            modifier = Modifier
                .size(28.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 18.dp),
                    onClick = onClick
                ),
            tint = colorResource(id = R.color.search_icon_color),
        )
    }
}

@Composable
fun SearchInput(
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    focusRequester: FocusRequester
) {

    // The placeholder is emitted before the text field inside the caller's Box, so it is drawn
    // underneath the field while the query is empty.
    if (searchQuery.text.isEmpty()) {
        SearchPlaceholder()
    }

    val focusManager = LocalFocusManager.current

    // searchQuery is this composition's parameter, and each edit recomposes, so the text sent to
    // onSearch is the latest one shown.
    val onSearchAction = {
        focusManager.clearFocus()
        onSearch(searchQuery.text)
    }

    // onValueChange feeds straight into the handler of SearchTextField, so the field shows only
    // what that parent state holds.
    BasicTextField(
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        textStyle = TextStyles16.subtitle.copy(color = colorResource(id = R.color.gray_dk40), fontSize = 16.sp),
        cursorBrush = SolidColor(colorResource(R.color.base_red)),
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        singleLine = true,
        maxLines = 1,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
        keyboardActions = KeyboardActions(onDone = { onSearchAction() })
    )


    // Keyed on Unit, the effect runs once when SearchInput enters composition, so the field takes
    // focus on opening but not on each recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
fun SearchPlaceholder() {
    Text(
        text = stringResource(id = R.string.search_placeholder),
        style = TextStyles16.subtitle.copy(
            color = colorResource(id = R.color.gray_lt8),
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
    )
}

@Composable
fun ClearButton(onSearchQueryChange: (TextFieldValue) -> Unit) {
    // Clearing hands an empty value to the same change handler the text field uses
    val onClick = remember(onSearchQueryChange) { { onSearchQueryChange(TextFieldValue("")) } }
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 8.dp, end = 13.dp)
            .size(18.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_remove_filled),
            contentDescription = "Clear query icon",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 18.dp),
                onClick = onClick
            )
        )
    }
}

@Composable
fun BackButton(onClick: () -> Unit) {
    // The 10.dp on each side spaces the chevron from the screen edge and from the field, since the
    // parent row has no horizontal padding.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            .size(28.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_chevron),
            contentDescription = "Going back to prev. screen",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 22.dp),
                onClick = onClick
            )
        )
    }
}
