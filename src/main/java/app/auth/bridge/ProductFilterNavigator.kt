package app.auth.bridge

import app.account.section.AccountSection
import drabetia.OnDismissed

interface ProductFilterNavigator {
    /**
     * selectedCharacteristicValueIds, entryPointType and productId and productType may be null;
     * every other argument is required.
     */
    fun openFilter(
        rootPageType: String,
        searchPageView: Boolean,
        entryPointType: Int?,
        entryPoint: String,
        searchInitiation: Double,
        productId: Long?,
        pageType: String,
        searchQuery: String,
        productType: Long?,
        shopName: String,
        orderAmount: Int,
        isUserCashback: Int,
        selectedCharacteristicValueIds: Array<String>?,
        resetStateAction: OnDismissed,
        orderLimit: AccountSection
    )
}
