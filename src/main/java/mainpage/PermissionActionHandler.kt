/*
 * Routes mobile action events on the main page. A click always forwards the model to
 * onMobileActionClicked in the view model's scope, and a view may record an impression. Both
 * analytics events are sent only for the geo permission deep link, and seenIds on the offers
 * mapper keeps each action id from being reported twice.
 */
package mainpage

import actions.ActionType
import analytics.events2.BannerClickedEvent
import analytics.events2.BannerImpressionEvent
import events.sendWithSetup
import mobile.actions.MobileActionsModel
import viewmodel.launchInViewModelScope

class PermissionActionHandler(private val fragment: MainPageFragment) :
    (ActionType, MobileActionsModel) -> Unit {
    override fun invoke(type: ActionType, model: MobileActionsModel) {
        val vm = fragment.viewModel
        val link = model.deepLink
        when (type) {
            ActionType.Click -> {
                val offersMapper = vm.offersMapper
                // The click event is sent before the coroutine starts, so it is reported even if
                // onMobileActionClicked fails.
                if (link == "shop://request-permissions/geo") {
                    offersMapper.userStore.sendWithSetup(BannerClickedEvent)
                }
                vm.launchInViewModelScope {
                    vm.onMobileActionClicked(model)
                }
            }

            // A view of any other link sends nothing and leaves seenIds unchanged.
            ActionType.View -> {
                val offersMapper = vm.offersMapper
                if (link == "shop://request-permissions/geo") {
                    // each action is reported as shown only once
                    val shownActions = offersMapper.seenIds
                    // The action's id is recorded before the impression is sent.
                    if (!shownActions.contains(model.id)) {
                        shownActions.add(model.id)
                        offersMapper.userStore.sendWithSetup(BannerImpressionEvent)
                    }
                }
            }
        }
    }
}
