package ui.render

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import rennemex.data.RecommendationsData

/**
 * render draws with a modifier and layout. bind hands it the recommendations to show.
 */
interface ContentRenderer {

    fun render(modifier: LazyGridScope, layout: PaddingValues)

    fun bind(data: RecommendationsData?)
}
