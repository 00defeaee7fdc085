package actiontag.model

/** How far the tag rows open: Limited stops them at [Limited.count] lines, Unlimited shows them all. */
sealed class TagExpansionState {
    class Limited(val count: Int) : TagExpansionState()

    object Unlimited : TagExpansionState()
}
