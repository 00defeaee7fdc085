package product.payment

/** The installment popup takes a list of option ids: this one id as that list. */
fun Long.toProductId(): List<Long> = listOf(this)
