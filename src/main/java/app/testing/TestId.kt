package app.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element for UI tests, which find it by this id. */
fun Modifier.testId(id: String): Modifier = testTag(id)
