package app.di11

import app.cart6.CartCallbacks
import app.feature.flags.FeatureGate
import app.product.screen.ProductScreenFragment
import app.product.screen.ProductViewModel
import app.productactions.ProductActions
import app.galmebex.GalmeBex
import app.pelvoza.ScopedContent
import app.screen.viewmodel.CompositionViewModel
import compose.callback.ComposeCallback
import ui.render.ContentRenderer
import data.local.products.AddViewedProduct
import data.local.products.ViewedProductsCleaner
import data.local.products.ViewedProductsReader
import di.DependencyContainer
import events.EventTarget
import hinter.HinterContract
import impressions.ScopedImpressions
import itemactions.ItemActions
import paymentoptions.PaymentOptionsContract
import preferences.PreferenceStore
import product.source.CartRepository
import productcard.ProductCard
import productconfig.ProductConfig
import productdata.GetProductDataImpl
import productinfo.ProductInfo
import productrepository.EventTargetHandler
import productrepository.PreferencesRepository
import productselection.ProductSelection
import productsource.ProductDataSource
import productusecase.ProductDataUseCase
import reviews.ui.ReviewsScreenListener
import reviewscomponent.ReviewsComponent

public val module: fv.a_2 = a7.r_2.q {
    am.a_2.f(
        cv.a_2(iv.b_2.e, ProductViewModel::class, null, { params ->
            // Definition parameters: the host fragment, the screen arguments and the shared dependencies
            val fragment: androidx.fragment.app.v_2 = params.a(0, androidx.fragment.app.v_2::class)
            // screenArgs feeds every per-screen Args below and is also passed unchanged to the
            // view model.
            val screenArgs: ProductScreenFragment.ScreenArgs = params.a(1, ProductScreenFragment.ScreenArgs::class)
            // The same dependencies2 value goes to every scoped collaborator and to the view
            // model.
            val dependencies2: CompositionViewModel.Dependencies = params.a(2, CompositionViewModel.Dependencies::class)
            // Arguments are positional and must follow the ProductViewModel constructor order.
            // ProductInfo.Args and ProductSelection.Args take cartItemId before cartId, the
            // reverse of the other Args, so that order must not be made to match the rest.
            ProductViewModel(
                a(null, ProductDataUseCase::class, null),
                a({ he.a_2.g0(fragment, ScopedImpressions.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, ScopedImpressions::class, null),
                a({ he.a_2.g0(GalmeBex.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, GalmeBex::class, null),
                a({ he.a_2.g0(CartCallbacks.Args(screenArgs.cartItemId, screenArgs.args), dependencies2) }, CartCallbacks::class, null),
                a({ he.a_2.g0(fragment, HinterContract.Args(screenArgs.cartItemId), dependencies2) }, HinterContract::class, null),
                a({ he.a_2.g0(dependencies2) }, ReviewsScreenListener::class, null),
                a({ he.a_2.g0(dependencies2) }, ProductConfig::class, null),
                a({
                    // Unlike its neighbours, PaymentOptionsContract gets the result of
                    // fragment.supportFragmentManager rather than the fragment itself, and its three parameters are
                    // passed as a mutable list in exactly this order.
                    gv.a_2(
                        arrayOf<Any?>(
                            fragment.supportFragmentManager,
                            PaymentOptionsContract.Args(screenArgs.cartId, screenArgs.cartItemId),
                            dependencies2,
                        ).toMutableList()
                    )
                }, PaymentOptionsContract::class, null),
                a({ he.a_2.g0(dependencies2) }, ComposeCallback::class, null),
                a({ he.a_2.g0(ScopedContent.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, ScopedContent::class, null),
                a({ he.a_2.g0(ProductInfo.Args(screenArgs.cartItemId, screenArgs.cartId), dependencies2) }, ProductInfo::class, null),
                a({ he.a_2.g0(ProductSelection.Args(screenArgs.cartItemId, screenArgs.cartId), dependencies2) }, ProductSelection::class, null),
                a({ he.a_2.g0(ProductActions.Args(screenArgs.cartItemId), dependencies2) }, ProductActions::class, null),
                a({ he.a_2.g0(ItemActions.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, ItemActions::class, null),
                a({ he.a_2.g0(ReviewsComponent.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, ReviewsComponent::class, null),
                a({ he.a_2.g0(fragment, dependencies2) }, ContentRenderer::class, null),
                a({ he.a_2.g0(fragment, ProductCard.Args(screenArgs.cartId, screenArgs.cartItemId), dependencies2) }, ProductCard::class, null),
                screenArgs,
                a(null, EventTargetHandler::class, null),
                a(null, FeatureGate::class, null),
                dependencies2,
            )
        }, cv.c_2.Factory),
        this,
    )
    // The use case is the first ProductViewModel argument. Its ProductDataSource comes from the
    // definition below, while its other four inputs are resolved from the scope and are not
    // defined in this block. The second lambda argument is ignored, so the definition reads no
    // parameters.
    val productDataFactory: (jv.d_2, gv.a_2) -> ProductDataUseCase = { scope, _ ->
        GetProductDataImpl(
            scope.a(null, ProductDataSource::class, null),
            scope.a(null, CartRepository::class, null),
            scope.a(null, ViewedProductsCleaner::class, null),
            scope.a(null, ViewedProductsReader::class, null),
            scope.a(null, AddViewedProduct::class, null),
        )
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, ProductDataUseCase::class, null, productDataFactory, cv.c_2.Factory),
        this,
    )
    // Backing ProductDataSource with PreferencesRepository makes GetProductDataImpl depend on
    // PreferenceStore being resolvable.
    val productDataSourceFactory: (jv.d_2, gv.a_2) -> ProductDataSource = { scope, _ ->
        PreferencesRepository(scope.a(null, PreferenceStore::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, ProductDataSource::class, null, productDataSourceFactory, cv.c_2.Factory),
        this,
    )
    // Like the other definitions after the view model, this ignores its parameter argument and
    // needs EventTarget from the scope.
    val eventTargetHandlerFactory: (jv.d_2, gv.a_2) -> EventTargetHandler = { scope, _ ->
        EventTargetHandler(scope.a(null, EventTarget::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, EventTargetHandler::class, null, eventTargetHandlerFactory, cv.c_2.Factory),
        this,
    )
    val featureGateFactory: (jv.d_2, gv.a_2) -> FeatureGate = { scope, _ ->
        FeatureGate(scope.a(null, DependencyContainer::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, FeatureGate::class, null, featureGateFactory, cv.c_2.Factory),
        this,
    )
}
