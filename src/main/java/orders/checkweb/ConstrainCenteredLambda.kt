package orders.checkweb

/**
 * Used as the arrow icon's constraint block in CheckUrlCardContent.
 */
internal object ConstrainCenteredLambda : (w2.f_2) -> Unit {
    override fun invoke(c: w2.f_2) {
        val constrainedItems = c.c
        // Links each anchor to the parent's, leaving the margins at their defaults.
        uh.a_2.k(c.f, constrainedItems.d, 0f, 6)
        at.d_2.a0(c.e, constrainedItems.c, 0f, 6)
        at.d_2.a0(c.g, constrainedItems.e, 0f, 6)
    }
}
