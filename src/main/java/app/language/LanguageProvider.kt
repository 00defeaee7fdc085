/*
 * Abstracts getting a Language2; callers invoke the provider itself like a function.
 */
package app.language

interface LanguageProvider {
    operator fun invoke(): Language2
}
