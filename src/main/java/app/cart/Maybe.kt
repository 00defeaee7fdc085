package app.cart

/**
 * Neither variant overrides equals, so match with `is`, not `==`.
 */
sealed interface Maybe<out E : Any?> {
	/**
	 * Represents some value of type [E].
	 */
	class Present<E : Any?>(val value: E) : Maybe<E>

	/**
	 * Represents no value.
	 */
	class Empty<E:Any?> : Maybe<E>
}
