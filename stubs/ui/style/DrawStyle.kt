// Thin names: Compose graphics' draw styles (drawscope DrawStyle, Fill, Stroke) and StrokeCap/StrokeJoin under the
// names ui.spans.FillStrokeSpan uses.
package ui.style

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

typealias Fill = androidx.compose.ui.graphics.drawscope.Fill

typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

typealias StrokeCap = androidx.compose.ui.graphics.StrokeCap

typealias StrokeJoin = androidx.compose.ui.graphics.StrokeJoin
