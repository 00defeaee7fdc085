/*
 * Names eleven checkout sections as enum constants, with each ordinal from 0 to 10 noted beside
 * it.
 */
package app.checkout3

enum class CheckoutSection {
    /** 0 */ CITY,
    /** 1 */ DP,
    /** 2 */ COURIER,
    /** 3 */ OPEN_MAP,
    /** 4 */ DISTRICT,
    /** 5 */ ADDRESS_COMMENT,
    /** 6 */ DATE_TIME,
    /** 7 */ PHONE,
    /** 8 */ UZCARD,
    /** 9 */ PAYMART,
    /** 10 */ POST_PAID,
}
