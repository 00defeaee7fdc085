/*
 * Wraps a single AltCraftApi instance, exposed as the secondary property.
 */
package app.ref

import app.pushservice.altcraft.AltCraftApi

class SecondaryRef(
    val secondary: AltCraftApi,
)
