/*
 * Reports age confirmation from the callbacks' provider and treats a null answer as false.
 */
package product.actions

class AgeConfirmedFlag(val callbacks: MainPageCallbacks) : () -> Boolean {
    override fun invoke(): Boolean {
        return callbacks.isAgeConfirmed.invoke() ?: false
    }
}
