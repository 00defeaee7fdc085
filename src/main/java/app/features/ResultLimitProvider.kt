package app.features

/**
 * How many results the back end may look at to work out the cheapest price (maxLimitToDeterminePrice).
 */
fun interface ResultLimitProvider {
    operator fun invoke(): Int
}
