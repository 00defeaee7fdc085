package ui.render

import app.holder.CellHolder
import app.layout.y1_2
import e0.s0_2

/**
 * render draws with a modifier and layout. bind attaches to a cell holder.
 */
internal interface ContentRenderer {

    fun render(modifier: s0_2, layout: y1_2)

    fun bind(holder: CellHolder)
}
