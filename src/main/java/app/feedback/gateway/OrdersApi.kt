package app.feedback.gateway

/** The orders service: [app.orders.data.OrdersApi]. */
typealias OrdersApi = app.orders.data.OrdersApi
