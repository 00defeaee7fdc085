package masking

/**Contains instructions for mask in mask-value convert scheme**/
data class Notation(
    private val character: Char,
    private val characterSet: Char?,
    private val isOptional: Boolean,
)
