/*
 * Plain holder exposing an OrderApi instance through a public property.
 */
package order

import order.api.OrderApi

class OrderApiHolder(val api: OrderApi)
