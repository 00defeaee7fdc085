package model

import models.Suggestion

/** The typed query itself, offered last; choosing it takes the text as the address. */
fun QuerySuggestion(query: String): Suggestion =
    Suggestion(title = query, subtitle = null, address = query, inputText = query, isFromMap = true)
