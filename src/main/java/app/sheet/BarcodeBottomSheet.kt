package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltetix.android.databinding.BarcodeBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.mivevik.feature.order.data.model.OrderBarcode
import uz.uzum.app.R

/**
 * The sheet an order's barcode button opens: the order's issue code (what the pickup point asks
 * for) and its order number. The barcode image stays empty, as no barcode encoder is in the build.
 */
class BarcodeBottomSheet : BottomSheetDialogFragment() {

    /** Set before the sheet is shown; a recreated sheet without it shows nothing. */
    var barcode: OrderBarcode? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.barcode_bottom_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BarcodeBottomDialogBinding.bind(view)
        val barcode = barcode ?: return
        binding.codeText.text = barcode.issueCode?.toString().orEmpty()
        binding.orderText.text = barcode.id.toString()
    }
}
