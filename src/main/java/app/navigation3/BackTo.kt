package app.navigation3

/**
 * screen defaults to null, so BackTo() can be built without arguments.
 */
data class BackTo(
    public val screen: Screen? = null,
) : NavCommand
