package app.main.flows

import com.caltetix.android.MainActivity

/**
 * Hodisalar flow-ni tinglaydi.
 * - Har bir kelgan qiymatda activity'dagi ishlov beruvchini chaqiradi.
 */
class EventsProcessingCollector(private val activity: MainActivity) {

        suspend operator fun invoke() {
            // The emitted value is ignored; each emission only triggers the helper, and collection
            // suspends until the flow ends.
            activity.viewModel.appsFlyerEvents.collect {
                activity.appsFlyerHelper.value.invoke()
            }
        }

    }
