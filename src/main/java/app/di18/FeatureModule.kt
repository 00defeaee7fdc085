package app.di18

import app.module.AppModules
import solrorex.SolroRexModule
import banners.BannersModule
import app.di.cart.CartModule
import catalogdata.CatalogDataModule
import app.di8.DataModule
import definitions.ModuleDefinitions
import delivery.DeliveryModule
import extraquestions.ExtraQuestionsModule
import app.di.hinter.HinterModule
import app.installment.di.InstallmentModule
import labels.LabelsModule
import mainscreen.MainScreenModule
import app.di.motivation.MotivationModule
import di4.OrderModules
import org.koin.dsl.module
import di2.ProductModules
import productcard.ProductCardModule
import product.card.di.ProductCardModuleKt
import productdefinitions.ProductDefinitionsModule
import app.characteristics.di2.ProductHinterModule
import product.info.di.ProductInfoDiModule
import app.di.productlist.ProductListModule
import questions.QuestionsModule
import rating.ItemRatingModule
import rennemex.di.RenneMexModule
import reviews.ReviewsModule
import reviewsdata.ReviewsDataModule
import app.summary.di.SummaryModule
import tools.ToolsModule

/**
 * Collects every feature module so the app can load all of them through one include.
 */
val featureModule = module {
    // Modules load in this order. When overriding is allowed, a later module's definition of a
    // type replaces an earlier one. ProductCardModule and ProductCardModuleKt are separate
    // objects, and both are included.
    includes(
        AppModules.appModule,
        CatalogDataModule.module,
        ToolsModule.module,
        DataModule.module,
        BannersModule.module,
        SummaryModule.module,
        LabelsModule.module,
        InstallmentModule.module,
        ProductHinterModule.module,
        QuestionsModule.module,
        ModuleDefinitions.module,
        ProductModules.productModule,
        DeliveryModule.module,
        ProductInfoDiModule.module,
        OrderModules.module,
        ProductDefinitionsModule.module,
        MainScreenModule.module,
        HinterModule.module,
        MotivationModule.module,
        RenneMexModule.module,
        CartModule.module,
        ItemRatingModule.module,
        ProductListModule.module,
        ReviewsModule.module,
        ReviewsDataModule.module,
        ProductCardModule.module,
        SolroRexModule.module,
        ProductCardModuleKt.module,
        ExtraQuestionsModule.module,
    )
}
