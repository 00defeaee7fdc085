/*
 * Notifies the activity listener on each sheetDismissed emission, but only while the fragment in
 * the container is a MainPageFragment.
 */
package app.main.flows

import com.caltetix.android.MainActivity
import mainpage.MainPageFragment
import uz.uzum.app.R

/**
 * Sheet yopilganda ishlaydi.
 * Faqat MainPageFragment faol bo'lganda activity listener'ni chaqiradi.
 */
class SheetDismissCollector(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.viewModel.sheetDismissed.collect {
            // Any other fragment, or none at all, lets the event pass without effect.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            if (fragment is MainPageFragment) {
                activity.activityListener.value.onActivity(activity)
            }
        }
    }
}
