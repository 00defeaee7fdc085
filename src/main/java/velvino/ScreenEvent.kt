package velvino

/** Clicks on the streams page's header bar. */
sealed interface ScreenEvent {
    object CartClicked : ScreenEvent

    object CloseClicked : ScreenEvent
}
