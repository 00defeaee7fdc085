/*
 * A suspending no-argument invoke, so callers must call it from a coroutine.
 */
package cart

fun interface ClearLocalCartUseCase {
    suspend operator fun invoke()
}
