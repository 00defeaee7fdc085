package mainpage

import actions.ActionType
import analytics.events2.BannerClickedEvent
import analytics.events2.BannerImpressionEvent
import events.sendWithSetup
import mobile.actions.MobileActionsModel
import viewmodel.launchInScope

class PermissionActionHandler(private val fragment: MainPageFragment) :
    (ActionType, MobileActionsModel) -> Unit {
    override fun invoke(type: ActionType, model: MobileActionsModel) {
        val vm = fragment.viewModel
        val link = model.deepLink
        when (type) {
            ActionType.Click -> {
                val offersMapper = vm.offersMapper
                // Only the geo permission link sends click analytics; every click still reaches
                // mobileActionClicked.
                if (link == "shop://request-permissions/geo") {
                    offersMapper.userStore.sendWithSetup(BannerClickedEvent)
                }
                vm.launchInScope {
                    vm.mobileActionClicked(model)
                }
            }

            // View events for any other link send nothing.
            ActionType.View -> {
                val offersMapper = vm.offersMapper
                if (link == "shop://request-permissions/geo") {
                    // each action is reported as shown only once
                    val shownActions = offersMapper.shownActions
                    // contains uses the model's equality, and the model is recorded before the
                    // impression is sent.
                    if (!shownActions.contains(model)) {
                        shownActions.add(model)
                        offersMapper.userStore.sendWithSetup(BannerImpressionEvent)
                    }
                }
            }
        }
    }
}
