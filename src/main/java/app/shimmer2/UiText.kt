/*
 * Describes display text as data: a string resource with arguments, a plural resource, a literal,
 * or an ordered concatenation of parts.
 */
package app.shimmer2

sealed interface UiText {
    data class Res(
        val id: Int,
        val formatArgs: ReadOnlyList<Any> = ReadOnlyList(emptyList())
    ) : UiText

    data class PluralRes(
        val id: Int,
        val count: Int,
        val formatArgs: ReadOnlyList<Any>
    ): UiText

    data class Str(val value: String) : UiText

    data class Combined(val refs: ReadOnlyList<UiText>) : UiText

    /**
     * Built on first access without synchronization, as an empty literal.
     */
    companion object { val defaultValue by lazy(LazyThreadSafetyMode.NONE) { Str("") } }
}
