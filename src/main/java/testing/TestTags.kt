package testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element for tests to find it by [tag]. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
