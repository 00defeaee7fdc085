/*
 * Lists the app's screens under the names sent to analytics, and maps a product list source onto
 * one of those screens. Only three list sources get a page type of their own.
 */
package com.telsatro.keanalytics.data_classes

import tr0.ProductListTypeV2

/**
 * Each value repeats its entry's name, but the two are separate, so renaming an entry does not
 * change the string it carries.
 */
enum class PageType(val value: String) {
    MAIN("MAIN"),
    CATEGORY("CATEGORY"),
    COLLECTION("COLLECTION"),
    PRODUCT("PRODUCT"),
    FAVORITES("FAVORITES"),
    SHOP("SHOP"),
    CART("CART"),
    CHECKOUT("CHECKOUT"),
    ORDERS("ORDERS"),
    PROFILE_PAGE_AUTHORIZED("PROFILE_PAGE_AUTHORIZED"),
    PROFILE_PAGE_NOT_AUTHORIZED("PROFILE_PAGE_NOT_AUTHORIZED"),
    DELIVERY_POINTS("DELIVERY_POINTS"),
    FAQ("FAQ"),
    CONTACTS("CONTACTS"),
    SEARCH("SEARCH"),
    SEARCH_INPUT("SEARCH_INPUT"),
    SEARCH_RESULTS("SEARCH_RESULTS"),
    MY_REVIEWS("MY_REVIEWS"),
    PRODUCT_REVIEWS("PRODUCT_REVIEWS"),
    CHATS("CHATS"),
    CHAT("CHAT"),
    NOTIFICATIONS("NOTIFICATIONS"),
    PROMO_CODES("PROMO_CODES"),
    CITIES("CITIES"),
    ONBOARDING("ONBOARDING"),
    REGISTRATION("REGISTRATION"),
    PROFILE_SETTINGS("PROFILE_SETTINGS"),
    PRODUCT_DESCRIPTION("PRODUCT_DESCRIPTION"),
    ORDER_SUCCESS("ORDER_SUCCESS"),
    ORDER_ERROR("ORDER_ERROR"),
    PRODUCT_SIZE_DETAILS("PRODUCT_SIZE_DETAILS"),
    PRODUCT_COMPOSITION_DETAILS("PRODUCT_COMPOSITION_DETAILS"),
    AUTHORIZATION("AUTHORIZATION"),
    SUBSCRIPTION_ON_PRODUCT_AVAILABILITY("SUBSCRIPTION_ON_PRODUCT_AVAILABILITY"),
    AUTHORIZATION_BY_SMS("AUTHORIZATION_BY_SMS"),
    RESTORE("RESTORE"),
    AUTHORIZATION_BY_PASSWORD("AUTHORIZATION_BY_PASSWORD"),
    INSTALLMENT_POPUP_PDP("INSTALLMENT_POPUP_PDP"),
    INSTALLMENT_LANDING_PAGE("INSTALLMENT_LANDING_PAGE"),
    CHECKOUT_ORDERS("CHECKOUT_ORDERS")

    /**
     * The semicolon closes the entry list and must come before the companion object.
     */
    ;


    companion object{
        // Any other page source is reported as a category page
        fun getPageType(source: ProductListTypeV2) : PageType {
            // For example, ProductListTypeV2.SHOP yields SHOP, whose value is "SHOP". A list type
            // added to ProductListTypeV2 later falls into else until it gets its own case.
            return when(source){
                ProductListTypeV2.SEARCH_RESULTS -> SEARCH_RESULTS
                ProductListTypeV2.SHOP -> SHOP
                ProductListTypeV2.COLLECTION -> COLLECTION
                else -> CATEGORY
            }
        }

    }

}
