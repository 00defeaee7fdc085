package app.rating

/**
 * Ignores every Float value.
 */
internal object NoOpFloatListener : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
