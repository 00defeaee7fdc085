/*
 * A fixed set of auth widget names, such as SMS_CODE and FORGET_PASSWORD.
 */
package com.telsatro.keanalytics.data_classes

enum class AuthWidgetName {
    MAIL_PHONE,
    GET_CODE,
    SMS_CODE,
    RESEND_CODE,
    LOGIN_BY_PASSWORD,
    USERNAME,
    PASSWORD,
    LOGIN,
    FORGET_PASSWORD
}
