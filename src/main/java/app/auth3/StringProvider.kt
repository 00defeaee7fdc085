package app.auth3

internal fun interface StringProvider {
    operator fun invoke(): String
}
