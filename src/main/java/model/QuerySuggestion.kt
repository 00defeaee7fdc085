package model

import models.Suggestion

/** The typed query itself, offered last; choosing it takes the text as the address. */
data class QuerySuggestion(override val title: String) : Suggestion {
    override val isFinal: Boolean get() = true
}
