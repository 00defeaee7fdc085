package addressdetails

/** Accepts a text value and ignores it. */
object NoOpStringHandler : (String) -> Unit {

    /**
     * Every text passed in is discarded, including empty strings.
     */
    override fun invoke(text: String) {
    }
}
