package app.features

/**
 * Whether the product search asks the back end to work out the cheapest price on the first page
 * (GetProductsGatewayImpl sends maxLimitToDeterminePrice and the new error strategy with it).
 */
fun interface IsFirstFlagEnabled {
    operator fun invoke(): Boolean
}
