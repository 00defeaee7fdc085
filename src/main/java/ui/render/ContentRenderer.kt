package ui.render

import app.layout.y1_2
import e0.s0_2
import rennemex.data.RecommendationsData

/**
 * render draws with a modifier and layout. bind hands it the recommendations to show.
 */
interface ContentRenderer {

    fun render(modifier: s0_2, layout: y1_2)

    fun bind(data: RecommendationsData?)
}
