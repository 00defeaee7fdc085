package productsheet

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.auth.bridge.ProductNavigator
import product.BooleanProvider
import product.NullableBooleanProvider
import ru.mivevik.api.model.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProductSheetPresenter(
    private val router: ProductNavigator,
    private val isSheetEnabled: BooleanProvider,
    private val isExperimentEnabled: NullableBooleanProvider
) {
    /**
     * Adult-category products open directly only when the experiment flag is exactly true; a null
     * flag counts as off. Otherwise, with the sheet enabled, they go through ProductSheetDialog,
     * and the caller resumes when that dialog is dismissed; otherwise it resumes at once.
     */
    suspend fun awaitProductSheet(
        activity: FragmentActivity,
        product: Product
    ) = suspendCoroutine<Unit> { continuation ->
        if (!product.isAdultCategory || isExperimentEnabled() == true) {
            showProductSheet(activity, product)
            continuation.resume(Unit)
        } else if (isSheetEnabled()) {
            val sheet = ProductSheetDialog.show(activity.supportFragmentManager) {
                // The product opens only from the dialog's callback, not before the dialog is
                // shown.
                showProductSheet(activity, product)
            }
            // This replaces the fragment's own dismiss listener, so the fragment's onDismiss runs
            // first and removes the sheet.
            sheet.dialog?.setOnDismissListener { dialog ->
                sheet.onDismiss(dialog)
                ProductSheetDismissListener(continuation).onDismiss(dialog)
            }
        } else {
            continuation.resume(Unit)
        }
    }

    private fun showProductSheet(activity: FragmentActivity, product: Product) {
        // productId is converted to Int for the navigator. A null image or title is passed as an
        // empty string.
        router.openProduct(
            activity, product.productId.toInt(),
            ProductNavigator.ProductMinimalData(
                product.image.orEmpty(),
                product.title.orEmpty(),
                product.sellPrice,
                product.fullPrice,
                product.isFavorite
            )
        )
    }

    private class ProductSheetDismissListener(private val continuation: Continuation<Unit>) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(p0: DialogInterface?) {
            // Resumes the suspended awaitProductSheet call. A second resume on the same
            // continuation would throw.
            continuation.resume(Unit)
        }
    }
}
