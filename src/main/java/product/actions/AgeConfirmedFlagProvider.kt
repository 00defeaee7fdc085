/*
 * Reports age confirmation from MainPageAdapterDeps' provider and treats a null answer as false.
 */
package product.actions

class AgeConfirmedFlagProvider(val callbacks: MainPageAdapterDeps) : () -> Boolean {
    override fun invoke(): Boolean {
        return callbacks.isAgeConfirmed.invoke() ?: false
    }
}
