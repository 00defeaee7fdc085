// app.layout.y1_2 is Compose's PaddingValues (foundation.layout) under the package the decompiled files name.
package app.layout

typealias y1_2 = androidx.compose.foundation.layout.PaddingValues
