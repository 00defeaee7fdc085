package app.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

/**
 * The popup a promo block's info button opens: a sheet that explains the promo block.
 */
class PromoBlockInfoFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(inflater.context).apply {
            setText(R.string.promo_block_info)
            setPadding(padding, padding, padding, padding)
        }
    }
}
