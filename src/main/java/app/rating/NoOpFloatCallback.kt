package app.rating

/**
 * Discards every Float it receives. As an object, it is one shared, stateless instance.
 */
private object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
