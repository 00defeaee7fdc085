package courieraddress

/**
 * Whether the checkout's courier address was chosen on the address map.
 */
sealed class CourierAddressState {

    object NotSelected : CourierAddressState()

    data class Selected(val address: String) : CourierAddressState()
}
