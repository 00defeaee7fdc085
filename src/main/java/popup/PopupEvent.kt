package popup

/** What the Dratanex onboarding popup reports: its last page's button closes it, an earlier page's button moves on. */
sealed interface PopupEvent {
    object Closed : PopupEvent

    object Engaged : PopupEvent
}
