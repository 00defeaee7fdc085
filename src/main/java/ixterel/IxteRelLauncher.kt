package ixterel

import androidx.fragment.app.FragmentManager
import app.ixterel.IxteRelFragment
import ru.mivevik.domain.product.ProductCardPayloadData

object IxteRelLauncher {

    /**
     * Открывает быструю корзину
     *
     * @param fragmentManager FragmentManager экрана из которого вызван
     * @param productCardPayloadData добавляемый продукт
     * @param pageType тип страницы, из которой открыта быстрая корзина
     */
    fun openIxteRel(
        fragmentManager: FragmentManager,
        productCardPayloadData: ProductCardPayloadData,
        pageType: String,
    ) {

        // The fields are set before commit, so they are in place before the fragment's lifecycle
        // starts.
        val fragment = IxteRelFragment()
        fragment.productCardPayloadData = productCardPayloadData
        fragment.pageType = pageType

        // The commit is asynchronous. The "quick_cart" tag lets the fragment be found later. Call
        // this only before the host saves its state, or commit() throws.
        fragmentManager.beginTransaction()
            .add(fragment, "quick_cart")
            .commit()
    }
}
