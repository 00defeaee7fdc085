// Thin name: Compose graphics' ShaderBrush (createShader(size)) under the name ui.spans.ShaderAlphaSpan takes.
package app.graphics

typealias BrushValue = androidx.compose.ui.graphics.ShaderBrush
