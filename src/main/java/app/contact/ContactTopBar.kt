/*
 * Fills the available width and shows a spinner in its middle.
 */
package app.contact

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Centered loading indicator
@Composable
fun ContactTopBar(){
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment already centers its children, so this align modifier repeats
        // the same placement.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
