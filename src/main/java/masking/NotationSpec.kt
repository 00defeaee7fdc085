/*
 * Match result that MaskNode.matchChar and symbol return, or null for none.
 */
package masking

class NotationSpec(
    val node: MaskNode,
    val character: Char?,
    val isOptional: Boolean,
    val characterSet: Char?
)
