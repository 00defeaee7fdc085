/*
 * Factory functions here wrap each destination in an f_2 with a string key, passing either a
 * lambda that builds the fragment inline or one of the screen classes in this package. The cart
 * entry chooses between DrabeTiaScreen and CartFragment using a BooleanCondition resolved lazily
 * through the dependency container. Besides that condition, no state is kept.
 */
package app.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import app.cabinet.CabinetFragment
import app.cart.CartFragment
import app.cart.presentation.DrabeTiaScreen
import app.checkout.config.CheckoutSource
import app.coroutines.BooleanCondition
import app.deeplink2.LinkNode
import app.shop.ui.ShopFragment
import app.ui.webview.WebViewFragment
import app.verifycode.VerifyCodeFragment
import app.verifycode2.VerifyCodeType
import di.core.a_2
import di.core.b_2
import mainpage.MainPageFragment
import app.navigation4.f_2

object Screens : a_2 {
    // Taken from the component's own scope when it has one, otherwise from the root scope
    internal val featureFlags: BooleanCondition by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: a_2 = this
        (if (component is b_2) component.b() else component.getKoin().a.d)
            .a(null, BooleanCondition::class, null)
    }

    fun homeScreen(scopeId: String): f_2 =
        f_2("home") {
            MainPageFragment().also {
                it.scopeId = scopeId
            }
        }

    /**
     * The key MyReviewsFragment breaks from the lower-case style of the other keys; scopeName is
     * passed on as OrderReviewScreen's scopeId.
     */
    fun myReviewsScreen(deeplinkNode: LinkNode?, scopeName: String) =
        f_2("MyReviewsFragment", OrderReviewScreen(deeplinkNode, scopeName))

    fun cartScreen(scopeId: String): f_2 =
        f_2("cart") {
            // check() runs inside the lambda, so the flag is read each time the lambda runs, not
            // when cartScreen is called.
            if (featureFlags.check())
                DrabeTiaScreen().also {
                    it.arguments = bundleOf(
                        "ARGS" to DrabeTiaScreen.Args(scopeId)
                    )
                }
            else
                CartFragment()
        }

    /**
     * Passes null as the order id; hasPhotos defaults to false.
     */
    fun ordersListScreen(hasPhotos: Boolean = false): f_2 =
        f_2("orders_list", ReviewsScreen(hasPhotos, null))

    /**
     * As in LeaveReviewScreen, the deeplink node is stored whole under deeplink_node, here for
     * CabinetFragment.
     */
    fun signedScreen(deeplinkNode: LinkNode?) =
        f_2("signed") {
            CabinetFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(
                        "deeplink_node",
                        deeplinkNode
                    )
                }
            }
        }

    /**
     * All flags default to false and phone defaults to null, and CheckoutArgsFactory receives them
     * unchanged.
     */
    fun notSignedScreen(
        phone: String? = null,
        openedFromCart: Boolean = false,
        openedFromInstallment: Boolean = false,
        openedFromHomeCart: Boolean = false
    ) = f_2(
        "not_signed",
        CheckoutArgsFactory(
            phone,
            openedFromCart,
            openedFromInstallment,
            openedFromHomeCart
        )
    )

    /**
     * Uses the same not_signed key as notSignedScreen but shows VerifyCodeFragment, whose
     * arguments are set as a typed args object.
     */
    fun authScreen(
        type: VerifyCodeType,
        phone: String,
        launcherScreen: CheckoutSource,
        isSwitchToTheAccountSectionAfterLogin: Boolean
    ): f_2 = f_2("not_signed") {
        VerifyCodeFragment().also {
            it.args = VerifyCodeFragment.VerifyCodeArgs(
                type,
                phone,
                launcherScreen,
                isSwitchToTheAccountSectionAfterLogin
            )
        }
    }

    fun categorySearchScreen(categoryId: Long, scopeId: String): f_2 =
        f_2(
            "category_search",
            CategoryProductsScreen(
                categoryId = categoryId,
                scopeId = scopeId
            )
        )

    /**
     * The query becomes part of the key, so shoes gives searchshoes and a null query gives
     * searchnull; useSynonymCorrection is passed on as useSpellchecker.
     */
    fun searchScreen(
        categoryId: Long?,
        scopeId: String,
        searchQuery: String?,
        useSynonymCorrection: Boolean
    ): f_2 = f_2(
        "search$searchQuery",
        SearchResultsScreen(
            categoryId = categoryId,
            searchQuery = searchQuery,
            scopeId = scopeId,
            useSpellchecker = useSynonymCorrection
        )
    )

    fun shopScreen(url: String): f_2 = f_2("shop") {
        ShopFragment().also {
            // ShopFragment reads its url from the arguments under its class name plus "url".
            it.arguments = bundleOf(ShopFragment::class.java.name + "url" to url)
        }
    }

    /**
     * title and page may be null and are then stored as null strings under their keys.
     */
    fun webViewScreen(
        url: String,
        title: String?,
        page: String?
    ): f_2 = f_2("web_view") {
        WebViewFragment().also {
            it.arguments = Bundle().apply {
                putString("url", url)
                putString("title", title)
                putString("page", page)
            }
        }
    }
}
