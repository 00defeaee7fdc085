/*
 * Renders category suggestions as rows inside a bordered container. CategorySuggests builds the
 * click and impression handlers and the divider flag for each item. CategoryItem wraps a row in
 * showSuggest and puts the divider under it. CategoryRow lays out the titles and the chevron.
 */
package app.search.suggest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.suggest.SuggestChevronIcon.ChevronIcon
import app.suggest.SuggestDivider.Divider
import app.ui.textstyle.TextStyles14
import suggest.ui.showSuggest
import suggest.ui.SuggestImpression
import search.suggest.CategorySuggest
import uz.uzum.app.R
import app.search.bar.ShowBorderedContainer

@Composable
fun CategorySuggests(
  categorySuggests: List<CategorySuggest>,
  onCategoryClicked: (CategorySuggest) -> Unit,
  onSuggestImpression: (CategorySuggest, index: Int) -> Unit
) = ShowBorderedContainer {
  // The divider flag is index < lastIndex, so only the last item gets false. With three suggests,
  // lastIndex is 2, which gives true, true, false. An empty list draws nothing inside the
  // container.
  categorySuggests.forEachIndexed { index, category ->
    CategoryItem(
      category,
      onClick = { onCategoryClicked(category) },
      impression = SuggestImpression(category, onSuggestImpression),
      enabled = index < categorySuggests.lastIndex
    )
  }
}

@Composable
fun CategoryItem(
  category: CategorySuggest,
  onClick: () -> Unit,
  impression: SuggestImpression<CategorySuggest>,
  enabled: Boolean
) {
  Column {
    // Only the row is passed as showSuggest content, so click and impression handling cover the
    // row while the divider below stays outside it.
    showSuggest(
      onSuggestClicked = onClick,
      suggestImpressionProperties = impression,
      content = {
        CategoryRow(category, startPadding = 25.dp)
      }
    )
    Divider(enabled)
  }
}

@Composable
fun CategoryRow(category: CategorySuggest, startPadding: Dp) {
  // The row has a fixed 78 dp height and indents by the caller's startPadding, which CategoryItem
  // sets to 25 dp.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(78.dp)
      .padding(start = startPadding),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Weight 1f gives the text column all the width left after the chevron, so long titles are cut
    // with an ellipsis instead of pushing the chevron off the row.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(end = 12.dp)
    ) {
      Text(
        text = category.title,
        modifier = Modifier.padding(bottom = 2.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles14.title.copy(
          color = colorResource(R.color.gray_dk40),
          fontSize = 13.sp
        )
      )
      Text(
        text = category.parentCategoryTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles14.title.copy(
          color = colorResource(R.color.gray_lt8),
          fontSize = 13.sp
        )
      )
    }
    ChevronIcon()
  }
}
