package app.notification.settings2

/** Called with the position of the notification option row whose switch was tapped. */
fun interface SelectionChangeHandler {
    operator fun invoke(position: Int)
}
