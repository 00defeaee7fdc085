/*
 * Chooses between two product page implementations. When either new-product-page flag is on and
 * the build check passes, MainActivity's router is forwarded to ProductScreenFragment through
 * ProductFragmentFactory; any other context starts MainActivity with a product intent instead.
 * Otherwise it builds a product_card screen, using ProductDetailsFragmentFactory when details are
 * known and ProductIdFragmentFactory when they are not. That screen is then forwarded on the
 * NavigationActivity router.
 */
package app.auth.bridge

import android.content.Context
import app.base2.NavigationActivity
import app.feature.flags.FeatureGate
import app.feature.flags.NewProductPageFlag
import app.feature.flags.NewProductPageOldStructureFlag
import app.navigation4.FragmentScreen
import app.productcard2.ProductDetailsFragmentFactory
import app.productcard2.ProductIdFragmentFactory
import com.caltetix.android.MainActivity

class ProductNavigatorImpl(
    private val config: FeatureGate
) : ProductNavigator {

    override fun openProduct(
        context: Context,
        id: Int,
        productInfo: ProductNavigator.ProductMinimalData?,
        isReplace: Boolean,
        fromStreamers: Boolean
    ) {
        if ((config.flags.isEnabled(NewProductPageFlag()) ||
            config.flags.isEnabled(NewProductPageOldStructureFlag())) &&
            // build type of this build, checked against debug and staging
            "release" in listOf("debug", "staging")
        ) {
            // Only MainActivity is used for its router here; other contexts go through a product
            // intent instead.
            if (context is MainActivity) {

                // This branch always forwards with true, whatever isReplace says.
                context.router.forward(
                    screen = FragmentScreen(
                        screenName = "product",
                        fragmentFactory = ProductFragmentFactory(id, context, productInfo)
                    ),
                    true
                )
            } else {
                // If startActivity throws, the exception is replaced by an IllegalStateException
                // from error, with a message naming this class and the context's class.
                try {
                    context.startActivity(MainActivity.IntentFactory.createProductIntent(context, id))
                } catch (e: Exception) {
                    val message = "Illegal usage of " + this::class.java.simpleName +
                            ", make sure that " + context::class.java.simpleName +
                            " extends BaseNavigationActivity"
                    nm0.a_2.a.d(message)
                    error(message)
                }
            }
        } else {
            // Null productInfo gives a null factory, so the when falls to ProductIdFragmentFactory
            // with only the id. The context must be a NavigationActivity, and isReplace = true
            // forwards with false as the second argument.
            val screen = when (val factory = productInfo?.let {
                // Prices pass as given, and skuGroupId is widened to Long. characteristicIds is
                // copied into a new ArrayList. skuId and isFavorite are not passed on this path,
                // and the photo is always marked as not vertical.
                ProductDetailsFragmentFactory(
                    productId = id,
                    image = it.imageUrl,
                    title = it.title,
                    sellPrice = it.sellPrice,
                    fullPrice = it.fullPrice,
                    hasVerticalPhoto = false,
                    chosenSkuCharacteristicsIdArgs = ArrayList(it.characteristicIds),
                    skuGroupId = it.skuGroupId?.toLong(),
                )
            }) {
                null -> FragmentScreen(
                    screenName = "product_card",
                    fragmentFactory = ProductIdFragmentFactory(id)
                )
                else -> FragmentScreen(
                    screenName = "product_card",
                    fragmentFactory = factory
                )
            }
            (context as NavigationActivity).router.forward(screen, !isReplace)
        }
    }
}
