/*
 * Koin module that wires the product card's cart handling. A CartActions request takes an
 * activity, cart params and screen args, and passes all three on to a parameterized lookup for
 * CartActionsImpl's dependency. The add-to-cart view model is built from cart use cases, a
 * launcher that is resolved only when it is first opened, and a presenter. Every definition here
 * is a factory, so each lookup builds a new instance.
 */
package product.card.di

import androidx.fragment.app.FragmentActivity
import app.auth.bridge.SubscriptionNavigator
import app.auth.bridge.VoidAction1
import app.cart2.CartActions
import app.cart2.CartActionsImpl
import app.cart2.ProductAddToCartViewModel
import app.cart7.AddItemToCart
import app.cart7.ChangeItemAmountInCart
import app.cart7.GetCartAmountForSku
import app.cart7.ItemAmountUpdater
import app.feature.flags.FeatureGate
import app.screen.ProductScreen
import events.EventTarget
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import productcard.ProductCardPresenterImpl
import quick.cart.GetAddToCartAction
import ixterel.IxteRelLauncher
import ru.mivevik.domain.product.ProductCardPayloadData

val productCardModule: Module = module {
    // Koin destructures these parameters by position, so callers must pass the activity, the
    // params and the args in this order. They go unchanged to the inner get.
    factory<CartActions> { (activity: FragmentActivity, params: CartActions.Params, args: ProductScreen.Args) ->
        CartActionsImpl(get { parametersOf(activity, params, args) })
    }

    factory { (activity: FragmentActivity, params: CartActions.Params, args: ProductScreen.Args) ->
        val addItemToCart = get<AddItemToCart>()
        val changeItemAmountInCart = get<ChangeItemAmountInCart>()
        val itemAmountUpdater = get<ItemAmountUpdater>()
        val getCartAmountForSku = get<GetCartAmountForSku>()
        val getAddToCartAction = get<GetAddToCartAction>()
        // Both the navigator and the void action are keyed on the product id taken from params.
        val subscriptionNavigator = get<SubscriptionNavigator> { parametersOf(params.productId) }
        // This is resolved from the factory below, so each view model gets its own presenter
        // instance.
        val presenter = get<ProductCardPresenterImpl>()
        val voidAction = get<VoidAction1> { parametersOf(params.productId) }
        val featureGate = get<FeatureGate>()
        // Constructor arguments are positional, so they follow the constructor's order, not the
        // lookup order above. IxteRelLauncher is resolved only when the lambda runs and opens on
        // this activity's fragment manager with the product tab.
        ProductAddToCartViewModel(
            addItemToCart,
            changeItemAmountInCart,
            getCartAmountForSku,
            itemAmountUpdater,
            getAddToCartAction,
            { product: ProductCardPayloadData ->
                get<IxteRelLauncher>().openIxteRel(
                    activity.supportFragmentManager,
                    product,
                    ProductCardPresenterImpl.ProductCardTab.Product.value,
                )
            },
            subscriptionNavigator,
            presenter,
            voidAction,
            params,
            featureGate,
            args,
        )
    }

    // A new presenter is built for each lookup, using the EventTarget from the container.
    factory { ProductCardPresenterImpl(get<EventTarget>()) }
}
