/*
 * Draws the FAQ screen: a Scaffold with a titled top bar and a back action, whose body follows the
 * view model's load state. FaqScreen collects viewModel.state as Compose state, so each new
 * LoadState recomposes the body. FaqStateContent then shows a loading indicator, the section list,
 * or an error screen whose retry calls viewModel.retry(). SectionsContent lays the sections out
 * lazily, one FaqSectionItem per section, and each item forwards its click to onSectionClick.
 */
package ui.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.faq.presentation.FaqSectionsViewModel
import app.faq.presentation.LoadState
import app.contact.LoadingIndicator
import app.contact.TopBar
import ru.mivevik.feature.faq.domain.FaqSection
import uz.uzum.app.R

@Composable
internal fun FaqScreen(viewModel: FaqSectionsViewModel, onBackPressed: () -> Unit, onSectionClick: (FaqSection)->Unit) {
    val state = viewModel.state.collectAsState().value

    Scaffold(
        modifier= Modifier
            .background(colorResource(R.color.grayBackground)),
        topBar = { TopBar(stringResource(R.string.faq_title), onBackPressed) },
        content = { FaqStateContent(state, onSectionClick, viewModel) }
    )
}

@Composable
internal fun FaqStateContent(
    state: LoadState,
    onSectionClick: (FaqSection) -> Unit,
    viewModel: FaqSectionsViewModel
) {
    when (state) {
        // Loading is compared as a single object, while Success and Error are matched by type so
        // their data can be read.
        LoadState.Loading -> LoadingIndicator()

        is LoadState.Success -> SectionsContent(state, onSectionClick)

        is LoadState.Error -> ErrorScreen(state.uiError) { viewModel.retry() }
    }
}

@Composable
internal fun SectionsContent(
    state: LoadState.Success,
    onSectionClick: (FaqSection) -> Unit
) {
    LazyColumn {
        items(state.faqSections) { section ->
            FaqSectionItem(section, onSectionClick)
        }
    }
}
