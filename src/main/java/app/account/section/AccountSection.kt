/*
 * Lists the three sections an account area can be in.
 */
package app.account.section

enum class AccountSection {
    MAIN, ORDERS, MY_REVIEWS
}
