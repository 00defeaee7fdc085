/*
 * Reads the four suggestion limits from the experiment config once, at construction. A missing or
 * zero flag falls back to its default (5, 3, 2 or 3), so a flag can never set a limit of 0.
 */
package suggests

import experiments.ExperimentFlagBase

class SuggestsLimits(
    experimentFlags: ExperimentFlagBase
) {

    val textSuggestionsLimit = with(experimentFlags.nordeVexConfig) {
        getLongFlag("text_suggestions_limit")?.toInt()?.takeIf { it != 0 } ?: 5
    }

    val catalogCardSuggestionsLimit = with(experimentFlags.nordeVexConfig) {
        getLongFlag("catalog_card_suggestions_limit")?.toInt()?.takeIf { it != 0 } ?: 3
    }

    val categorySuggestionsLimit = with(experimentFlags.nordeVexConfig) {
        getLongFlag("category_suggestions_limit")?.toInt()?.takeIf { it != 0 } ?: 2
    }

    val shopSuggestionsLimit = with(experimentFlags.nordeVexConfig) {
        getLongFlag("shop_suggestions_limit")?.toInt()?.takeIf { it != 0 } ?: 3
    }
}
