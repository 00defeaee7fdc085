/*
 * Supplies a single string through invocation syntax, as in provider().
 */
package config2

interface KeyProvider {
    operator fun invoke(): String
}
