/*
 * Singleton no-argument function that does nothing, used as AddressContent's action.
 */
package vm

internal object NoOpAction : () -> Unit {
	override fun invoke() = Unit
}
