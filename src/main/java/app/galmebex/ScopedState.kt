package app.galmebex

/** The short info section's data, which [GalmeBex.Bind] takes. */
typealias ScopedState = product.shortinfo.ProductShortInfoData
