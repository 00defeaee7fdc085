/*
 * Routes one click to a handler picked by the integer type given at construction, casting owner
 * and argument to the types that branch expects, so a mismatched pair makes the cast throw
 * ClassCastException. Types 0, 2 and the fallback branch hand a model straight to a callback.
 * Types 3 and 4 look up a filter by the clicked view's adapter position before applying it, and
 * type 6 shows a toast. Any type other than 0, 1, 2, 3, 4 and 6 is treated as a category click.
 */
package app.cards

import android.view.View
import app.auth.bridge.StringAction
import app.cabinet.CabinetFragment
import app.cart.CartFragment
import app.filter.delegates.FilterHeaderDelegate
import categories.ui.CategoryAdapterDelegate
import feature.birthday.BirthdayPresents
import filter.FilterShowAllItem
import filter.FilterTagDelegate
import ru.mivevik.api.model.ItemCardSmall
import app.filter2.MultipleChoiceFilter
import recyclerutils.ViewPositions
import ui.suggestion.SuggestionAdapter
import ui.suggestion.SuggestionViewHolder
import ui.filter.FilterMultipleChoiceView
import ui.filter2.MultipleChoiceSeeAllView
import ui.mainpage.categories.PromoImageModel
import units.Dimension
import uz.uzum.app.R

class ClickDispatcher2(
    val owner: Any?,
    val type: Int,
    val argument: Any?
) : View.OnClickListener {
    /**
     * The view parameter is never read; every branch works only from the three constructor fields.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val navigator = owner as ProductCardNavigator
                val item = argument as ItemCardSmall
                navigator.onCardClick.invoke(item)
            }
            1 -> {
                val fragment = owner as CabinetFragment
                val prom = argument as BirthdayPresents.BirthdayPresentsModel
                val action: StringAction = fragment.analyticsTracker
                // This path always ends in a NullPointerException
                throw NullPointerException()
            }
            6 -> {
                val fragment = owner as CartFragment
                val state = argument as Dimension
                // argument must be Dimension.Fixed; its value is truncated, so 1500.9 shows as
                // 1500.
                with(fragment) { showToast(getString(R.string.min_order_sum, (state as Dimension.Fixed).value.toInt())) }
            }
            2 -> {
                val viewHolder = argument as SuggestionViewHolder
                val adapter = owner as SuggestionAdapter
                // The holder's binding position indexes suggestions directly, so the suggestion
                // passed on is the one bound to that row now, not when the listener was created.
                val suggestion = adapter.suggestions[viewHolder.bindingAdapterPosition]
                adapter.onItemClick.invoke(suggestion)
            }
            3 -> {
                val viewHolder = argument as FilterMultipleChoiceView
                val adapter = owner as FilterHeaderDelegate
                val position = ViewPositions.adapterPosition(viewHolder)
                // The range check drops clicks whose position is outside items, so nothing is
                // applied for a stale or unbound view.
                if (position in adapter.items.indices) {
                    val filter = adapter.items[position] as MultipleChoiceFilter.CompactFilter
                    val isValuesChecked = filter.values.any { it.active }
                    val isAnyChecked = filter.values.any { it.selected }
                    // The filter is applied only if at least one value is active or selected; with
                    // an empty values list both checks are false and the click does nothing.
                    if (isValuesChecked || isAnyChecked ) {
                        adapter.clickListener.applyFilter(filter)
                    }
                }
            }
            4 -> {
                val viewHolder = argument as FilterTagDelegate
                val filterView = owner as MultipleChoiceSeeAllView
                // Only an activated see-all view applies its filter; the item at that view's
                // position must be a FilterShowAllItem or the cast throws.
                if (filterView.isActivated) {
                    val seeAll =
                        viewHolder.items[ViewPositions.adapterPosition(filterView)] as FilterShowAllItem
                    viewHolder.listener.applyFilter(seeAll.filter)
                }
            }
            else -> {
                // Reached for every type not listed above, so any unknown type expects a
                // PromoImageModel argument and a CategoryAdapterDelegate owner.
                val category = argument as PromoImageModel
                val adapter = owner as CategoryAdapterDelegate
                adapter.onCategoryClicked.invoke(category)
            }
        }
    }
}
