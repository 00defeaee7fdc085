package app.orders.api

/** The orders service: [app.orders.data.OrdersApi]. */
typealias OrdersApi = app.orders.data.OrdersApi
