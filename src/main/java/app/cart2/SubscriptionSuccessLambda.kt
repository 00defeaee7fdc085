package app.cart2

/** Runs when the subscription screen reports success (ProductAddToCartViewModel's SubscriptionSuccessLambda is one). */
typealias SubscriptionSuccessLambda = () -> Unit
