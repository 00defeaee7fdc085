/*
 * Reads only the first popupModel value and, if it is not null, adds a PopupBottomSheet under the
 * tag "popup".
 */
package app.main.flows

import app.popup2.PopupBottomSheet
import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.first

/** Popup modeli mavjud bo'lsa, uni "popup" tegi bilan ko'rsatadi. */
class PopupShowCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // A null first value means no transaction is made and nothing is shown.
        activity.viewModel.popupModel.first()?.let { popup ->
            val popupFragment = PopupBottomSheet().apply { popupModel = popup }
            activity.supportFragmentManager.beginTransaction()
                .add(popupFragment, "popup")
                .commit()
        }
    }
}
