/*
 * No-argument callback; the operator invoke lets instances be called like functions.
 */
package callbacks

fun interface VoidCallback {
    operator fun invoke()
}
