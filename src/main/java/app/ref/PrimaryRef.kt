/*
 * Wraps a single AltCraftApi instance, exposed as the primary property.
 */
package app.ref

import app.pushservice.altcraft.AltCraftApi

class PrimaryRef(
    val primary: AltCraftApi,
)
