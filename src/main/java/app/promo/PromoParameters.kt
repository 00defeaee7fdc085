package app.promo

/** A promo element's parameters: what a tap on it runs. */
class PromoParameters(val onClick: () -> Unit)
