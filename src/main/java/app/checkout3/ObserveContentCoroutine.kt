package app.checkout3

suspend fun observeContent(fragment: CheckoutFragment) {
    val paymentOptionsFlow = fragment.viewModel.getPaymentOptionsFlow()
    // Suspends while the flow runs; each emission rebuilds the compose content.
    paymentOptionsFlow.collect(ComposeContentCollector(fragment))
}
