package actions

/** What happened to a shown mobile action: the user tapped it, or it came into view. */
enum class ActionType {
    Click,
    View,
}
