/*
 * Orders diagnostics by the declaration order of their Severity and calls onEqualLevel on the
 * receiver when both have the same level.
 */
package ps

abstract class Diagnostic : Comparable<Diagnostic> {

    abstract fun onEqualLevel()

    public override operator fun compareTo(other: Diagnostic): Int {
        var ownLevel = level
        var compareTo = ownLevel.compareTo(other.level)
        if (compareTo == 0) {
            onEqualLevel()
        }

        return compareTo
    }

    public abstract val level: Severity
}
