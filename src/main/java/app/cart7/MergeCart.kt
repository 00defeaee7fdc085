/*
 * Contract for a single suspending cart merge operation.
 */
package app.cart7

interface MergeCart {
    suspend operator fun invoke()
}
