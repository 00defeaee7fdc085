/*
 * Routes popup sheet events. Closed sends POPUP_CLOSED and then dismisses the fragment, Engaged
 * sends POPUP_ENGAGED without closing, and any other event is ignored.
 */
package popup

import events.sendWithSetup

class PopupEventHandler(private val fragment: PopupDialogFragment) : (PopupEvent) -> Unit {

    override fun invoke(event: PopupEvent) {
        if (event is PopupEvent.Closed) {
            fragment.analytics.sendWithSetup(PopupClosedTracker)
            fragment.dismiss()
        } else if (event is PopupEvent.Engaged) {
            fragment.analytics.sendWithSetup(PopupEngagedTracker)
        }
    }
}
