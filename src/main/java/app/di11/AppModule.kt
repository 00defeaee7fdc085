package app.di11

import androidx.fragment.app.FragmentActivity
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
import app.experiment.base.DependencyContainer
import events.EventTarget
import ui.hinter.contract.HinterContract
import product.header.api.ProductHeaderScreenContract
import productshop.ui.ProductShopContract
import ui.paymentoptions.contract.PaymentOptionsContract
import com.apollographql.apollo3.ApolloClient
import product.source.CartRepository
import app.product.card.ProductCardContract
import app.ui.status.ProductBadgesComponent
import productdata.GetProductDataImpl
import app.productdescription.ProductDescriptionContent
import productrepository.EventTargetHandler
import datasource.ApolloPageDataSource
import app.product.specific.ProductDescriptionSpecific
import datasource.PageDataSource
import domain.GetProductData
import reviews.ui.ReviewsScreenListener
import reviews.component.ReviewsComponent
import org.koin.core.module.Module
import org.koin.core.definition.Kind

public val module: Module = a7.r_2.q {
    am.a_2.f(
        cv.a_2(iv.b_2.e, ProductViewModel::class, null, { params ->
            // Definition parameters: the host fragment, the screen arguments and the shared dependencies
            val fragment: FragmentActivity = params.a(0, FragmentActivity::class)
            // screenArgs feeds every per-screen Args below and is also passed unchanged to the
            // view model.
            val screenArgs: ProductScreenFragment.Args = params.a(1, ProductScreenFragment.Args::class)
            // The same dependencies2 value goes to every scoped collaborator and to the view
            // model.
            val dependencies2: CompositionViewModel.Dependencies = params.a(2, CompositionViewModel.Dependencies::class)
            // Arguments are positional and must follow the ProductViewModel constructor order.
            // ProductDescriptionContent.Args and ProductDescriptionSpecific.Args take productId
            // first, the reverse of the other Args, so that order must not be made to match the
            // rest; the description's Args carry the host activity (its details are passed on
            // through it) instead of scopeId.
            ProductViewModel(
                a(null, GetProductData::class, null),
                a({ he.a_2.g0(fragment, ProductHeaderScreenContract.ProductHeaderScreenArgs(screenArgs.scopeId, screenArgs.productId), dependencies2) }, ProductHeaderScreenContract::class, null),
                a({ he.a_2.g0(GalmeBex.Args(screenArgs.scopeId, screenArgs.productId), dependencies2) }, GalmeBex::class, null),
                a({ he.a_2.g0(CartCallbacks.Args(screenArgs.productId, screenArgs.skuGroupId), dependencies2) }, CartCallbacks::class, null),
                a({ he.a_2.g0(fragment, HinterContract.Args(screenArgs.productId), dependencies2) }, HinterContract::class, null),
                a({ he.a_2.g0(dependencies2) }, ReviewsScreenListener::class, null),
                a({ he.a_2.g0(dependencies2) }, ProductBadgesComponent::class, null),
                a({
                    // Unlike its neighbours, PaymentOptionsContract gets the result of
                    // fragment.supportFragmentManager rather than the fragment itself, and its three parameters are
                    // passed as a mutable list in exactly this order.
                    gv.DefinitionParameters(
                        arrayOf<Any?>(
                            fragment.supportFragmentManager,
                            PaymentOptionsContract.Params(screenArgs.scopeId, screenArgs.productId),
                            dependencies2,
                        ).toMutableList()
                    )
                }, PaymentOptionsContract::class, null),
                a({ he.a_2.g0(dependencies2) }, ComposeCallback::class, null),
                a({ he.a_2.g0(ScopedContent.Args(screenArgs.scopeId, screenArgs.productId), dependencies2) }, ScopedContent::class, null),
                a({ he.a_2.g0(ProductDescriptionContent.Args(screenArgs.productId, fragment), dependencies2) }, ProductDescriptionContent::class, null),
                a({ he.a_2.g0(ProductDescriptionSpecific.Args(screenArgs.productId, screenArgs.scopeId), dependencies2) }, ProductDescriptionSpecific::class, null),
                a({ he.a_2.g0(ProductActions.Args(screenArgs.productId), dependencies2) }, ProductActions::class, null),
                a({ he.a_2.g0(ProductShopContract.Args(screenArgs.scopeId, screenArgs.productId), dependencies2) }, ProductShopContract::class, null),
                a({ he.a_2.g0(ReviewsComponent.Args(screenArgs.scopeId, screenArgs.productId), dependencies2) }, ReviewsComponent::class, null),
                a({ he.a_2.g0(fragment, dependencies2) }, ContentRenderer::class, null),
                a({ he.a_2.g0(fragment, ProductCardContract.Args(screenArgs.scopeId, screenArgs.productId), dependencies2) }, ProductCardContract::class, null),
                screenArgs,
                a(null, EventTargetHandler::class, null),
                a(null, FeatureGate::class, null),
                dependencies2,
            )
        }, Kind.Factory),
        this,
    )
    // The use case is the first ProductViewModel argument. Its PageDataSource comes from the
    // definition below, while its other four inputs are resolved from the scope and are not
    // defined in this block. The second lambda argument is ignored, so the definition reads no
    // parameters.
    val productDataFactory: (jv.d_2, gv.DefinitionParameters) -> GetProductData = { scope, _ ->
        GetProductDataImpl(
            scope.a(null, PageDataSource::class, null),
            scope.a(null, CartRepository::class, null),
            scope.a(null, ViewedProductsCleaner::class, null),
            scope.a(null, ViewedProductsReader::class, null),
            scope.a(null, AddViewedProduct::class, null),
        )
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, GetProductData::class, null, productDataFactory, Kind.Factory),
        this,
    )
    // Backing PageDataSource with ApolloPageDataSource makes GetProductDataImpl depend on the
    // ApolloClient being resolvable.
    val productDataSourceFactory: (jv.d_2, gv.DefinitionParameters) -> PageDataSource = { scope, _ ->
        ApolloPageDataSource(scope.a(null, ApolloClient::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, PageDataSource::class, null, productDataSourceFactory, Kind.Factory),
        this,
    )
    // Like the other definitions after the view model, this ignores its parameter argument and
    // needs EventTarget from the scope.
    val eventTargetHandlerFactory: (jv.d_2, gv.DefinitionParameters) -> EventTargetHandler = { scope, _ ->
        EventTargetHandler(scope.a(null, EventTarget::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, EventTargetHandler::class, null, eventTargetHandlerFactory, Kind.Factory),
        this,
    )
    val featureGateFactory: (jv.d_2, gv.DefinitionParameters) -> FeatureGate = { scope, _ ->
        FeatureGate(scope.a(null, DependencyContainer::class, null))
    }
    am.a_2.f(
        cv.a_2(iv.b_2.e, FeatureGate::class, null, featureGateFactory, Kind.Factory),
        this,
    )
}
