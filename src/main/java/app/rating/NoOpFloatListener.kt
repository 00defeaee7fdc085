package app.rating

/**
 * Ignores every Float value. Private, so it is visible only within this file.
 */
private object NoOpFloatListener : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
