/*
 * A callable whose single no-argument invoke returns nothing, usable as a lambda.
 */
package auth

fun interface ClearAuthDataUseCase {
    operator fun invoke()
}
