package app.search.filter

/**
 * Определяет, должна ли быть выполнена логика поиска/обогащения.
 */
interface SearchGate {
    /**
     * Returns true when search logic should run for this screen.
     */
    operator fun invoke(): Boolean
}
