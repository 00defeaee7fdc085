package blocksprovider

/**
 * Whether the home page starts with its favourites button shown, before the dratanex config is known.
 */
fun interface InitialBlocksProvider {
    operator fun invoke(): Boolean
}
