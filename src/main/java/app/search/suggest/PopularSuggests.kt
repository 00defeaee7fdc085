/*
 * Shows popular text suggestions on a white rectangular background. A section header from the
 * popular_suggests_block_title string comes first, then SuggestList renders the items with the
 * caller's click and impression callbacks, which are passed through unchanged.
 */
package app.search.suggest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.search.bar.ShowClearSuggestsSection
import uz.uzum.app.R
import search.suggest.TextSuggest

@Composable
fun PopularSuggests(popularSuggests: List<TextSuggest>,
                    onPopularSuggestClicked: (TextSuggest) -> Unit,
                    onSuggestImpression: (TextSuggest, index: Int) -> Unit) {
  Column(
    modifier = Modifier.background(
      color = colorResource(R.color.white),
      shape = RectangleShape
    )
  ) {
    ShowClearSuggestsSection(R.string.popular_suggests_block_title)
    SuggestList(popularSuggests, onPopularSuggestClicked, onSuggestImpression)
  }
}
