// AndroidX core's View.isVisible setter under the name the code uses (R8-merged helper); hands on to the served
// androidx.core.view.isVisible.
package common

import android.view.View
import androidx.core.view.isVisible

object ViewVisibility {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }
}
