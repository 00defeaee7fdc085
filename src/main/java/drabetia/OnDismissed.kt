package drabetia

/** Called once the screen opened for a review item is closed. */
typealias OnDismissed = () -> Unit
