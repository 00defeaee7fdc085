package product

/**
 * A yes/no setting read when it is needed.
 */
fun interface BooleanProvider {
    operator fun invoke(): Boolean
}
