/*
 * Layout-change listener that removes itself from group at the first layout change it receives and
 * then runs onLaidOut, so each registration fires its callback once.
 */
package app.ui.recycler

import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup

public class LayoutChangeOnce(
  public val group: ViewGroup,
  public val onLaidOut: () -> Unit,
) : OnLayoutChangeListener {
  public override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Removed before the callback runs, so the listener is already gone even if onLaidOut throws.
    group.removeOnLayoutChangeListener(this)
    onLaidOut.invoke()
  }
}
