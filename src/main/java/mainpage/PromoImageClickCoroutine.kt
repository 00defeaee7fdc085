/*
 * Emits the promo's deeplink on topViewsChannel, which the fragment turns into navigation.
 */
package mainpage

import ui.mainpage.categories.PromoImageModel

suspend fun onPromoImageClicked(viewModel: MainPageViewModel, model: PromoImageModel) = viewModel.topViewsChannel.emit(model.deeplink)
