/*
 * Shows a barcode bottom sheet for the given order barcode in the fragment's child fragment
 * manager, under the tag barcode.
 */
package app.orders

import app.sheet.BarcodeBottomSheet
import app.util2.CoreUtils
import ru.mivevik.feature.order.data.model.OrderBarcode

internal class OpenBarcodeAction(private val ownerFragment: OrdersFragment) :
    Function1<OrderBarcode, Unit> {
    override fun invoke(barcode: OrderBarcode) {
        val sheet = BarcodeBottomSheet()
        sheet.barcode = barcode
        CoreUtils.showDialog(sheet, ownerFragment.childFragmentManager, "barcode")
    }
}
