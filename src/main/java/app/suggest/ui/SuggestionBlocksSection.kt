/*
 * Renders suggestion groups in a lazily scrolled column and picks one block composable for each
 * SuggestGroup variant. Each block gets the matching click, delete and impression callbacks from
 * ViewFinder, InstanceContext or the plain lambdas. A remembered ShimmerClock, built around
 * onScrollAction, receives nested scroll events. A 16dp white spacer follows the final block.
 */
package app.suggest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.search.suggest.HistorySuggestsBlock
import app.search.suggest.ShopSuggestsList
import app.search.suggest.SuggestList
import app.search.suggest.querySuggests
import app.search.suggest.CategorySuggests
import app.search.suggest.PopularSuggests
import app.search.suggest.ProductSuggests
import app.search.suggest2.SuggestGroup
import app.shimmer2.ShimmerClock

import text.style.ViewFinder

import wg.InstanceContext

import uz.uzum.app.R

@Composable
fun SuggestionBlocks(
    suggestionBlocksState: State<List<SuggestGroup>>,
    textSuggestsActions: ViewFinder,
    productSuggestsActions: InstanceContext,
    onCategoryClicked: (search.suggest.CategorySuggest) -> Unit,
    onShopClicked: (search.suggest.ShopSuggest) -> Unit,
    onSuggestImpression: (search.suggest.SearchSuggest, Int) -> Unit,
    onScrollAction: () -> Unit
) {
    // remember has no keys, so one ShimmerClock is kept across recompositions and holds the
    // onScrollAction captured on first composition; a later, different lambda is not picked up.
    LazyColumn(
        modifier = Modifier.nestedScroll(remember { ShimmerClock(onScrollAction) }),
    ) {
        // Reading the state inside the content lambda makes the item list follow changes to
        // suggestionBlocksState.
        val list = suggestionBlocksState.value
        // No key is supplied, so items are identified by position; the index exists only for the
        // last-item check below.
        itemsIndexed(
            items = list,
        ) { index, item ->
            when (item) {
                is SuggestGroup.TermGroup ->
                    SuggestList(item.terms, textSuggestsActions.onHistoryItemClicked, onSuggestImpression, textSuggestsActions.onHistoryItemDelete)
                is SuggestGroup.CategoryGroup ->
                    ProductSuggests(item.categories, productSuggestsActions.onSuggestClick, onSuggestImpression)
                is SuggestGroup.ProductGroup ->
                    PopularSuggests(item.products, textSuggestsActions.onHistoryItemClicked, onSuggestImpression)
                is SuggestGroup.ShopGroup ->
                    CategorySuggests(item.shops, onCategoryClicked, onSuggestImpression)
                is SuggestGroup.HintGroup ->
                    ShopSuggestsList(item.hints, onShopClicked, onSuggestImpression)
                is SuggestGroup.QueryGroup ->
                    querySuggests(list = item.queries, productSuggestActions = productSuggestsActions)
                is SuggestGroup.BrandGroup ->
                    HistorySuggestsBlock(
                        item.brands,
                        textSuggestsActions.onHistoryItemClicked,
                        textSuggestsActions.onHistoryItemDelete,
                        textSuggestsActions.clearAllHistory,
                        onSuggestImpression
                    )
            }
            // Only the final group gets the trailing spacer: with three groups, index 2 adds it.
            // An empty list emits no items and therefore no spacer.
            if (index == list.lastIndex) {
                // The spacer fills the width and uses the white colour resource, giving the list
                // 16dp of space below the last block.
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(16.dp)
                        .background(colorResource(R.color.white))
                )
            }
        }
    }
}
