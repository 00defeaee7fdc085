package app.di18

import app.module.AppModules
import app.di8.DataModule
import app.di.hinter.HinterModule
import app.di.motivation.MotivationModule
import org.koin.dsl.module
import di2.ProductModules
import rennemex.di.RenneMexModule

/**
 * Collects every feature module so the app can load all of them through one include.
 */
val featureModule = module {
    // Modules load in this order. When overriding is allowed, a later module's definition of a
    // type replaces an earlier one.
    includes(
        AppModules.appModule,
        DataModule,
        app.characteristics.di2.instrument,
        fenmelio.productBadgesModule,
        mirirel.productDescriptionModule,
        ProductModules.productModule,
        di4.CartModule,
        HinterModule,
        MotivationModule,
        RenneMexModule.module,
        app.di.productlist.productListModule,
        productreviews.di.ReviewsModule,
        productcard.di.ProductCardModule.productCardModule,
        solrorex.solroRexModule,
        productshop.di.productShopModule,
    )
}
