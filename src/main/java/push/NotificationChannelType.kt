package push

import uz.uzum.app.R

/** The channels pushes are posted on: id is the channel's id, title its name in the settings. */
enum class NotificationChannelType(val id: String, val title: Int) {
    MESSAGES_CHANNEL("messages", R.string.message),
    ORDERS_CHANNEL("orders", R.string.my_orders),
    ADS_CHANNEL("ads", R.string.discounts),
}
