/*
 * Callable reference to ProductCardFragment.addViewedProductImpression that works as a (View, Int)
 * callback. Invoking it casts the bound receiver to the fragment and forwards the view and
 * position.
 */
package app.productcard2

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewedImpressionReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, ProductCardFragment::class.java, "addViewedProductImpression", "addViewedProductImpression(Landroid/view/View;I)V", 0),
    (View, Int) -> Unit {
    override operator fun invoke(view: View, position: Int) = (receiver as ProductCardFragment).addViewedProductImpression(view, position)
}
