/*
 * Parses a mobile action's deep link and emits it on topViewsChannel.
 */
package mainpage

import android.net.Uri
import mobile.actions.MobileActionsModel

internal suspend fun MainPageViewModel.onMobileActionClicked(model: MobileActionsModel) {
    topViewsChannel.emit(Uri.parse(model.deepLink))
}
