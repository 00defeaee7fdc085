// app.events2.Photo: Compose's ImageBitmap under the readable name the 360° view names (the photos it turns through).
package app.events2

typealias Photo = androidx.compose.ui.graphics.ImageBitmap
