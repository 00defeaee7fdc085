/*
 * Handles a promo image from a categories block. It finds the promo's index among the block's
 * items, sends a quick-category click event with that index and the promo id, then runs
 * onPromoImageClicked in the view model's scope.
 */
package mainpage

import analytics.events2.QuickCategoryClickEvent
import app.home.blocks.HomeBlock
import events.sendWithSetup
import ui.mainpage.categories.MainPageCategoriesModel
import ui.mainpage.categories.PromoImageModel
import viewmodel.launchInViewModelScope

class ItemVisibleHandler(
    private val fragment: MainPageFragment,
    private val state: HomeBlock
) : (PromoImageModel) -> Unit {
    override fun invoke(promo: PromoImageModel) {
        val vm = fragment.viewModel
        // The block must be a MainPageCategoriesModel or the cast throws, and indexOf gives -1
        // when the promo is not in items.
        val index = (state as MainPageCategoriesModel).items.indexOf(promo)
        val offersMapper = vm.offersMapper
        offersMapper.userStore.sendWithSetup(QuickCategoryClickEvent(index, promo.id))
        vm.launchInViewModelScope {
            onPromoImageClicked(vm, promo)
        }
    }
}
