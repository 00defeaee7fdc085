// app.events2.j0_2 is Compose's ImageBitmap (j1.j0) under the package the decompiled files name.
package app.events2

typealias j0_2 = androidx.compose.ui.graphics.ImageBitmap
