package price

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import uz.uzum.app.R

/**
 * The price as the product cards show it: thousands grouped with spaces, at most two fraction
 * digits after a comma, in the currency string (price_with_currency). 1234567.5 gives
 * "1 234 567,5" in it.
 */
fun formatPrice(resources: Resources, price: Double): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = ' '
    return resources.getString(R.string.price_with_currency, DecimalFormat("###,###.##", symbols).format(price))
}
