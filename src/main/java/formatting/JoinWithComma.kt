package formatting

import addressdomain.AddressDetails

/**
 * The address as the picker's field shows it: city, street and house, the blank ones left out and
 * the rest joined by ", "; the service's full text when all three are blank.
 */
fun AddressDetails.joinWithComma(): String =
    listOf(city, street, house).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { address }
