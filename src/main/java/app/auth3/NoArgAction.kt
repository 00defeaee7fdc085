package app.auth3

internal fun interface NoArgAction {
    operator fun invoke()
}
