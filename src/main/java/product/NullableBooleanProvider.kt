package product

/**
 * A yes/no setting that may not be known yet: null when nothing was chosen.
 */
fun interface NullableBooleanProvider {
    operator fun invoke(): Boolean?
}
