package masking

abstract class MaskNode(private val parent: MaskNode?) {


    /**
     * Throws NullPointerException when called on a node built with a null parent.
     */
    open fun getParent(): MaskNode = parent!!

    /**Matches the character against this node*/
    abstract fun matchChar(char: Char): NotationSpec?
    open fun symbol(): NotationSpec? = null

    abstract override fun toString(): String
}
