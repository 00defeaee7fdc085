package address

/** Builds an order's delivery address line from its base address and details. */
object AddressFormatter {
    /** Appends ", <label> <value>"; a null or blank value adds nothing. */
    fun appendDetail(builder: StringBuilder, label: String, value: String?) {
        if (value.isNullOrBlank()) return
        builder.append(", ").append(label).append(' ').append(value)
    }
}
