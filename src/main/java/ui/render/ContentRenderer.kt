package ui.render

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.layout.y1_2
import rennemex.data.RecommendationsData

/**
 * render draws with a modifier and layout. bind hands it the recommendations to show.
 */
interface ContentRenderer {

    fun render(modifier: LazyGridScope, layout: y1_2)

    fun bind(data: RecommendationsData?)
}
