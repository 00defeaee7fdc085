/*
 * A Double-typed xq.b_2 whose b hook calls updatePriceViews on the header view, whatever the old
 * and new values are.
 */
package progressbinding

import kotlin.reflect.KProperty
import ru.mivevik.ui.cart.presentation.view.HeaderProgressView

class ProgressUpdaterB(initialValue: Double, private val progressView: HeaderProgressView) : xq.b_2<Double>(initialValue) {
    override fun b(oldValue: Double, newValue: Double, property: KProperty<*>) {
        progressView.updatePriceViews()
    }
}
