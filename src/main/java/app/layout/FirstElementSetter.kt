package app.layout

class FirstElementSetter(
    @JvmField val resultHolder: Array<w1.w0_2?>
) : (w1.w0_2) -> Unit {
    override fun invoke(element: w1.w0_2) {
        // Each call overwrites slot 0, so the holder keeps the last element passed. A zero-length
        // array throws.
        resultHolder[0] = element
    }
}
