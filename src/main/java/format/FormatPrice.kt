package format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The amount as the checkout shows it inside its currency strings: thousands grouped with spaces,
 * at most two fraction digits after a comma, whatever the device locale (1234567.5 gives
 * "1 234 567,5").
 */
fun Double.formatPrice(): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = ' '
    return DecimalFormat("###,###.##", symbols).format(this)
}

/** A whole amount (the cart's item prices and totals) in the same form. */
fun formatPrice(price: Number): String = price.toDouble().formatPrice()
