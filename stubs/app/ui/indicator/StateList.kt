// Thin name: Compose runtime's `toMutableStateList` (a list as snapshot state) under the name the
// Compose cart's pieces import.
package app.ui.indicator

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

fun <T> Collection<T>.toStateList(): SnapshotStateList<T> = toMutableStateList()
