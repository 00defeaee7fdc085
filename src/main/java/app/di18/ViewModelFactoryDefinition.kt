package app.di18

import app.productcard2.ProductCardViewModel
import gv.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LoggerSource

object ViewModelFactoryDefinition: Function2<Scope, DefinitionParameters, ProductCardViewModel> {
    /**
     * Builds a new view model per call: three ids come from the caller's parameters, and
     * everything else comes from the scope.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProductCardViewModel {
        // Positional parameters passed by the caller when requesting the view model
        val position = p2.a<Int>(0, Int::class)
        // Callers must pass the image position, productId and skuGroupId at positions 0, 1 and 2,
        // with skuGroupId a Long and the others Int (ProductCardFragment's parametersOf).
        val productId = p2.a<Int>(1, Int::class)
        val skuGroupId = p2.a<Long>(2, Long::class)
        return ProductCardViewModel(
            preferences = p1.get<LoggerSource>().preferences,
            productId = productId,
            position = position,
            skuGroupId = skuGroupId,
            database = p1.get(),
            userRepository = p1.get(),
            viewedProductsReader = p1.get(),
            appEnv = p1.get(),
            sessionManager = p1.get(),
            cartRepository = p1.get(),
            cartService = p1.get(),
            getCartAmountForSku = p1.get(),
            skuService = p1.get(),
            experimentFlagBase = p1.get(),
            eventSink = p1.get(),
            deliveryPricesInteractor = p1.get(),
            authorizationCallback = p1.get(),
            productGateway = p1.get(),
            experimentRepository = p1.get()
        )
    }
}
