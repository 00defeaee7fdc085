/*
 * Compose host view whose content lives in a state holder, so setting a new lambda recomposes an
 * existing composition instead of building a new one.
 */
package app.screen

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.KeyHandlerContent

public class ComposeHostView : AbstractComposeView {
  /**
   * Read inside Content(), so replacing it triggers recomposition.
   */
  public val contentState: MutableState<(@Composable () -> Unit)?>
  public constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
      contentState = mutableStateOf(null)
  }

  @Composable
  override fun Content() {
    // Emits nothing until setContent has stored a lambda; after that the content runs inside
    // KeyHandlerContent.
    contentState.value?.let { content -> KeyHandlerContent { content() } }
  }

  public fun setContent(content: @Composable () -> Unit) {
    contentState.value = content
    // Before attachment only the state is stored; createComposition() is called only while attached to a window.
    if (isAttachedToWindow) {
      createComposition()
    }
  }
}
