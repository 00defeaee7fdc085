// Thin name: Compose geometry's Size (Size.Unspecified) under the name ui.spans.ShaderAlphaSpan uses.
package app.util

typealias Size = androidx.compose.ui.geometry.Size
